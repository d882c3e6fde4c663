/*
 * Stand-in for a play-services internal (outside code that can't be had here): the ad fetch.
 * There is no ad network here, so it gets no ad.
 */
package com.google.android.gms.b;

import com.google.android.gms.ads.internal.request.AdRequestInfoParcel;
import com.google.android.gms.ads.internal.request.AdResponseParcel;

public class sj {
    AdResponseParcel zzd(AdRequestInfoParcel requestInfo) {
        return null;
    }
}
