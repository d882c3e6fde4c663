/*
 * Flips the selected flag of the clicked AppStorageItem on each click;
 * RunningAppsViewModel.killRunningApps later kills only the items left selected.
 */
package sm.booster.coolermaster.cooling;

import android.view.View;

import com.valnerio.mvvmframework.adapter.ItemBinder;

import sm.booster.coolermaster.f.AppStorageItem;

class RunningAppClickListener implements ItemBinder {
    final RunningAppsViewModel viewModel;

    RunningAppClickListener(RunningAppsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void bindItem(View view, Object o) {
        AppStorageItem item = (AppStorageItem) o;
        item.setSelected(!item.isSelected());
    }
}
