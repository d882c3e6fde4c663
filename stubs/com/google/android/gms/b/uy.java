/*
 * Stand-in for a play-services internal (outside code that can't be had here): the ads log.
 */
package com.google.android.gms.b;

import android.util.Log;

public class uy {
    public static void zzd(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
