/*
 * Checks the app's start-up under Robolectric. The application must wire its component, crash
 * handler and analytics tracker. The launcher intent must open the splash without history, and the
 * splash's fan wheel must fill before it hands over to the main screen. Each screen must log one
 * screen view, and an uncaught crash must be logged under the Error tag before its analytics
 * report. The settings screen must show its toolbar and labels. Analytics hits are read back from
 * log entries tagged GoogleAnalytics through the analytics helper.
 */
package sm.booster.coolermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sm.booster.coolermaster.databinding.SettingsBinding;
import sm.booster.coolermaster.databinding.SplashBinding;
import sm.booster.coolermaster.e.AnalyticsTrackers;
import sm.booster.coolermaster.e.TrackerTarget;
import sm.booster.coolermaster.view.activity.CoolDownActivity;
import sm.booster.coolermaster.view.activity.CoolingTipActivity;
import sm.booster.coolermaster.view.activity.HelpActivity;
import sm.booster.coolermaster.view.activity.MainActivity;
import sm.booster.coolermaster.view.activity.RunningListActivity;
import sm.booster.coolermaster.view.activity.SettingsActivity;
import sm.booster.coolermaster.view.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends Host {

    /**
     * Returns, in log order, the message of every GoogleAnalytics log entry that contains "type="
     * plus the given type. The list is empty when none match, so a caller that takes get(0) then
     * fails with IndexOutOfBoundsException rather than an assertion.
     */
    private static List<String> analytics(String type) {
        List<String> hits = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
            if (item.msg.contains("type=" + type)) {
                hits.add(item.msg);
            }
        }
        return hits;
    }

    @Test
    public void launcherShowsTheSplashThenTheMainScreen() throws PackageManager.NameNotFoundException {
        // The application must have built its component and made CrashHandler the default handler
        // for all threads. It must also hand out the same tracker object that AnalyticsTrackers
        // gives for the APP target.
        assertNotNull(app().getComponent());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertSame(app().getTracker(), AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP));

        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and the next line would then throw a NullPointerException.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // The splash stays out of the back stack, so leaving the main screen leaves the app.
        int flags = app().getPackageManager().getActivityInfo(launch.getComponent(), 0).flags;
        assertTrue((flags & ActivityInfo.FLAG_NO_HISTORY) != 0);
        // setup() drives the activity through create, start, post-create, resume and visible.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        pass(2000);
        SplashBinding binding = (SplashBinding) splash.binding;
        // The bitmap only gives the canvas a surface; the wheel's own size comes from its layout.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        binding.fanWheel.draw(canvas);
        // ShadowLegacyCanvas records draw calls instead of pixels, so the first arc shows how far
        // the wheel had filled. The wheel draws a sweep of 360 * shown / 100, so 360 degrees means
        // it stepped all the way to 100 percent by the time pass(2000) returned.
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        assertEquals(360f, drawn.getDrawnArc(0).sweepAngle, 0.01f);
        // getNextStartedActivity takes the oldest intent the splash started; with none it returns
        // null and this line throws.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyScreenSendsItsScreenView() {
        for (Class<? extends Activity> screen : Arrays.asList(SplashActivity.class, MainActivity.class,
                RunningListActivity.class, CoolDownActivity.class, CoolingTipActivity.class, HelpActivity.class,
                SettingsActivity.class)) {
            // Clearing the log per screen makes the count below belong to that screen alone.
            ShadowLog.clear();
            Robolectric.buildActivity(screen).setup();
            // Exactly one hit is allowed, so a screen that sent its view twice during setup would
            // fail. The class name is the failure message.
            assertEquals(screen.getName(), 1, analytics("screenview").size());
            assertTrue(analytics("screenview").get(0).endsWith("screen=" + screen.getName()));
        }
    }

    @Test
    public void uncaughtCrashIsLoggedThenReported() throws InterruptedException {
        // The thread sets no handler of its own, so its exception reaches the default handler
        // checked in the first test.
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("overheated");
        });
        thread.start();
        // The uncaught handler runs on the crashing thread before it ends, so after join its log
        // entries are all written.
        thread.join();

        assertEquals("overheated", ShadowLog.getLogsForTag("Error").get(0).msg);
        String report = analytics("exception").get(0);
        assertTrue(report.contains("IllegalStateException"));
        // The report must carry fatal=false even though nothing caught the exception.
        assertTrue(report.contains("fatal=false"));
        // Gathers messages from every tag in order. indexOf finds the first occurrence, so the
        // Error entry must come before the analytics hit.
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged.add(item.msg);
        }
        assertTrue(logged.indexOf("overheated") < logged.indexOf(report));
    }

    @Test
    public void settingsShowItsToolbarAndEntries() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsBinding binding = (SettingsBinding) settings.binding;
        assertNotNull(settings.getSupportActionBar());
        // The labels are compared as literal English strings, so these checks rely on the
        // default-locale resources.
        assertEquals("Rate us", binding.rateText.getText().toString());
        assertEquals("Share", binding.shareNameText.getText().toString());
        assertEquals("More apps", binding.moreAppNameText.getText().toString());
        assertEquals("Help", binding.helpNameText.getText().toString());
    }
}
