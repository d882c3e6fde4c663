/*
 * Robolectric tests that walk the cooling screens in order. A scanned list posted sticky on the
 * EventBus opens the running list, the selection there starts the cooling, the cooling opens the
 * tips, and a tip opens the help. The helpers chain these steps, so a later test builds each
 * earlier screen from the previous screen's started intent. pass() advances the main looper's
 * clock wherever a screen waits on timed work. Host clears the EventBus default instance after
 * each test, so the sticky list does not carry over.
 */
package sm.booster.coolermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garberix.waveloadingview.WaveLoadingView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import sm.booster.coolermaster.databinding.ActivityCoolDownBinding;
import sm.booster.coolermaster.databinding.ActivityCoolingTipBinding;
import sm.booster.coolermaster.databinding.ActivityHelpBinding;
import sm.booster.coolermaster.databinding.CoolingHelpRowBinding;
import sm.booster.coolermaster.databinding.CoolingTipRowBinding;
import sm.booster.coolermaster.databinding.RunningListBinding;
import sm.booster.coolermaster.databinding.RunningRowBinding;
import sm.booster.coolermaster.event.CoolDownResult;
import sm.booster.coolermaster.f.AppStorageItem;
import sm.booster.coolermaster.g.CoolerPreferences;
import sm.booster.coolermaster.view.activity.CoolDownActivity;
import sm.booster.coolermaster.view.activity.CoolingTipActivity;
import sm.booster.coolermaster.view.activity.HelpActivity;
import sm.booster.coolermaster.view.activity.RunningListActivity;

