/*
 * Shows the temperature after a cooling. onCreate subtracts a random drop of 1 to 6 degrees from
 * the last stored reading, shows the result, saves it as the cool temperature and loads a banner
 * ad. A BatteryLevelReceiver, registered for the life of the screen, keeps recording readings but
 * replaces the shown value only once two minutes have passed since the last cooling.
 */
package sm.booster.coolermaster.view.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.valnerio.mvvmframework.base.BaseDataBindingActivity;
import com.google.android.gms.ads.AdRequest;

import java.util.Random;

import sm.booster.coolermaster.App;
import sm.booster.coolermaster.R;
import sm.booster.coolermaster.databinding.ActivityCoolingTipBinding;
import sm.booster.coolermaster.g.CoolerPreferences;

public class CoolingTipActivity extends BaseDataBindingActivity {

    @Override
    protected int getVariableId() {
        return 8;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cooling_tip;
    }

    @Override
    protected Toolbar getToolbar() {
        return ((ActivityCoolingTipBinding) this.binding).toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        App.getInstance().getComponent().inject(this);
        super.onCreate(savedInstanceState);
        this.enableHomeButton();

        this.batteryReceiver = new BatteryLevelReceiver(this);
        // Register for battery level
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Battery-changed is a sticky broadcast, so the current status reaches the receiver soon
        // after registering; onDestroy unregisters it.
        registerReceiver(batteryReceiver, filter);

        // nextFloat lies in [0, 1), so the drop lies in [1, 6).
        float drop = new Random().nextFloat() * 5 + 1;
        float temp = CoolerPreferences.getLastTempValue() - drop;
        // Truncates to two decimals: 38.0 minus 2.345 gives 35.655, and floor(3565.5) / 100 =
        // 35.65.
        temp = (float) (Math.floor(100 * temp) / 100);

        // Update temp value on the screen
        ((ActivityCoolingTipBinding) this.binding).tvTemp.setText("" + temp);

        // Save new temp preferences value
        CoolerPreferences.setCoolTempValue(temp);


        // Banner ads
        // AdRequest for mobile device
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Banner view
        ((ActivityCoolingTipBinding) this.binding).adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(batteryReceiver);
    }

    /**
     * Temperature update when battery level change
     */
    private BatteryLevelReceiver batteryReceiver;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}
