/*
 * Stand-in for a play-services internal (outside code that can't be had here): the answer to an
 * ad fetch; new AdResponseParcel(0) is the empty one.
 */
package com.google.android.gms.ads.internal.request;

public class AdResponseParcel {
    final int errorCode;

    public AdResponseParcel(int errorCode) {
        this.errorCode = errorCode;
    }
}
