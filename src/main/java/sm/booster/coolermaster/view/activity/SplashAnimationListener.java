package sm.booster.coolermaster.view.activity;

import android.view.animation.Animation;

/**
 * Splash animation callback; only the end event does anything.
 */
class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    SplashAnimationListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Opens the main activity once the splash animation has ended.
     *
     * @param animation the animation
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Navigation waits for the animation to finish, so the animation's length sets how long
        // the splash lasts.
        activity.openActivity(MainActivity.class);
    }
}
