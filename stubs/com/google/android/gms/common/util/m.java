/*
 * Stand-in for a play-services internal (outside code that can't be had here): API-level checks.
 */
package com.google.android.gms.common.util;

import android.os.Build;

public final class m {
    // Honeycomb MR1 (API 12), the level b_2's @TargetApi names.
    public static boolean b() {
        return Build.VERSION.SDK_INT >= 12;
    }
}
