/*
 * Tests the scan flow under Robolectric. The main screen's button starts ScanActivity, which must
 * list running services' apps that are installed, not ignored and not this app. It plays a sound
 * unless the phone is silent, then opens the running list, with the found apps posted as a sticky
 * EventBus ArrayList. Per-pid sizes are set in DeviceActivityManager.pssByPid and expected back as
 * the apps' sizes. The players list gathers the ShadowMediaPlayer of each player created, so tests
 * can read the sound's state.
 */
package sm.booster.coolermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import sm.booster.coolermaster.databinding.RunningListBinding;
import sm.booster.coolermaster.databinding.ScanBinding;
import sm.booster.coolermaster.f.AppStorageItem;
import sm.booster.coolermaster.view.activity.CoolDownActivity;
import sm.booster.coolermaster.view.activity.CoolingTipActivity;
import sm.booster.coolermaster.view.activity.MainActivity;
import sm.booster.coolermaster.view.activity.RunningListActivity;
import sm.booster.coolermaster.view.activity.ScanActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceActivityManager.class)
public class ScanTest extends Host {

    /**
     * The uid is derived from the pid, so pid 101 gives uid 10101, and the component sits in the
     * process's package.
     */
    private static ActivityManager.RunningServiceInfo service(String process, int pid) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.process = process;
        info.pid = pid;
        info.uid = 10000 + pid;
        info.service = new ComponentName(process, process + ".Service");
        return info;
    }

    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** Taps the main screen's button and lets the scan run to its end. */
    private ActivityController<ScanActivity> scan() throws InterruptedException {
        // The listener is set before the main screen is built, so every player created afterwards
        // is recorded and players.get(0) is the first.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return scan(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /**
     * Taps the button with a null view, builds the scan from the intent it started, then polls
     * every 20 ms. Between polls, idle() runs the looper's work, for up to 10 seconds of
     * wall-clock time. The assertion fails if the scan has not finished by then.
     */
    private static ActivityController<ScanActivity> scan(MainActivity main) throws InterruptedException {
        main.goDetectOverheatingApps(null);
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        long end = System.currentTimeMillis() + 10000;
        while (!scan.get().isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(scan.get().isFinishing());
        return scan;
    }

    @Test
    public void scanListsRunningInstalledAppsAndOpensTheList() throws Exception {
        // The list holds the game twice under one pid, the music app, this app itself, an ignored
        // app and a package never installed. Only the game, once, and the music app must be found.
        install("com.example.game", "Game", 0);
        install("com.example.music", "Music", 0);
        install("com.example.ignored", "Ignored", 0);
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        services.add(service("com.example.game", 101));
        services.add(service("com.example.music", 102));
        services.add(service("com.example.game", 101));
        services.add(service("sm.booster.coolermaster", 103));
        services.add(service("com.example.ignored", 104));
        services.add(service("com.example.uninstalled", 105));
        shadowOf(app().getSystemService(ActivityManager.class)).setServices(services);
        DeviceActivityManager.pssByPid.put(101, 2048);
        DeviceActivityManager.pssByPid.put(102, 512);
        ignore("com.example.ignored");

        ActivityController<ScanActivity> controller = scan();
        ScanActivity scan = controller.get();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // The name left on screen at the end of the scan is Music.
        assertEquals("Music", ((ScanBinding) scan.binding).appNameText.getText().toString());
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(RunningListActivity.class.getName(), next.getComponent().getClassName());
        // The sticky event must hold two items: the game first, with its label, the 2048 set for
        // pid 101, and marked selected.
        ArrayList found = EventBus.getDefault().getStickyEvent(ArrayList.class);
        assertEquals(2, found.size());
        AppStorageItem game = (AppStorageItem) found.get(0);
        assertEquals("com.example.game", game.getPackageName());
        assertEquals("Game", game.getLabel().toString());
        assertEquals(2048, game.getSize());
        assertTrue(game.isSelected());
        assertEquals(512, ((AppStorageItem) found.get(1)).getSize());
        // Stopping the scan screen must stop the sound.
        controller.pause().stop();
        assertEquals(ShadowMediaPlayer.State.STOPPED, players.get(0).getState());
    }

    @Test
    public void everyScanAndCoolingOfOneRunListsTheApps() throws Exception {
        install("com.example.game", "Game", 0);
        install("com.example.music", "Music", 0);
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        services.add(service("com.example.game", 101));
        services.add(service("com.example.music", 102));
        shadowOf(app().getSystemService(ActivityManager.class)).setServices(services);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Each round must list both apps again, so nothing left over from earlier rounds may drop
        // them. The same main screen is stopped when the scan opens and is restarted at the end,
        // as it would be on a device.
        for (int round = 1; round <= 3; round++) {
            pass(120000);
            ActivityController<ScanActivity> scan = scan(main.get());
            main.pause().stop();
            ActivityController<RunningListActivity> list = Robolectric.buildActivity(RunningListActivity.class,
                    shadowOf(scan.get()).getNextStartedActivity()).setup();
            scan.pause().stop().destroy();
            idle();
            RunningListBinding binding = (RunningListBinding) list.get().binding;
            assertEquals("round " + round, 2, binding.recyclerView.getAdapter().getItemCount());

            // The action button leads to the cool-down screen, and after pass(6000) the cool-down
            // leads to the tips screen.
            binding.actionButton.performClick();
            pass(1000);
            ActivityController<CoolDownActivity> coolDown = Robolectric.buildActivity(CoolDownActivity.class,
                    shadowOf(list.get()).getNextStartedActivity()).setup();
            list.pause().stop().destroy();
            pass(6000);
            ActivityController<CoolingTipActivity> tips = Robolectric.buildActivity(CoolingTipActivity.class,
                    shadowOf(coolDown.get()).getNextStartedActivity()).setup();
            coolDown.pause().stop().destroy();
            // Back on the tips screen must finish it. The lifecycle calls then follow Android's
            // order: tips paused, main restarted and resumed, then tips stopped and destroyed.
            tips.get().onBackPressed();
            assertTrue(tips.get().isFinishing());
            tips.pause();
            main.restart().resume();
            tips.stop().destroy();
        }
    }

    @Test
    public void silentPhoneScansWithoutSound() throws Exception {
        // With the ringer silent, the player must end up prepared but never started.
        app().getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        scan();
        assertEquals(ShadowMediaPlayer.State.PREPARED, players.get(0).getState());
    }
}
