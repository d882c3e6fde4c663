/*
 * Binds RunningAppsViewModel's runningApps list to running_row rows with item variable id 7 and
 * listener id 2. Because getItems returns the list itself, removals made in killRunningApps appear
 * once notifyDataSetChanged is called.
 */
package sm.booster.coolermaster.cooling;

import com.valnerio.mvvmframework.adapter.HeaderFooterBindingAdapter;

import java.util.ArrayList;

import sm.booster.coolermaster.R;

class RunningAppsAdapter extends HeaderFooterBindingAdapter {
    final RunningAppsViewModel viewModel;

    RunningAppsAdapter(RunningAppsViewModel viewModel) {
        this.viewModel = viewModel;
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
    protected ArrayList getItems() {
        return viewModel.runningApps;
    }

    @Override
    protected int getListenerVariableId() {
        return 2;
    }
}
