/*
 * Ties the fan sound to the fan animation: the sound is scheduled 1900 ms after the animation
 * starts, in normal ringer mode only. When the animation ends, the sound is stopped if it is still
 * playing.
 */
package sm.booster.coolermaster.view.activity;

import android.media.AudioManager;
import android.os.Handler;
import android.view.animation.Animation;

import sm.booster.coolermaster.g.AppUtils;

class CoolDownMusicListener implements Animation.AnimationListener {
    final CoolDownActivity activity;

    CoolDownMusicListener(CoolDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.player != null && activity.player.isPlaying()) {
            activity.player.stop();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        //Check ringer mode and play sound
        switch (AppUtils.getAudioManager(activity).getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                // The Handler is bound to the calling UI thread, so MusicStartTask runs there;
                // silent and vibrate modes fall through with no sound.
                new Handler().postDelayed(new MusicStartTask(this), 1900);
                break;
        }
    }
}
