/*
 * Tests the rules beneath the screens under Robolectric. These cover CPU load from per-core jiffy
 * samples, size formatting and package search in AppUtils, and reading ignored apps and closing
 * their cursor. They also cover sorting apps by size, the cooling tip list,
 * HeaderFooterBindingAdapter's header and footer rows, and the tip screen's battery reading. Last
 * come the guards against building the component without its module and initializing analytics
 * twice. getChildAt only reaches rows the RecyclerView has laid out, so the row checks rely on the
 * tall screen set in the qualifier.
 */
package sm.booster.coolermaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.valnerio.mvvmframework.adapter.HeaderFooterBindingAdapter;
import com.valnerio.mvvmframework.holder.BindingViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import sm.booster.coolermaster.cooling.CoolingTipViewModel;
import sm.booster.coolermaster.database.DatabaseHelper;
import sm.booster.coolermaster.databinding.ActivityCoolingTipBinding;
import sm.booster.coolermaster.databinding.CoolingTipRowBinding;
import sm.booster.coolermaster.databinding.RunningRowBinding;
import sm.booster.coolermaster.di.ActivityInjectorImpl;
import sm.booster.coolermaster.e.AnalyticsTrackers;
import sm.booster.coolermaster.e.AppSizeComparator;
import sm.booster.coolermaster.f.AppStorageItem;
import sm.booster.coolermaster.g.AppUtils;
import sm.booster.coolermaster.g.CoolerPreferences;
import sm.booster.coolermaster.g.CpuUsage;
import sm.booster.coolermaster.view.activity.CoolingTipActivity;
import sm.booster.coolermaster.view.activity.SettingsActivity;