/** From the scanned list through the cooling to the tips and the help, as a user goes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CoolingFlowTest extends Host {

    /**
     * Every item starts selected, and its size is in KB, so 4096 shows as "4 MB" in its row. The
     * icon colour lets a test tell which app an icon belongs to.
     */
    private static AppStorageItem app(String packageName, String label, int sizeKb, int color) {
        AppStorageItem item = new AppStorageItem();
        item.setPackageName(packageName);
        item.setLabel(label);
        item.setSize(sizeKb);
        item.setIcon(new ColorDrawable(color));
        item.setSelected(true);
        return item;
    }

    /** The running list as ScanTask leaves it: the list posted sticky, then the screen started. */
    private static RunningListActivity openList() {
        // The apps go in out of size order, Small, Big, Middle, so the Big, Middle, Small row
        // order checked below cannot come from insertion.
        ArrayList scanned = new ArrayList();
        scanned.add(app("com.example.small", "Small", 100, Color.RED));
        scanned.add(app("com.example.big", "Big", 4096, Color.GREEN));
        scanned.add(app("com.example.middle", "Middle", 2048, Color.BLUE));
        // Posted sticky before the activity is built, so the screen still receives the list when
        // it registers during setup.
        EventBus.getDefault().postSticky(scanned);
        RunningListActivity list = Robolectric.buildActivity(RunningListActivity.class,
                new Intent(app(), RunningListActivity.class)).setup().get();
        idle();
        return list;
    }

    /**
     * A child index stands for an adapter position only while every row is laid out from the top.
     * DataBindingUtil.getBinding gives null for a view with no binding.
     */
    private static RunningRowBinding row(RecyclerView list, int position) {
        return DataBindingUtil.getBinding(list.getChildAt(position));
    }

    /** Leaves the smallest app out and cools the rest; returns the intent that opens the cooling. */
    private static Intent coolDown(RunningListActivity list) {
        RunningListBinding binding = (RunningListBinding) list.binding;
        // In the sorted list, child 2 is Small at 100 KB. Clicking it unchecks it, which leaves
        // Big and Middle, 4096 + 2048 = 6144 KB, to be cooled.
        binding.recyclerView.getChildAt(2).performClick();
        binding.actionButton.performClick();
        // One second of main-looper time lets the timed work after the click run before the next
        // started activity is read.
        pass(1000);
        return shadowOf(list).getNextStartedActivity();
    }

    private static Intent cooledTips() {
        // Chains the list's cooling intent into a CoolDownActivity and gives it six seconds to
        // start the tips screen.
        CoolDownActivity coolDown = Robolectric.buildActivity(CoolDownActivity.class, coolDown(openList())).setup().get();
        pass(6000);
        return shadowOf(coolDown).getNextStartedActivity();
    }

    private static boolean drawsWater(WaveLoadingView wave) {
        // Draws the wave into an offscreen bitmap of its own size. The legacy canvas shadow
        // records path draws, so a count above zero means a path was painted.
        Canvas canvas = new Canvas(Bitmap.createBitmap(wave.getWidth(), wave.getHeight(), Bitmap.Config.ARGB_8888));
        wave.draw(canvas);
        return ((ShadowLegacyCanvas) Shadow.extract(canvas)).getPathPaintHistoryCount() > 0;
    }

    @Test
    public void runningListShowsTheAppsLargestFirst() {
        RunningListActivity list = openList();
        RunningListBinding binding = (RunningListBinding) list.binding;
        assertEquals(3, binding.recyclerView.getAdapter().getItemCount());
        RunningRowBinding big = row(binding.recyclerView, 0);
        assertEquals("Big", big.title.getText().toString());
        assertEquals("4 MB", big.subtitle.getText().toString());
        assertTrue(big.checkBox.isChecked());
        assertEquals("Middle", row(binding.recyclerView, 1).title.getText().toString());
        // firstIcon shows Big's green and thirdIcon shows Small's red, matching the sorted order.
        assertEquals(Color.GREEN, ((ColorDrawable) binding.firstIcon.getDrawable()).getColor());
        assertEquals(Color.RED, ((ColorDrawable) binding.thirdIcon.getDrawable()).getColor());
        assertEquals(list.getString(R.string.cool_master_text, "Never"), binding.lastCoolDescText.getText().toString());
        assertEquals("0.0", binding.tempText.getText().toString());

        binding.recyclerView.getChildAt(0).performClick();
        idle();
        assertFalse(big.checkBox.isChecked());

        // Nothing is painted before the clock moves; after one second a path is drawn.
        assertFalse(drawsWater(binding.waveView));
        pass(1000);
        assertTrue(drawsWater(binding.waveView));

        // A cooling recorded just now makes a newly opened list show alreadyCoolLayout instead of
        // mainLayout.
        CoolerPreferences.setLastCoolTime(System.currentTimeMillis());
        binding = (RunningListBinding) openList().binding;
        assertEquals(View.VISIBLE, binding.alreadyCoolLayout.getVisibility());
        assertEquals(View.GONE, binding.mainLayout.getVisibility());
    }

    @Test
    public void removedRowSlidesOutOnceAndLeavesTheList() {
        RunningListActivity screen = openList();
        RecyclerView list = ((RunningListBinding) screen.binding).recyclerView;
        // Reaches the view model's list through its field name, so renaming runningApps breaks
        // this test.
        List apps = ReflectionHelpers.getField(screen.viewModel, "runningApps");
        apps.remove(0);
        list.getAdapter().notifyItemRemoved(0);
        // One second lets the remove animation finish, so the animator is idle and two rows
        // remain.
        pass(1000);
        assertFalse(list.getItemAnimator().isRunning());
        assertEquals(2, list.getChildCount());

        // A later change runs the animator again; the rows left stay in view.
        apps.add(app("com.example.new", "New", 10, Color.WHITE));
        list.getAdapter().notifyItemInserted(2);
        pass(1000);
        assertFalse(list.getItemAnimator().isRunning());
        // Each remaining child must be fully opaque and unshifted after both animations have run.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(1f, list.getChildAt(i).getAlpha(), 0f);
            assertEquals(0f, list.getChildAt(i).getTranslationX(), 0f);
        }
    }

    @Test
    public void coolDownStopsTheSelectedAppsOnly() {
        RunningListActivity list = openList();
        Intent next = coolDown(list);
        assertEquals(CoolDownActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(list.isFinishing());
        // The adapter is left with no items once the cooling starts.
        assertEquals(0, ((RunningListBinding) list.binding).recyclerView.getAdapter().getItemCount());
        // ShadowActivityManager keeps only the last package passed to killBackgroundProcesses. The
        // selected apps in sorted order are Big then Middle, so Middle is the one seen.
        assertEquals("com.example.middle", shadowOf(app().getSystemService(ActivityManager.class)).getBackgroundPackage());
        CoolDownResult result = EventBus.getDefault().getStickyEvent(CoolDownResult.class);
        // Count and size cover Big and Middle only: 2 apps and 4096 + 2048 = 6144 KB.
        assertEquals(2, result.getProcessCount());
        assertEquals(6144, result.getFreedSize());
    }

    @Test
    public void coolingAnimationShowsTheResultThenTheTips() {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer shadow in creation order, so players.get(0) is the first
        // player made during the cooling.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Robolectric plays view animations to their end as the screen first shows.
        CoolDownActivity coolDown = Robolectric.buildActivity(CoolDownActivity.class, coolDown(openList())).setup().get();
        ActivityCoolDownBinding binding = (ActivityCoolDownBinding) coolDown.binding;
        // The 6144 KB is formatted as "6 MB" in the message, with "2" as the app count.
        assertEquals(coolDown.getString(R.string.message_cooling, "2", "6 MB"), binding.tvKillProcess.getText().toString());
        assertEquals(View.GONE, binding.imvSnow1.getVisibility());
        // The fan sound started 1.9 s into the fan's turn and stopped with it.
        assertEquals(ShadowMediaPlayer.State.STOPPED, players.get(0).getState());
        assertEquals(View.VISIBLE, binding.imvSuccess.getVisibility());
        assertEquals(View.VISIBLE, binding.tvKillProcess.getVisibility());
        assertTrue(System.currentTimeMillis() - CoolerPreferences.getLastCoolTime() < 10000);

        // One more second lets the screen start the tips and finish itself.
        pass(1000);
        Intent next = shadowOf(coolDown).getNextStartedActivity();
        assertEquals(CoolingTipActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(coolDown.isFinishing());
    }

    @Test
    public void tipsShowTheCooledTemperatureAndOpenTheHelp() {
        CoolerPreferences.setLastTempValue(40f);
        CoolingTipActivity tips = Robolectric.buildActivity(CoolingTipActivity.class, cooledTips()).setup().get();
        idle();
        ActivityCoolingTipBinding binding = (ActivityCoolingTipBinding) tips.binding;
        float shown = Float.parseFloat(binding.tvTemp.getText().toString());
        // The shown value lies 1 to 6 degrees below the stored 40, and it is the value saved as
        // the cool temperature.
        assertTrue(shown >= 34f && shown <= 39f);
        assertEquals(shown, CoolerPreferences.getCoolTempValue(), 0.001f);

        // The cooling was just now, so a new reading is stored but not shown.
        battery(450);
        assertEquals(shown, Float.parseFloat(binding.tvTemp.getText().toString()), 0.001f);
        // 450 tenths is 45.0 degrees, which is kept as the last reading.
        assertEquals(45f, CoolerPreferences.getLastTempValue(), 0.001f);

        assertEquals(4, binding.recyclerView.getAdapter().getItemCount());
        ViewGroup card = (ViewGroup) binding.recyclerView.getChildAt(0);
        CoolingTipRowBinding first = DataBindingUtil.getBinding(card);
        assertEquals(tips.getString(R.string.tip_des1), first.summary.getText().toString());
        // Child 2 of the card is taken as the heading's TextView, so reordering the row layout
        // breaks this check.
        assertEquals(tips.getString(R.string.tip_heading1), ((TextView) card.getChildAt(2)).getText().toString());
        // Both ad kinds have logged under their tags by the time the tips are shown.
        assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("AdView").isEmpty());

        // A tip click opens the help, and the toolbar's home item finishes the tips screen.
        binding.recyclerView.getChildAt(1).performClick();
        assertEquals(HelpActivity.class.getName(), shadowOf(tips).getNextStartedActivity().getComponent().getClassName());
        shadowOf(tips).clickMenuItem(android.R.id.home);
        assertTrue(tips.isFinishing());
    }

    @Test
    public void helpListsTheTipsAndCloses() {
        CoolingTipActivity tips = Robolectric.buildActivity(CoolingTipActivity.class, cooledTips()).setup().get();
        idle();
        ((ActivityCoolingTipBinding) tips.binding).recyclerView.getChildAt(0).performClick();
        Intent help = shadowOf(tips).getNextStartedActivity();

        HelpActivity screen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        idle();
        RecyclerView list = ((ActivityHelpBinding) screen.binding).recyclerView;
        assertEquals(4, list.getAdapter().getItemCount());
        CoolingHelpRowBinding last = DataBindingUtil.getBinding(list.getChildAt(3));
        assertEquals(screen.getString(R.string.tip_heading4), last.summaryText.getText().toString());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());

        // A fresh help screen built from the same intent checks that back also finishes it.
        screen = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
