/*
 * Reports whether the named package carries the FLAG_STOPPED bit in its application info. It
 * returns false when m.b() is false or when the package lookup throws NameNotFoundException.
 */
package com.google.android.gms.common.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.b.aek;

public class b_2
{
  public static boolean a()
  {
    return false;
  }
  
  @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
  public static boolean a(Context context, String packageName)
  {
    boolean stopped = false;
    // Because a() returns false, !a() is true, so the lookup runs exactly when m.b() is true, for
    // any package name.
    if ((m.b()) && ((!"com.google.android.gms".equals(packageName)) || (!a()))) {
      try
      {
        if ((aek.b(context).a(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
          stopped = true;
        }
      }
      catch (PackageManager.NameNotFoundException e) {}
    }
    return stopped;
  }
}
