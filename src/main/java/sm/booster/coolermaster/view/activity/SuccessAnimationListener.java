/*
 * Runs when the cool-down highlight animation ends. It hides the highlight, reveals the success
 * image and both texts with one shared animation, records the cooling time and chains
 * SuccessDelayListener to move on to the tip screen.
 */
package sm.booster.coolermaster.view.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import sm.booster.coolermaster.R;
import sm.booster.coolermaster.databinding.ActivityCoolDownBinding;
import sm.booster.coolermaster.g.CoolerPreferences;

class SuccessAnimationListener implements Animation.AnimationListener {
    final CoolDownActivity activity;

    SuccessAnimationListener(CoolDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ((ActivityCoolDownBinding) activity.binding).vLight1.setVisibility(View.INVISIBLE);
        // One Animation object serves all three views, so the single listener set on it below
        // covers them.
        Animation successAnim = AnimationUtils.loadAnimation(activity, R.anim.show_success);
        ((ActivityCoolDownBinding) activity.binding).tvKillProcess.setVisibility(View.VISIBLE);
        ((ActivityCoolDownBinding) activity.binding).tvMessage.setVisibility(View.VISIBLE);
        ((ActivityCoolDownBinding) activity.binding).imvSuccess.setVisibility(View.VISIBLE);
        ((ActivityCoolDownBinding) activity.binding).imvSuccess.startAnimation(successAnim);
        ((ActivityCoolDownBinding) activity.binding).tvKillProcess.startAnimation(successAnim);
        ((ActivityCoolDownBinding) activity.binding).tvMessage.startAnimation(successAnim);
        // This timestamp drives the two-minute checks in MainActivity, RunningListActivity,
        // BatteryLevelReceiver and CoolingTipActivity's display.
        CoolerPreferences.setLastCoolTime(System.currentTimeMillis());
        successAnim.setAnimationListener(new SuccessDelayListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
