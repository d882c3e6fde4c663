/*
 * Stand-in for a play-services internal (outside code that can't be had here): reports an
 * exception, here to the log, since there is no reporting service.
 */
package com.google.android.gms.ads.internal;

import android.util.Log;

public class zzu {
    private static final zzu instance = new zzu();

    public static zzu zzft() {
        return instance;
    }

    public void a(Throwable throwable, boolean caught) {
        Log.e("Ads", "Reported exception (caught=" + caught + ")", throwable);
    }
}
