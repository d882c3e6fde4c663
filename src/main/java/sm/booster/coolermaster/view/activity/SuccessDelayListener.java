/*
 * After the success animation ends, waits 1000 ms on the current thread and then runs
 * CoolingTipLaunchTask, which leaves the cool-down screen for the tip screen.
 */
package sm.booster.coolermaster.view.activity;

import android.os.Handler;
import android.view.animation.Animation;

class SuccessDelayListener implements Animation.AnimationListener {
    final SuccessAnimationListener listener;

    SuccessDelayListener(SuccessAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        new Handler().postDelayed(new CoolingTipLaunchTask(this), 1000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
