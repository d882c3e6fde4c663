package sm.booster.coolermaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.databinding.DataBindingUtil;

import com.valnerio.mvvmframework.adapter.HeaderFooterBindingAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import sm.booster.coolermaster.cooling.CoolingTipViewModel;
import sm.booster.coolermaster.databinding.ActivityCoolingTipBinding;
import sm.booster.coolermaster.databinding.CoolingTipRowBinding;
import sm.booster.coolermaster.di.ActivityInjectorImpl;
import sm.booster.coolermaster.e.AnalyticsTrackers;
import sm.booster.coolermaster.e.AppSizeComparator;
import sm.booster.coolermaster.f.AppStorageItem;
import sm.booster.coolermaster.g.AppUtils;
import sm.booster.coolermaster.g.CoolerPreferences;
import sm.booster.coolermaster.g.CpuUsage;
import sm.booster.coolermaster.view.activity.CoolingTipActivity;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RulesTest extends Host {

    private static ArrayList samples(long[] firstCore) {
        ArrayList samples = new ArrayList();
        samples.add(firstCore);
        for (int i = 1; i < CpuUsage.getCpuCount(); i++) {
            samples.add(new long[7]);
        }
        return samples;
    }

    private static AppStorageItem item(String packageName, int size) {
        AppStorageItem item = new AppStorageItem();
        item.setPackageName(packageName);
        item.setSize(size);
        return item;
    }

    @Test
    public void cpuLoadIsTheBusyShareOfEachCoresTimeDelta() {
        assertTrue(CpuUsage.getCpuCount() > 0);
        ArrayList before = samples(new long[] {100, 0, 100, 800, 0, 0, 0});
        // 30 more busy jiffies out of 120 more in all.
        int[] usage = CpuUsage.computeUsage(before, samples(new long[] {130, 0, 100, 890, 0, 0, 0}));
        assertEquals(CpuUsage.getCpuCount(), usage.length);
        assertEquals(25, usage[0]);
        assertEquals(0, CpuUsage.computeUsage(before, before)[0]);
        assertEquals(0, CpuUsage.computeUsage(before, samples(null))[0]);

        ArrayList tooMany = samples(new long[] {130, 0, 100, 890, 0, 0, 0});
        tooMany.add(new long[7]);
        assertArrayEquals(new int[CpuUsage.getCpuCount()], CpuUsage.computeUsage(before, tooMany));
        assertArrayEquals(new int[CpuUsage.getCpuCount()], CpuUsage.computeUsage(null, before));
    }

    @Test
    public void sizesReadInKilobytesAndPackagesMatchIgnoringCase() {
        assertEquals("512 KB", AppUtils.formatSize(512));
        assertEquals("1 MB", AppUtils.formatSize(1536));
        assertEquals("3 GB", AppUtils.formatSize(3 * 1024 * 1024 + 100));

        ArrayList apps = new ArrayList(Arrays.asList(item("com.example.Game", 0), item("com.example.music", 0)));
        assertEquals(2, AppUtils.searchPackage(apps, "com.example.game"));
        assertEquals(1, AppUtils.searchPackage(apps, "com.example.video"));
        assertEquals(1, AppUtils.searchPackage(new ArrayList(), "com.example.game"));
        assertEquals(1, AppUtils.searchPackageInverted(apps, "COM.EXAMPLE.MUSIC"));
        assertEquals(2, AppUtils.searchPackageInverted(apps, "com.example.video"));
        assertEquals(2, AppUtils.searchPackageInverted(new ArrayList(), "com.example.game"));
    }

    @Test
    public void appsSortLargestFirst() {
        ArrayList apps = new ArrayList(Arrays.asList(item("small", 10), item("big", 300), item("same", 10), item("middle", 20)));
        Collections.sort(apps, new AppSizeComparator());
        assertEquals("big", ((AppStorageItem) apps.get(0)).getPackageName());
        assertEquals("middle", ((AppStorageItem) apps.get(1)).getPackageName());
        assertEquals(0, new AppSizeComparator().compare(apps.get(2), apps.get(3)));
    }

    @Test
    public void tipRowsFollowTheListPositions() {
        CoolingTipActivity tips = Robolectric.buildActivity(CoolingTipActivity.class).setup().get();
        idle();
        HeaderFooterBindingAdapter adapter = ((CoolingTipViewModel) tips.viewModel).adapter;
        assertEquals(4, adapter.getItemCount());
        assertFalse(adapter.isHeader(0));
        assertFalse(adapter.isFooter(3));
        int[] texts = {R.string.tip_des1, R.string.tip_des2, R.string.tip_des3, R.string.tip_des4};
        for (int position = 0; position < 4; position++) {
            CoolingTipRowBinding row = DataBindingUtil.getBinding(((ActivityCoolingTipBinding) tips.binding).recyclerView.getChildAt(position));
            assertEquals(tips.getString(texts[position]), row.summary.getText().toString());
        }
    }

    @Test
    public void tipsFollowTheBatteryWhenNoCoolingIsRecent() {
        CoolingTipActivity tips = Robolectric.buildActivity(CoolingTipActivity.class).setup().get();
        battery(387);
        assertEquals("38.7", ((ActivityCoolingTipBinding) tips.binding).tvTemp.getText().toString());
        assertEquals(38.7f, CoolerPreferences.getLastTempValue(), 0.001f);
    }

    @Test
    public void componentNeedsItsModuleAndAnalyticsStartsOnce() {
        try {
            ActivityInjectorImpl.builder().build();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("ComponentHolder"));
        }
        try {
            AnalyticsTrackers.initialize(app());
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Extra call to initialize analytics trackers", expected.getMessage());
        }
    }
}
