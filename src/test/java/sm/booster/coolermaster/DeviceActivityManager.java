package sm.booster.coolermaster;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers ActivityManager.getProcessMemoryInfo as a phone does, from the PSS that a test gives each
 * process id; Robolectric answers nothing there.
 */
@Implements(ActivityManager.class)
public class DeviceActivityManager extends ShadowActivityManager {
    /**
     * Static, so its entries stay from one test to the next.
     */
    public static final Map<Integer, Integer> pssByPid = new HashMap<>();

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        // One MemoryInfo per pid, in the same order as pids.
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
            Integer pss = pssByPid.get(pids[i]);
            // A pid with no entry reports a PSS of 0.
            infos[i].otherPss = pss == null ? 0 : pss;
        }
        return infos;
    }
}
