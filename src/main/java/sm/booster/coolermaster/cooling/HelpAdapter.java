/*
 * Binds HelpViewModel's tips list to cooling_help_row rows using item variable id 3. It returns -1
 * as the listener variable id, whereas TipAdapter returns 2, and HelpViewModel sets no item
 * binder.
 */
package sm.booster.coolermaster.cooling;

import com.valnerio.mvvmframework.adapter.HeaderFooterBindingAdapter;

import java.util.ArrayList;

import sm.booster.coolermaster.R;

class HelpAdapter extends HeaderFooterBindingAdapter {
    final HelpViewModel viewModel;

    HelpAdapter(HelpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected int getItemVariableId() {
        return 3;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.cooling_help_row;
    }

    @Override
    protected ArrayList getItems() {
        return viewModel.tips;
    }

    @Override
    protected int getListenerVariableId() {
        return -1;
    }
}
