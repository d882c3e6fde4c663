/*
 * Splash screen: it sets the fan wheel view to progress 100 with a 15 ms delay setting and starts
 * the app-name animation, whose end SuccessAnimationListener does not handle;
 * SplashAnimationListener does.
 */
package sm.booster.coolermaster.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valnerio.mvvmframework.base.BaseDataBindingActivity;

import sm.booster.coolermaster.App;
import sm.booster.coolermaster.R;
import sm.booster.coolermaster.databinding.SplashBinding;

public class SplashActivity extends BaseDataBindingActivity {

    @Override
    protected int getVariableId() {
        return 8;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first, so the view model field is set before the base class's onCreate.
        App.getInstance().getComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Splash animation
        ((SplashBinding) this.binding).fanWheel.setProgress(100);
        ((SplashBinding) this.binding).fanWheel.setDelayMillis(15);
        Animation appNameAnim = AnimationUtils.loadAnimation(this, R.anim.app_name);
        ((SplashBinding) this.binding).appNameText.startAnimation(appNameAnim);
        // Set right after startAnimation; the animation begins on the next frame, so the start
        // callback is not missed.
        appNameAnim.setAnimationListener(new SplashAnimationListener(this));
    }
}
