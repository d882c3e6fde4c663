/*
 * Item binder for every tip row: any click, whatever item it carries, makes the owning view
 * model's navigator open HelpActivity.
 */
package sm.booster.coolermaster.cooling;

import android.view.View;

import com.valnerio.mvvmframework.adapter.ItemBinder;

import sm.booster.coolermaster.view.activity.HelpActivity;

class TipClickListener implements ItemBinder {
    final CoolingTipViewModel viewModel;

    TipClickListener(CoolingTipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void bindItem(View view, Object o) {
        viewModel.navigator.navigateTo(HelpActivity.class);
    }
}
