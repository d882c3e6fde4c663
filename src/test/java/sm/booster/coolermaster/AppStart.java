package sm.booster.coolermaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.FileReader;
import java.time.Duration;

import sm.booster.coolermaster.databinding.MainBinding;
import sm.booster.coolermaster.view.activity.MainActivity;

/**
 * Starts the app in its host, Robolectric, the way the launcher does, and prints what the main
 * screen shows. The README's start command runs it; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Lets the main thread's clock run with the wall clock, as on a phone. */
    private static void run(long millis) throws InterruptedException {
        // Runs in 100 ms steps. A millis that is not a multiple of 100 rounds up: 150 runs two
        // steps, which is 200 ms.
        for (long passed = 0; passed < millis; passed += 100) {
            // Sleeping keeps the wall clock moving along with the looper's clock.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void start() throws Exception {
        Context context = Host.app();
        // The host's part: the sounds' lengths, this machine's free memory and a battery broadcast.
        Host.knowSound(R.raw.fan_sound, 3000);
        Host.knowSound(R.raw.scanning_sound, 2000);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Only works where /proc/meminfo exists; elsewhere FileReader throws. A line
        // "MemAvailable: 123456 kB" keeps its digits, 123456, and times 1024 that gives bytes.
        try (BufferedReader meminfo = new BufferedReader(new FileReader("/proc/meminfo"))) {
            for (String line; (line = meminfo.readLine()) != null; ) {
                if (line.startsWith("MemAvailable:")) {
                    memory.availMem = Long.parseLong(line.replaceAll("\\D", "")) * 1024;
                }
            }
        }
        shadowOf(context.getSystemService(ActivityManager.class)).setMemoryInfo(memory);

        // Starts whichever activity the manifest names for the launcher, not a fixed class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        Intent next;
        // Polls in 100 ms steps until the splash starts its next screen. If it never does, this
        // loop never ends.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            run(100);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // 352 tenths of a degree is 35.2 degrees.
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 352));
        run(6000);
        MainBinding binding = (MainBinding) main.binding;
        System.out.println("Memory used: " + binding.memoryProgress.getProgress() + "%");
        System.out.println("CPU busy:    " + binding.cpuProgress.getProgress() + "%");
        System.out.println("Battery:     " + binding.tempText.getText() + " " + binding.tempUnitText.getText());
        System.out.println("Status:      " + binding.messageText.getText());
    }
}
