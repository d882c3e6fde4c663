package sm.booster.coolermaster.e;

import android.animation.Animator;
import android.support.v7.widget.ez;

/**
 * Ends a slide-in by taking its holder out of the owner's addition queue.
 */
class SlideAnimatorListener implements Animator.AnimatorListener {

    final SlideItemAnimator owner;
    final ez holder;

    SlideAnimatorListener(SlideItemAnimator owner, ez holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Called from the animation's end callback on the same holder that was queued, which
        // shrinks the set checked by b().
        owner.pendingAdditions.remove(holder);
    }
}
