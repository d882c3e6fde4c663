package sm.booster.coolermaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import sm.booster.coolermaster.databinding.MainBinding;
import sm.booster.coolermaster.view.activity.MainActivity;

/**
 * Starts the app in its host, Robolectric, the way the launcher does, and prints what the main
 * screen shows. Run it with the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The host's part: what the phone knows of the two sounds, and its battery broadcast.
        Host.knowSound(R.raw.fan_sound, 3000);
        Host.knowSound(R.raw.scanning_sound, 2000);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        Intent next = null;
        while (next == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 352));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        MainBinding binding = (MainBinding) main.binding;
        System.out.println("Memory used: " + binding.usageProgress.getProgress() + "%");
        System.out.println("CPU busy:    " + binding.tempProgress.getProgress() + "%");
        System.out.println("Battery:     " + binding.tempText.getText() + " " + binding.tempUnitText.getText());
        System.out.println("Status:      " + binding.messageText.getText());
    }
}
