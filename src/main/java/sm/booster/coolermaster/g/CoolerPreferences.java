/*
 * Reads and writes the last cool time, the last temperature value and the cool temperature value
 * in the SharedPreferences that App.getInstance() provides. Each getter returns 0 when its key has
 * never been written. Each setter writes one key and calls commit(), which saves synchronously on
 * the calling thread.
 */
package sm.booster.coolermaster.g;

import android.content.SharedPreferences;

import sm.booster.coolermaster.App;

public class CoolerPreferences {

    /**
     * These strings are the stored keys; renaming one leaves values saved under the old name
     * unreadable, and the getters then fall back to 0.
     */
    private static String lastCoolTimeKey = "last_cool_time";
    private static String lastTempValueKey = "last_temp_value";
    private static String coolTempValueKey = "cool_temp_value";
    private static String newAlertChannelKey = "new_alert_channel";

    public static long getLastCoolTime() {
        return App.getInstance().getPreferences()
                .getLong(lastCoolTimeKey, 0);
    }

    public static void setLastCoolTime(long time) {
        SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
        editor.putLong(lastCoolTimeKey, time);
        editor.commit();
    }

    public static float getLastTempValue() {
        return App.getInstance().getPreferences()
                .getFloat(lastTempValueKey, 0);
    }

    public static void setLastTempValue(float tempValue) {
        SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
        editor.putFloat(lastTempValueKey, tempValue);
        editor.commit();
    }

    public static float getCoolTempValue(){
        return App.getInstance().getPreferences()
                .getFloat(coolTempValueKey, 0);
    }

    public static void setCoolTempValue(float tempValue){
        SharedPreferences.Editor editor = App.getInstance().getPreferences().edit();
        editor.putFloat(coolTempValueKey, tempValue);
        editor.commit();
    }
}
