/*
 * Shows running apps received as a sticky EventBus list, lets the user toggle them, and kills the
 * selected ones. handleCreate must run before the event arrives, since onEvent adds into the list
 * it creates. onEvent sorts the list, refreshes the adapter and copies up to four icons;
 * killRunningApps empties the list, tallies the killed apps and their sizes, and a second later
 * hands the totals to KillAppsTask.
 */
package sm.booster.coolermaster.cooling;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import com.valnerio.mvvmframework.adapter.HeaderFooterBindingAdapter;
import com.valnerio.mvvmframework.adapter.ItemBinder;
import com.valnerio.mvvmframework.navigation.Navigator;
import com.garberix.waveloadingview.WaveLoadingView;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sm.booster.coolermaster.e.AppSizeComparator;
import sm.booster.coolermaster.ads.InterstitialAdBase;
import sm.booster.coolermaster.f.AppStorageItem;

public class RunningAppsViewModel extends InterstitialAdBase {
    private LinearLayoutManager layoutManager;
    private ItemBinder clickListener = new RunningAppClickListener(this);

    ArrayList runningApps;
    public int progress;
    public Drawable appIcon1, appIcon2, appIcon3, appIcon4;

    public final HeaderFooterBindingAdapter adapter = new RunningAppsAdapter(this);

    public RunningAppsViewModel(Navigator navigator) {
        super(navigator);
    }

    /**
     * Static helper that sets the wave view's progress and pins its water level ratio at 0.
     */
    public static void setWaveProgress(WaveLoadingView waveLoadingView, int value) {
        waveLoadingView.setProgressValue(value);
        waveLoadingView.setWaterLevelRatio(0f);
    }

    @Override
    public void handleCreate() {
        super.handleCreate();
        loadInterstitial();
        adapter.setItemBinder(clickListener);
        runningApps = new ArrayList();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Raises a change for binding id 6 so observers re-read progress.
        notifyPropertyChanged(6);
    }

    public LinearLayoutManager createLayoutManager() {
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    public void killRunningApps() {
        int runningCount = 0;
        int totalFreedMemory = 0;
        setProgress(0);

        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);

        // Always takes index 0 and removes it, so the loop drains the whole list whether or not an
        // item is selected. Example: sizes 50, 30, 20 with the first and last selected give
        // runningCount 2 and totalFreedMemory 70.
        while(runningApps.size() > 0) {
            AppStorageItem appStorageItem = (AppStorageItem) runningApps.get(0);
            if(appStorageItem.isSelected()) {
                activityManager.killBackgroundProcesses(appStorageItem.getPackageName());
                runningCount++;
                totalFreedMemory += appStorageItem.getSize();
            }
            runningApps.remove(0);
        }

        adapter.notifyDataSetChanged();
        // The Handler is bound to the calling thread's looper; KillAppsTask runs there 1000 ms
        // later with the totals captured now.
        new Handler().postDelayed(new KillAppsTask(this, runningCount, totalFreedMemory), 1000);
    }

    @Override
    protected boolean usesEventBus() {
        // EventBus delivers to onEvent only while this instance is registered.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true) public void onEvent(ArrayList appList) {
        // Removing the sticky event stops it from being delivered again to later subscribers.
        EventBus.getDefault().removeStickyEvent(appList);
        runningApps.addAll(appList);
        // Sorting happens before the icons are read, so appIcon1 to appIcon4 come from the first
        // four items in AppSizeComparator order.
        Collections.sort(runningApps, new AppSizeComparator());
        adapter.notifyDataSetChanged();

        // Fewer than four apps leaves the remaining icons unset
        try {
            appIcon1 = ((AppStorageItem)runningApps.get(0)).getIcon();
            appIcon2 = ((AppStorageItem)runningApps.get(1)).getIcon();
            appIcon3 = ((AppStorageItem)runningApps.get(2)).getIcon();
            appIcon4 = ((AppStorageItem)runningApps.get(3)).getIcon();
        } catch (Exception e) {}
    }
}
