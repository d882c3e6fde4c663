/*
 * Home screen: it loads a banner ad, listens for battery changes through a TemperatureReceiver,
 * and opens the scan screen from a view click. The app exits only when back is pressed twice
 * within 3 seconds, and about one first press in ten shows a rate dialog instead. While the last
 * cooling is under two minutes old, onResume shows the saved cooled temperature and an OK message.
 */
package sm.booster.coolermaster.view.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.valnerio.mvvmframework.base.BaseDataBindingActivity;
import com.google.android.gms.ads.AdRequest;

import java.util.Random;

import sm.booster.coolermaster.App;
import sm.booster.coolermaster.R;
import sm.booster.coolermaster.databinding.MainBinding;
import sm.booster.coolermaster.g.CoolerPreferences;

public class MainActivity extends BaseDataBindingActivity {

    @Override
    protected int getVariableId() {
        return 8;
    }

    /**
     * Public and taking a View, the form that a layout onClick attribute calls.
     */
    public void goDetectOverheatingApps(View view) {
        this.openActivity(ScanActivity.class);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected Toolbar getToolbar() {
        return ((MainBinding) this.binding).toolbar;
    }

    /**
     * Set by the first back press and cleared by MainBackResetTask 3000 ms later.
     */
    boolean backPressedOnce;

    @Override
    public void onBackPressed() {
        final FragmentManager mainFragManager = this.getSupportFragmentManager();
        // Fragments on the back stack are popped by the default handling before any exit prompt.
        if (backPressedOnce || mainFragManager.getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            //Display Rate dialog if required
            boolean rateShowing = showRatePrompt();
            // When the rate dialog shows, the flag stays false, so the next back press starts the
            // sequence again.
            if (!rateShowing) {
                backPressedOnce = true;
                Toast.makeText(this, getResources().getString(R.string.exit_msg), Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new MainBackResetTask(this), 3000);
            }
        }

    }

    private boolean showRatePrompt() {
        boolean showed = false;
        // nextInt(10) returns 0 to 9, so only a draw of 8 shows the dialog, about one time in ten.
        if (new Random().nextInt(10) == 8) {
            AlertDialog.Builder mainDialog = new AlertDialog.Builder(this);
            mainDialog.setTitle("Cooler Master");
            mainDialog.setMessage("If you enjoy playing this app, would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your support!");
            mainDialog.setPositiveButton("Rate It Now", new MarketRateListener(this));
            mainDialog.setNegativeButton("No, Thanks", new DismissAndFinishListener(this));
            mainDialog.create();
            mainDialog.show();
            showed = true;
        }
        return showed;
    }

    /**
     * Temperature update when battery level change
     */
    private TemperatureReceiver batteryReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        App.getInstance().getComponent().inject(this);
        super.onCreate(savedInstanceState);

        // Banner ads in Main screen
        // AdRequest for mobile device
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Banner view
        ((MainBinding) this.binding).adView.loadAd(adRequest);

        this.backPressedOnce = false;
        this.batteryReceiver = new TemperatureReceiver(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // The receiver is unregistered in onDestroy.
        registerReceiver(batteryReceiver, filter);

        this.getToolbar().setNavigationIcon(R.drawable.ic_cooler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister the battery level
        unregisterReceiver(batteryReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        long lastTime = CoolerPreferences.getLastCoolTime();
        // Example: a cooling 90 s ago (90000 < 120000 ms) shows the saved cool value; after an
        // older cooling, the texts are left as they are.
        if (System.currentTimeMillis() - lastTime < 120000) {
            ((MainBinding) this.binding).tempText.setText("" + CoolerPreferences.getCoolTempValue());
            ((MainBinding) this.binding).messageText.setText(getResources().getString(R.string.temp_ok));
        }
    }
}