/** The rules that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RulesTest extends Host {

    /**
     * Builds one sample per core, as CpuUsage's lists hold them: the given array, or null, for
     * core 0 and seven zeros for every other core.
     */
    private static ArrayList samples(long[] firstCore) {
        ArrayList samples = new ArrayList();
        samples.add(firstCore);
        for (int i = 1; i < CpuUsage.getCpuCount(); i++) {
            samples.add(new long[7]);
        }
        return samples;
    }

    /**
     * Sizes are in kilobytes, as the formatSize checks and the "1 KB" rows of the adapter test
     * show.
     */
    private static AppStorageItem item(String packageName, int size) {
        AppStorageItem item = new AppStorageItem();
        item.setPackageName(packageName);
        item.setSize(size);
        return item;
    }

    @Test
    public void cpuLoadIsTheBusyShareOfEachCoresTimeDelta() {
        // The sample lists below are sized by getCpuCount, so it must be at least one.
        assertTrue(CpuUsage.getCpuCount() > 0);
        ArrayList before = samples(new long[] {100, 0, 100, 800, 0, 0, 0});
        // 30 more busy jiffies out of 120 more in all.
        int[] usage = CpuUsage.computeUsage(before, samples(new long[] {130, 0, 100, 890, 0, 0, 0}));
        assertEquals(CpuUsage.getCpuCount(), usage.length);
        assertEquals(25, usage[0]);
        // Identical samples give a zero delta, and the result is 0 instead of a division by zero.
        assertEquals(0, CpuUsage.computeUsage(before, before)[0]);
        // A null sample for a core gives 0 for that core.
        assertEquals(0, CpuUsage.computeUsage(before, samples(null))[0]);

        // One sample more than the core count makes every core read 0, as does a null earlier
        // list; new int[n] is n zeros.
        ArrayList tooMany = samples(new long[] {130, 0, 100, 890, 0, 0, 0});
        tooMany.add(new long[7]);
        assertArrayEquals(new int[CpuUsage.getCpuCount()], CpuUsage.computeUsage(before, tooMany));
        assertArrayEquals(new int[CpuUsage.getCpuCount()], CpuUsage.computeUsage(null, before));
    }

    @Test
    public void sizesReadInKilobytesAndPackagesMatchIgnoringCase() {
        // formatSize takes kilobytes and cuts down to whole units. 1536 KB is 1.5 MB but reads "1
        // MB", and 3 GB plus 100 KB reads "3 GB".
        assertEquals("512 KB", AppUtils.formatSize(512));
        assertEquals("1 MB", AppUtils.formatSize(1536));
        assertEquals("3 GB", AppUtils.formatSize(3 * 1024 * 1024 + 100));

        // Matching ignores case. searchPackage returns 2 when found and 1 otherwise, including on
        // an empty list. searchPackageInverted swaps the codes, giving 1 when found and 2
        // otherwise.
        ArrayList apps = new ArrayList(Arrays.asList(item("com.example.Game", 0), item("com.example.music", 0)));
        assertEquals(2, AppUtils.searchPackage(apps, "com.example.game"));
        assertEquals(1, AppUtils.searchPackage(apps, "com.example.video"));
        assertEquals(1, AppUtils.searchPackage(new ArrayList(), "com.example.game"));
        assertEquals(1, AppUtils.searchPackageInverted(apps, "COM.EXAMPLE.MUSIC"));
        assertEquals(2, AppUtils.searchPackageInverted(apps, "com.example.video"));
        assertEquals(2, AppUtils.searchPackageInverted(new ArrayList(), "com.example.game"));
    }

    @Test
    public void ignoredAppsAreReadAndTheirCursorClosed() {
        final List<Cursor> cursors = new ArrayList<>();
        ignore("com.example.ignored");
        // Opening the helper at the database's path with OPEN_READWRITE and no create flag needs
        // the file to exist already.
        DatabaseHelper helper = new DatabaseHelper(app());
        helper.close();
        // The cursor factory records every cursor the connection makes, so the test can count
        // queries and see whether each was closed.
        SQLiteDatabase counted = SQLiteDatabase.openDatabase(app().getDatabasePath("batterysaver.db").getPath(),
                (db, driver, table, query) -> {
                    Cursor cursor = new SQLiteCursor(driver, table, query);
                    cursors.add(cursor);
                    return cursor;
                }, SQLiteDatabase.OPEN_READWRITE);
        // Swaps in the counting connection through the private field named db, so renaming that
        // field breaks this test.
        ReflectionHelpers.setField(helper, "db", counted);

        ArrayList apps = helper.getIgnoredApps();
        assertEquals("com.example.ignored", ((AppStorageItem) apps.get(0)).getPackageName());
        // getIgnoredApps must run a single query and close its cursor before returning.
        assertEquals(1, cursors.size());
        assertTrue(cursors.get(0).isClosed());
        counted.close();
    }

    @Test
    public void appsSortLargestFirst() {
        ArrayList apps = new ArrayList(Arrays.asList(item("small", 10), item("big", 300), item("same", 10), item("middle", 20)));
        Collections.sort(apps, new AppSizeComparator());
        assertEquals("big", ((AppStorageItem) apps.get(0)).getPackageName());
        assertEquals("middle", ((AppStorageItem) apps.get(1)).getPackageName());
        // The two items of size 10 compare as equal, so their order after sorting is not fixed.
        // That is why only the first two positions are checked by name.
        assertEquals(0, new AppSizeComparator().compare(apps.get(2), apps.get(3)));
    }

    @Test
    public void tipRowsFollowTheListPositions() {
        CoolingTipActivity tips = Robolectric.buildActivity(CoolingTipActivity.class).setup().get();
        idle();
        HeaderFooterBindingAdapter adapter = ((CoolingTipViewModel) tips.viewModel).adapter;
        // Four rows with no header or footer, so list position i is adapter position i and shows
        // tip_des(i+1).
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
    public void headerAndFooterRowsWrapTheItems() {
        // The settings activity serves only as a themed host; its content is replaced by the list
        // below.
        final Activity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        final RecyclerView list = new RecyclerView(activity);
        final ArrayList items = new ArrayList(Arrays.asList(item("first", 2), item("second", 3)));
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new HeaderFooterBindingAdapter() {
            {
                // The instance initializer fills the adapter's protected header and footer fields
                // before the adapter is set, so the first count already includes them. The same
                // variable id is used for header, footer and items, so every row binds its item
                // the same way.
                headerHolder = new BindingViewHolder(LayoutInflater.from(activity).inflate(R.layout.running_row, list, false));
                headerVariableId = 7;
                headerItem = item("header", 1);
                footerHolder = new BindingViewHolder(LayoutInflater.from(activity).inflate(R.layout.running_row, list, false));
                footerVariableId = 7;
                footerItem = item("footer", 4);
            }

            @Override
            protected int getItemVariableId() {
                return 7;
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.running_row;
            }

            @Override
            protected int getListenerVariableId() {
                return 2;
            }

            @Override
            protected ArrayList getItems() {
                return items;
            }
        });
        activity.setContentView(list);
        // Lets the RecyclerView lay out its rows before they are read.
        idle();

        // Rows run header, first, second, footer with sizes 1, 2, 3 and 4, so row i reads "(i+1)
        // KB". The four rows show the header and footer were added around the two items.
        assertEquals(4, list.getChildCount());
        for (int position = 0; position < 4; position++) {
            RunningRowBinding row = DataBindingUtil.getBinding(list.getChildAt(position));
            assertEquals((position + 1) + " KB", row.subtitle.getText().toString());
        }
    }

    @Test
    public void tipsFollowTheBatteryWhenNoCoolingIsRecent() {
        CoolingTipActivity tips = Robolectric.buildActivity(CoolingTipActivity.class).setup().get();
        // No recent cooling is stored here, so the tip screen shows the battery reading, 387
        // tenths as "38.7", and stores it as the last temperature.
        battery(387);
        assertEquals("38.7", ((ActivityCoolingTipBinding) tips.binding).tvTemp.getText().toString());
        assertEquals(38.7f, CoolerPreferences.getLastTempValue(), 0.001f);
    }

    @Test
    public void componentNeedsItsModuleAndAnalyticsStartsOnce() {
        try {
            // Building the injector without its module must throw IllegalStateException whose
            // message names ComponentHolder.
            ActivityInjectorImpl.builder().build();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("ComponentHolder"));
        }
        try {
            // The trackers were already initialized when the application started, so another call
            // must throw with this exact message.
            AnalyticsTrackers.initialize(app());
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Extra call to initialize analytics trackers", expected.getMessage());
        }
    }
}
