/*
 * Static helpers for installed apps. loadInstalledApps appends one AppStorageItem per package to
 * the shared installedApps list, holding only the package name. The two search methods scan a list
 * for a package name, ignoring case, and return a 1 or 2 code kept in the static matchState.
 * formatSize renders sizes as text, and getAudioManager fetches the system audio service.
 */
package sm.booster.coolermaster.g;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sm.booster.coolermaster.f.AppStorageItem;

public class AppUtils {
    public static ArrayList installedApps = new ArrayList();
    private static int matchState;
    private static int matchIndex;
    public static int installedCount = 0;

    /**
     * Divides by 1024 at most twice and truncates: 500 stays "500 KB", 1536 gives "1 MB" and
     * 3,145,728 gives "3 GB".
     */
    public static String formatSize(float size) {
        String units = "KB";
        if (size >= 1024) {
            units = "MB";
            size /= 1024;
            if (size >= 1024) {
                units = "GB";
                size /= 1024;
            }
        }
        return String.format(Locale.US, "%d %s", (int) size, units);
    }

    public static void loadInstalledApps(Context context) {
        PackageManager pm = context.getPackageManager();

        // Entries are appended without clearing installedApps, so each call adds another item per
        // package.
        List<PackageInfo> packs = pm.getInstalledPackages(0);

        for (int i = 0; i < packs.size(); i++) {

            PackageInfo packageInfo = packs.get(i);
            ApplicationInfo appInfo = packageInfo.applicationInfo;

            AppStorageItem itemInfo = new AppStorageItem();
            itemInfo.setPackageName(packageInfo.packageName);

            installedApps.add(itemInfo);
        }
    }


    /**
     * Returns 2 when any item's package name matches str, ignoring case; otherwise, including for
     * an empty list, it returns 1.
     */
    public static int searchPackage(ArrayList arrayList, String str) {
        if (arrayList.size() == 0) {
            matchState = 1;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            if (((AppStorageItem) arrayList.get(i)).getPackageName().equalsIgnoreCase(str)) {
                matchState = 2;
                break;
            }
            matchState = 1;
            matchIndex = i;
        }
        return matchState;
    }

    /**
     * Reverses searchPackage's codes: 1 when found, with matchIndex set to that position, else 2.
     */
    public static int searchPackageInverted(ArrayList arrayList, String str) {
        if (arrayList.size() == 0) {
            matchState = 2;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            if (((AppStorageItem) arrayList.get(i)).getPackageName().equalsIgnoreCase(str)) {
                matchState = 1;
                matchIndex = i;
                break;
            }
            matchState = 2;
        }
        return matchState;
    }

    public static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
