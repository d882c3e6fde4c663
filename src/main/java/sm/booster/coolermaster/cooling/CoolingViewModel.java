/*
 * Samples CPU usage on a handler and computes memory usage for the cooling screen.
 * registerEventBus starts a UsageSampler chain on the handler, handlePause cancels it, and the
 * sampler writes back through setCpuUsagePercent while keeping previousSamples here across runs.
 * Memory usage divides used by total memory, both in kilobytes, with the total read from the first
 * line of /proc/meminfo.
 */
package sm.booster.coolermaster.cooling;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;

import com.valnerio.mvvmframework.navigation.Navigator;
import com.github.lzyzsd.circleprogress.ArcProgress;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sm.booster.coolermaster.ads.InterstitialAdBase;

public class CoolingViewModel extends InterstitialAdBase {
    /**
     * Created when the view model is constructed, so it posts to that thread's looper;
     * UsageSampler reschedules itself through it.
     */
    final Handler handler = new Handler();
    private final UsageSampler sampler = new UsageSampler(this);
    /**
     * Delay between samples after the first one, in milliseconds.
     */
    int intervalMs = 5000;
    boolean firstSample = true;
    List previousSamples;
    List currentSamples;

    public int cpuUsagePercent = 0;

    public CoolingViewModel(Navigator navigator) {
        super(navigator);
    }

    public static void updateArcProgress(ArcProgress arcProgress, int progress) {
        arcProgress.setProgress(progress);
    }

    private double getUsedMemory() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // availMem is in bytes; dividing by 1024 gives kilobytes to match the meminfo total.
        double availableKb = mi.availMem / 1024.0;
        return getTotalMemory() - availableKb;
    }

    private double getTotalMemory() {
        double mTotal=0;
        RandomAccessFile reader = null;
        try {
            reader = new RandomAccessFile("/proc/meminfo", "r");
            String load = reader.readLine();

            // Get the Number value from the string
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(load);
            String value = "";
            // Keeps the last run of digits on the line, e.g. 3816200 from a line such as
            // "MemTotal: 3816200 kB".
            while (m.find()) {
                value = m.group(1);
            }
            reader.close();

            mTotal = Double.parseDouble(value);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return mTotal;
    }

    @Override
    public void handleCreate() {
        super.handleCreate();
    }

    @Override
    public void handlePause() {
        super.handlePause();
        // Stops the pending sample; firstSample set to false here is set back to true by the next
        // registerEventBus.
        handler.removeCallbacks(sampler);
        firstSample = false;
    }

    public void setCpuUsagePercent(int percent) {
        cpuUsagePercent = percent;
        // Raises a change for binding id 4 so observers re-read cpuUsagePercent.
        notifyPropertyChanged(4);
    }

    public int computeMemoryUsagePercent(){
        // Example: total 4000000 kB and availMem 1024000000 bytes give 1000000 kB available and
        // 3000000 kB used, so 75; the cast drops any fraction.
        return (int) (getUsedMemory() / getTotalMemory() * 100);
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        // Removing first keeps a single sampler chain if this runs twice without a pause; delay 0
        // samples at once and the sampler then waits 500 ms before its next run.
        handler.removeCallbacks(sampler);
        firstSample = true;
        handler.postDelayed(sampler, 0);
    }
}
