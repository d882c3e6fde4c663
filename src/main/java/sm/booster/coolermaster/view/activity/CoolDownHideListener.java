/*
 * Hides both snow images when the shared snow animation of the cool-down screen ends; repeat and
 * start are ignored.
 */
package sm.booster.coolermaster.view.activity;

import android.view.View;
import android.view.animation.Animation;

import sm.booster.coolermaster.databinding.ActivityCoolDownBinding;

class CoolDownHideListener implements Animation.AnimationListener {
    final CoolDownActivity activity;

    CoolDownHideListener(CoolDownActivity activity) {
        this.activity = activity;
    }

    /**
     * GONE also gives up their layout space, unlike the INVISIBLE used for the highlight in
     * SuccessAnimationListener.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        ((ActivityCoolDownBinding) activity.binding).imvSnow1.setVisibility(View.GONE);
        ((ActivityCoolDownBinding) activity.binding).imvSnow2.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
