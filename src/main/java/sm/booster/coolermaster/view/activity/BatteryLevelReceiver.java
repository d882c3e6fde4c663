/*
 * Receives battery-change broadcasts for the cooling tip screen and stores each reading as the
 * last temperature. It changes the value on screen only when two minutes have passed since the
 * last cooling.
 */
package sm.booster.coolermaster.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import sm.booster.coolermaster.databinding.ActivityCoolingTipBinding;
import sm.booster.coolermaster.g.CoolerPreferences;

class BatteryLevelReceiver extends BroadcastReceiver {
    final CoolingTipActivity activity;

    BatteryLevelReceiver(CoolingTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            // The extra is in tenths of a degree Celsius, so 357 becomes 35.7; a missing extra
            // gives 0.0.
            float temperatureCelsius = temp / 10f;
            CoolerPreferences.setLastTempValue(temperatureCelsius);
            long lastTime = CoolerPreferences.getLastCoolTime();
            // Within 120000 ms (2 minutes) of a cooling, the screen keeps the cooled value that
            // the activity set.
            if (System.currentTimeMillis() - lastTime >= 120000) {
                // Update temp value on the screen
                ((ActivityCoolingTipBinding) activity.binding).tvTemp.setText("" + temperatureCelsius);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
