package sm.booster.coolermaster.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import sm.booster.coolermaster.R;
import sm.booster.coolermaster.databinding.MainBinding;
import sm.booster.coolermaster.g.CoolerPreferences;

class TemperatureReceiver extends BroadcastReceiver {
    final MainActivity activity;

    /**
     * Instantiates a new Temperature receiver.
     *
     * @param mainActivity the main activity
     */
    TemperatureReceiver(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Stores and shows the temperature carried by the broadcast. If cooling was
     * performed within the last two minutes, the stored cooled temperature is shown
     * together with the OK message instead.
     *
     * @param context the context
     * @param intent  the broadcast carrying the temperature in tenths of a degree
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The extra holds tenths of a degree, so 253 becomes 25.3; a missing extra reads as 0
            // and is stored as 0.0.
            float temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
            // The raw reading is saved even when the cooled value is shown instead.
            CoolerPreferences.setLastTempValue(temp);
            // Milliseconds since the last cooling; if no cooling time is stored the result depends
            // on its default.
            long sinceLastCool = System.currentTimeMillis() - CoolerPreferences.getLastCoolTime();
            // Within 120000 ms of cooling, the stored cooled temperature and the OK status are
            // shown instead of the live reading.
            if (sinceLastCool < 1000 * 60 * 2) { // 2 mins
                ((MainBinding) activity.binding).tempText.setText("" + CoolerPreferences.getCoolTempValue());
                ((MainBinding) activity.binding).messageText.setText(activity.getResources().getString(R.string.temp_ok));
            } else {
                ((MainBinding) activity.binding).tempText.setText("" + temp);
                ((MainBinding) activity.binding).messageText.setText(activity.getResources().getString(R.string.temp_not_ok));
            }
        } catch (Exception e) {
            // Any failure, such as a binding not yet set, is only logged and leaves the views
            // unchanged.
            e.printStackTrace();
        }
    }
}
