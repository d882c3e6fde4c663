/*
 * Stand-in for a play-services internal (outside code that can't be had here): the listener that
 * an ad fetch hands its response to; the ads library's caller passes it in.
 */
package com.google.android.gms.ads.internal.request;

import android.os.RemoteException;

public interface zzl {
    void zzb(AdResponseParcel response) throws RemoteException;
}
