package sm.booster.coolermaster;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import sm.booster.coolermaster.database.DatabaseHelper;
import sm.booster.coolermaster.e.AnalyticsTrackers;

/**
 * The phone's part around each test: what it knows of the app's sounds, its clock, and a clean
 * process for the next test (Robolectric makes a new App per test but keeps static state).
 */
public abstract class Host {

    /**
     * The App that Robolectric made for the current test.
     */
    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    @Before
    public void knowTheSounds() {
        // Registered before every test, because Robolectric's media player only knows the sources
        // it has been given info for.
        knowSound(R.raw.fan_sound, 3000);
        knowSound(R.raw.scanning_sound, 2000);
    }

    /** The sound's length in milliseconds, as the phone's media player would read it. */
    static void knowSound(int sound, int millis) {
        // The key is the android.resource URI built from the resource id. The same sound reached
        // through any other URI is not matched.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + sound),
                new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    @After
    public void endTheProcess() {
        // Clears singletons that would otherwise carry this test's App into the next test.
        ReflectionHelpers.setStaticField(AnalyticsTrackers.class, "instance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Puts back the handler that CrashHandler wrapped, so handlers do not chain up from one
        // test to the next.
        if (handler instanceof CrashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(((CrashHandler) handler).defaultHandler);
        }
    }

    /** Installs a package as the phone's package manager would list it. */
    protected static void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** Puts a package on the app's ignore list, as a row in its database. */
    protected static void ignore(String packageName) {
        ContentValues ignored = new ContentValues();
        // The column and table names must match the schema that DatabaseHelper creates.
        ignored.put("package", packageName);
        DatabaseHelper helper = new DatabaseHelper(app());
        helper.getWritableDatabase().insert("ignoreListTable", null, ignored);
        helper.close();
    }

    /** Lets the given time pass on the main thread's clock. */
    protected static void pass(long millis) {
        // Runs everything due within that span on the main looper's clock; the wall clock does not
        // move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs what is due now on the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends the battery broadcast that the phone sends, with a temperature in tenths of a degree. */
    protected static void battery(int tenths) {
        app().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths));
        // Receivers run on the main thread, so idling lets them handle the broadcast before this
        // returns.
        idle();
    }
}
