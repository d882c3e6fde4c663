/*
 * Maps layout resource ids to the bind() of the matching generated binding class, root view tags
 * back to layout ids, and variable ids to their names. Each lookup is a plain switch over the same
 * eleven layouts. Anything not listed gets null or 0 rather than an exception, so a layout added
 * to the app has to appear in both the binding switch and the tag switch.
 */
package android.databinding;

import android.view.View;

import sm.booster.coolermaster.R;
import sm.booster.coolermaster.databinding.ActivityCoolDownBinding;
import sm.booster.coolermaster.databinding.ActivityCoolingTipBinding;
import sm.booster.coolermaster.databinding.ActivityHelpBinding;
import sm.booster.coolermaster.databinding.CoolingHelpRowBinding;
import sm.booster.coolermaster.databinding.CoolingTipRowBinding;
import sm.booster.coolermaster.databinding.MainBinding;
import sm.booster.coolermaster.databinding.RunningListBinding;
import sm.booster.coolermaster.databinding.RunningRowBinding;
import sm.booster.coolermaster.databinding.ScanBinding;
import sm.booster.coolermaster.databinding.SettingsBinding;
import sm.booster.coolermaster.databinding.SplashBinding;

/**
 * What the data binding compiler generates for DataBindingUtil: each layout to its binding class,
 * and each layout's root tag back to the layout.
 */
class DataBinderMapper {
    // The manifest's minSdkVersion.
    static final int TARGET_MIN_SDK = 15;

    /**
     * The layout id alone picks the binding class, and the view is handed to that class's bind()
     * with the component. An id outside the eleven cases falls through to null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return MainBinding.bind(view, bindingComponent);
            case R.layout.activity_splash:
                return SplashBinding.bind(view, bindingComponent);
            case R.layout.activity_scan:
                return ScanBinding.bind(view, bindingComponent);
            case R.layout.activity_running_list:
                return RunningListBinding.bind(view, bindingComponent);
            case R.layout.activity_cool_down:
                return ActivityCoolDownBinding.bind(view, bindingComponent);
            case R.layout.activity_cooling_tip:
                return ActivityCoolingTipBinding.bind(view, bindingComponent);
            case R.layout.activity_help:
                return ActivityHelpBinding.bind(view, bindingComponent);
            case R.layout.activity_settings:
                return SettingsBinding.bind(view, bindingComponent);
            case R.layout.cooling_tip_row:
                return CoolingTipRowBinding.bind(view, bindingComponent);
            case R.layout.cooling_help_row:
                return CoolingHelpRowBinding.bind(view, bindingComponent);
            case R.layout.running_row:
                return RunningRowBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Returns null whatever the views and id are, so a caller binding an array of roots gets no
     * binding for any layout here.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout here has several roots.
        return null;
    }

    /**
     * Turns a root view's tag into its layout id. For example, "layout/running_row_0" gives
     * R.layout.running_row, while a tag naming no listed layout gives 0.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so an untagged view is answered
        // with 0 before the switch.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_splash_0":
                return R.layout.activity_splash;
            case "layout/activity_scan_0":
                return R.layout.activity_scan;
            case "layout/activity_running_list_0":
                return R.layout.activity_running_list;
            case "layout/activity_cool_down_0":
                return R.layout.activity_cool_down;
            case "layout/activity_cooling_tip_0":
                return R.layout.activity_cooling_tip;
            case "layout/activity_help_0":
                return R.layout.activity_help;
            case "layout/activity_settings_0":
                return R.layout.activity_settings;
            case "layout/cooling_tip_row_0":
                return R.layout.cooling_tip_row;
            case "layout/cooling_help_row_0":
                return R.layout.cooling_help_row;
            case "layout/running_row_0":
                return R.layout.running_row;
        }
        return 0;
    }

    /**
     * Ids 3 and 7 both come out as "item", and any other id, 0 included, gives null.
     */
    String convertBrIdToString(int id) {
        // The variable ids that the bindings' setVariable takes.
        switch (id) {
            case 2:
                return "presenter";
            case 3:
            case 7:
                return "item";
            case 8:
                return "viewModel";
        }
        return null;
    }
}
