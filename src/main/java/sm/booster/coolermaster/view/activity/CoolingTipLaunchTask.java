/*
 * Opens the cooling tip screen with a slide transition and finishes the cool-down screen. The
 * activity is reached through SuccessDelayListener and then SuccessAnimationListener.
 */
package sm.booster.coolermaster.view.activity;

import sm.booster.coolermaster.R;

class CoolingTipLaunchTask implements Runnable {
    final SuccessDelayListener listener;

    CoolingTipLaunchTask(SuccessDelayListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.listener.activity.openActivity(CoolingTipActivity.class);
        listener.listener.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        listener.listener.activity.finish();
    }
}
