/*
 * Stand-in for a play-services internal (outside code that can't be had here): package manager
 * lookups for a context.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class aek {
    private final Context context;

    private aek(Context context) {
        this.context = context;
    }

    public static aek b(Context context) {
        return new aek(context);
    }

    public ApplicationInfo a(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
