/*
 * Binds CoolingTipViewModel's tips to cooling_tip_row rows with item variable id 3 and listener
 * variable id 2; the list is read on each getItems call, so handleCreate must fill it before
 * binding.
 */
package sm.booster.coolermaster.cooling;

import com.valnerio.mvvmframework.adapter.HeaderFooterBindingAdapter;

import java.util.ArrayList;

import sm.booster.coolermaster.R;

class TipAdapter extends HeaderFooterBindingAdapter {
    final CoolingTipViewModel viewModel;

    TipAdapter(CoolingTipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected int getItemVariableId() {
        return 3;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.cooling_tip_row;
    }

    @Override
    protected ArrayList getItems() {
        return viewModel.tips;
    }

    @Override
    protected int getListenerVariableId() {
        return 2;
    }
}
