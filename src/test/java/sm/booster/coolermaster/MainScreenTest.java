/*
 * Tests the main screen under Robolectric: the memory and CPU gauges, the battery temperature
 * readout and its message, the double back press that leaves, and the rating prompt that some back
 * presses bring up. openMain reaches the main screen through the splash's own start intent. spin
 * loads every real core so that /proc/stat moves. untilExitToast and untilRatePrompt repeat back
 * presses because only some presses show the prompt.
 */
package sm.booster.coolermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.time.Duration;

import sm.booster.coolermaster.cooling.CoolingViewModel;
import sm.booster.coolermaster.databinding.MainBinding;
import sm.booster.coolermaster.g.CoolerPreferences;
import sm.booster.coolermaster.view.activity.MainActivity;
import sm.booster.coolermaster.view.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends Host {

    /**
     * Builds the splash and calls pass(2000). It then builds MainActivity from the exact intent
     * the splash started, so the main screen gets whatever that intent carries.
     */
    private static ActivityController<MainActivity> openMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        pass(2000);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** Keeps every core busy for the given real time, so that /proc/stat shows a load on many-core machines too. */
    private static void spin(long millis) throws InterruptedException {
        // Every thread shares one deadline; the factor turns milliseconds into nanoseconds, so 300
        // ms gives 300000000 ns.
        final long end = System.nanoTime() + millis * 1000000;
        // One thread per available processor, so every core is loaded and not only one.
        Thread[] threads = new Thread[Runtime.getRuntime().availableProcessors()];
        for (int i = 0; i < threads.length; i++) {
            threads[i] = new Thread(() -> {
                while (System.nanoTime() < end) {
                    // The result is thrown away; the call only keeps the core busy until the
                    // deadline.
                    Math.sqrt(end);
                }
            });
            threads[i].start();
        }
        // Joining all threads makes spin return only after every core has run the full time.
        for (Thread thread : threads) {
            thread.join();
        }
    }

    @Test
    public void gaugesShowUsedMemoryAndBusyCpu() throws Exception {
        // Reads the first line of the host's /proc/meminfo, the MemTotal line, and strips every
        // non-digit to get kilobytes; "MemTotal: 16384000 kB" gives 16384000. The test therefore
        // needs a host that has this file.
        BufferedReader meminfo = new BufferedReader(new FileReader("/proc/meminfo"));
        long totalKb = Long.parseLong(meminfo.readLine().replaceAll("\\D", ""));
        meminfo.close();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Sets free memory to 40 percent of that total, in bytes. If the screen takes the total
        // from the same file, used memory is 60 percent; 16384000 kB gives 6553600 kB free, times
        // 1024.
        memory.availMem = (long) (totalKb * 0.4) * 1024;
        shadowOf(app().getSystemService(ActivityManager.class)).setMemoryInfo(memory);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainBinding binding = (MainBinding) controller.get().binding;
        assertEquals(60, binding.memoryProgress.getProgress());
        // At least one AdView log entry must exist once setup is done.
        assertTrue(ShadowLog.getLogsForTag("AdView").size() > 0);

        // The first sample only sets the baseline; the next, half a second later, gives the load.
        idle();
        // The load comes from the host's real /proc/stat, which no shadow controls, so the cores
        // are kept busy in real time before the next sample.
        spin(300);
        pass(500);
        int busy = binding.cpuProgress.getProgress();
        assertTrue(busy > 0 && busy <= 100);
        // The gauge must show exactly the view model's cpuUsagePercent, not a value of its own.
        assertEquals(((CoolingViewModel) controller.get().viewModel).cpuUsagePercent, busy);

        // After the pause, ten more seconds must leave the main looper empty, meaning sampling
        // stops with the pause. Duration.ZERO is what an empty queue reports.
        controller.pause();
        pass(10000);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void batteryBroadcastShowsTheTemperature() {
        ActivityController<MainActivity> controller = openMain();
        MainActivity main = controller.get();
        MainBinding binding = (MainBinding) main.binding;
        // The value is in tenths of a degree: 352 shows as "35.2". At that reading the screen
        // gives temp_not_ok and stores 35.2 as the last temperature.
        battery(352);
        assertEquals("35.2", binding.tempText.getText().toString());
        assertEquals(main.getString(R.string.temp_not_ok), binding.messageText.getText().toString());
        assertEquals(35.2f, CoolerPreferences.getLastTempValue(), 0.001f);

        // A cooling stamped now with a cooled value of 31.5. After pause and resume, the screen
        // shows that value and temp_ok instead of the battery reading.
        CoolerPreferences.setLastCoolTime(System.currentTimeMillis());
        CoolerPreferences.setCoolTempValue(31.5f);
        controller.pause().resume();
        assertEquals("31.5", binding.tempText.getText().toString());
        assertEquals(main.getString(R.string.temp_ok), binding.messageText.getText().toString());
        // Blanking the text first shows that the 40.0 broadcast writes "31.5" again, rather than
        // leaving the old text in place.
        binding.tempText.setText("");
        battery(400);
        assertEquals("31.5", binding.tempText.getText().toString());
        assertEquals(main.getString(R.string.temp_ok), binding.messageText.getText().toString());
        // The readout keeps the cooled value, yet the broadcast's 40.0 is still stored as the last
        // temperature.
        assertEquals(40f, CoolerPreferences.getLastTempValue(), 0.001f);
    }

    @Test
    public void secondBackPressWithinThreeSecondsLeaves() {
        MainActivity main = openMain().get();
        untilExitToast(main);
        assertEquals(main.getString(R.string.exit_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Once three seconds have passed, the next press counts as a first press again and shows
        // the toast instead of leaving.
        pass(3000);
        untilExitToast(main);
        assertFalse(main.isFinishing());
        // A press right after the toast, inside the three seconds, finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Presses back until the exit toast shows; one press in ten asks for a rating instead. */
    private static void untilExitToast(MainActivity main) {
        // Counts the toasts shown so far, so that a new toast is told apart from older ones.
        int shown = ShadowToast.shownToastCount();
        while (true) {
            main.onBackPressed();
            if (ShadowToast.shownToastCount() > shown) {
                return;
            }
            // A press that showed no toast is taken to have shown the rating dialog. That dialog
            // is dismissed before the next try.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    /**
     * Each try builds a fresh MainActivity and presses back once, so every press is that
     * activity's first. It returns the first activity whose press left a dialog showing; the
     * isShowing check skips dialogs that are still recorded but already closed.
     */
    private static MainActivity untilRatePrompt() {
        while (true) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                return main;
            }
        }
    }

    @Test
    public void ratePromptOpensTheStoreOrCloses() {
        MainActivity main = untilRatePrompt();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button must start a view intent on the market URI for this package, finish
        // the activity and close the prompt.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=sm.booster.coolermaster", store.getDataString());
        assertTrue(main.isFinishing());
        assertFalse(prompt.isShowing());

        // Without a store app the web page opens.
        shadowOf(app()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=sm.booster.coolermaster"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, browser);
        // Clears the recorded dialogs so that untilRatePrompt cannot pick up the earlier prompt.
        ShadowDialog.reset();
        main = untilRatePrompt();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(main.isFinishing());

        ShadowDialog.reset();
        main = untilRatePrompt();
        prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button must also close the prompt and finish the activity, without starting
        // anything.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertFalse(prompt.isShowing());
    }
}
