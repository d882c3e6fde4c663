/*
 * Shows the cooling status screen. Within two minutes of the last cooling it shows only the
 * already-cool layout. Otherwise it shows the time of the last cooling, the last measured
 * temperature, an empty wave view and a list with a slide item animator. Each resume posts
 * RunningListProgressRunnable one second later, whichever layout is showing.
 */
package sm.booster.coolermaster.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.valnerio.mvvmframework.base.BaseDataBindingActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import sm.booster.coolermaster.App;
import sm.booster.coolermaster.R;
import sm.booster.coolermaster.e.SlideItemAnimator;
import sm.booster.coolermaster.databinding.RunningListBinding;
import sm.booster.coolermaster.g.CoolerPreferences;

public class RunningListActivity extends BaseDataBindingActivity {

    @Override
    protected int getVariableId() {
        return 8;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_running_list;
    }

    @Override
    protected Toolbar getToolbar() {
        return ((RunningListBinding) this.binding).toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        App.getInstance().getComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Shows the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        this.enableHomeButton();
        long lastTime = CoolerPreferences.getLastCoolTime();
        // 120000 ms is two minutes: a cooling 60 s ago shows the already-cool layout, and one 3
        // minutes ago shows the full screen.
        if (System.currentTimeMillis() - lastTime < 120000) { //Cooling status
            ((RunningListBinding) this.binding).alreadyCoolLayout.setVisibility(View.VISIBLE);
            ((RunningListBinding) this.binding).mainLayout.setVisibility(View.GONE);
        } else {
            String time = "Never";
            // A stored time that is not positive means no cooling was recorded, so the text keeps
            // "Never".
            if (CoolerPreferences.getLastCoolTime() > 0) {
                Date mDate = new Date(CoolerPreferences.getLastCoolTime());
                // The 12-hour hh goes with the aa marker, e.g. "05-03-2020, 02:07:09 PM".
                SimpleDateFormat sDateFormat = new SimpleDateFormat("dd-MM-yyyy, hh:mm:ss aa");
                time = sDateFormat.format(mDate);
            }

            // Update text value for the last cooling time
            ((RunningListBinding) this.binding).lastCoolDescText.setText(String.format(getResources().getString(R.string.cool_master_text), time));

            // Update temp value
            ((RunningListBinding) this.binding).tempText.setText("" + CoolerPreferences.getLastTempValue());

            // Reset water view
            ((RunningListBinding) this.binding).waveView.setWaterLevelRatio(0f);
            ((RunningListBinding) this.binding).waveView.setWaveShiftRatio(0f);
            ((RunningListBinding) this.binding).waveView.setProgressValue(0);

            ((RunningListBinding) this.binding).recyclerView.setItemAnimator(new SlideItemAnimator());

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the main thread 1000 ms after every resume, including returns from other
        // screens.
        new Handler().postDelayed(new RunningListProgressRunnable(this), 1000);
    }

    /**
     * Click target for a layout view; it acts like the back key.
     */
    public void goBack(View view) {
        this.onBackPressed();
    }

}
