/*
 * Settings screen whose only binding part used here is the toolbar; onCreate injects the view
 * model before the base class's onCreate.
 */
package sm.booster.coolermaster.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.valnerio.mvvmframework.base.BaseDataBindingActivity;

import sm.booster.coolermaster.App;
import sm.booster.coolermaster.R;
import sm.booster.coolermaster.databinding.SettingsBinding;

public class SettingsActivity extends BaseDataBindingActivity {

    @Override
    protected int getVariableId() {
        return 8;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected Toolbar getToolbar() {
        return ((SettingsBinding) this.binding).toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, so the view model field is set when the base class
        // runs.
        App.getInstance().getComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
