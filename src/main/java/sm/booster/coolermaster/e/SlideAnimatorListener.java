package sm.booster.coolermaster.e;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;

/**
 * Ends a slide by taking its holder out of the owner's running holders and handing it back to the
 * list.
 */
class SlideAnimatorListener implements Animator.AnimatorListener {

    final SlideItemAnimator owner;
    final RecyclerView.ViewHolder holder;

    SlideAnimatorListener(SlideItemAnimator owner, RecyclerView.ViewHolder holder) {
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
        // shrinks the set checked by isRunning().
        owner.runningHolders.remove(holder);
        owner.dispatchAnimationFinished(holder);
    }
}
