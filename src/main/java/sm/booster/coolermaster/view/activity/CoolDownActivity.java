/*
 * Plays the cool-down screen. onCreate starts three animations (snow, a moving fan and a
 * highlight), and each hands its end to a listener: one hides the snow, one starts and stops the
 * fan sound, and one shows the success views and moves on to the tip screen. A sticky
 * CoolDownResult event fills in the process count and the freed size.
 */
package sm.booster.coolermaster.view.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valnerio.mvvmframework.base.BaseDataBindingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sm.booster.coolermaster.App;
import sm.booster.coolermaster.R;
import sm.booster.coolermaster.databinding.ActivityCoolDownBinding;
import sm.booster.coolermaster.event.CoolDownResult;
import sm.booster.coolermaster.g.AppUtils;

public class CoolDownActivity extends BaseDataBindingActivity {

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getVariableId() {
        return 8;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cool_down;
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the view model field is already set when the
        // base class's onCreate runs.
        App.getInstance().getComponent().inject(this);
        super.onCreate(savedInstanceState);
        // One Animation object drives both snow images, so a single listener hides them together.
        Animation moveSnowAnim = AnimationUtils.loadAnimation(this, R.anim.snow);
        ((ActivityCoolDownBinding) this.binding).imvSnow1.startAnimation(moveSnowAnim);
        ((ActivityCoolDownBinding) this.binding).imvSnow2.startAnimation(moveSnowAnim);
        moveSnowAnim.setAnimationListener(new CoolDownHideListener(this));
        Animation moveFanAnim = AnimationUtils.loadAnimation(this, R.anim.move_fan);
        ((ActivityCoolDownBinding) this.binding).imvFan.startAnimation(moveFanAnim);
        moveFanAnim.setAnimationListener(new CoolDownMusicListener(this));
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_high_light);
        ((ActivityCoolDownBinding) this.binding).vLight1.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new SuccessAnimationListener(this));
        // Created after the animations start; the fan listener uses it only from a task posted
        // 1900 ms after the start callback, and again at the animation end.
        this.player = MediaPlayer.create(getApplicationContext(), R.raw.fan_sound);
    }

    MediaPlayer player;

    /**
     * Sticky delivery passes on a result posted before this screen registered; removing it keeps a
     * later subscriber from getting it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(CoolDownResult result) {
        EventBus.getDefault().removeStickyEvent(result);
        ((ActivityCoolDownBinding) this.binding).tvKillProcess.setText(String.format(getResources().getString(R.string.message_cooling), "" + result.getProcessCount(), AppUtils.formatSize(result.getFreedSize())));

    }
}
