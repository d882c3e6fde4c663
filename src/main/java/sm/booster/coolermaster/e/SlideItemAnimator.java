/*
 * Animates RecyclerView items so they slide in from the left while fading in, and slide out to the
 * right while fading out. animateAdd and animateRemove only queue holders. runPendingAnimations
 * then starts one 300 ms animation per queued holder, staggered by layout position, and moves each
 * holder into runningHolders. When a slide ends, SlideAnimatorListener removes its holder and
 * reports it finished. Changes and moves are not animated, and endAnimations and endAnimation do
 * nothing.
 */
package sm.booster.coolermaster.e;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SlideItemAnimator extends SimpleItemAnimator {

    /**
     * Filled by animateAdd and animateRemove and emptied by runPendingAnimations.
     */
    List pendingAdditions = new ArrayList();
    List pendingRemovals = new ArrayList();
    // Holders whose slide has started and not yet ended.
    List runningHolders = new ArrayList();

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // True asks the list to run the queue, as for an addition.
        return pendingRemovals.add(holder);
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Hides the new item until its slide starts; the fade below takes this 0 as its start
        // value.
        holder.itemView.setAlpha(0);
        return pendingAdditions.add(holder);
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // Returning false tells the list that no pending run is needed, so changes and moves
        // happen without animation.
        return false;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int left, int top, int right, int bottom) {
        return false;
    }

    @Override
    public void runPendingAnimations() {
        if (!pendingAdditions.isEmpty()) {
            Iterator iter = pendingAdditions.iterator();
            while (iter.hasNext()) {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) iter.next();

                View v = holder.itemView;
                // The pivot is set with integer division, e.g. a width of 301 gives 150.
                v.setPivotX(v.getMeasuredWidth() / 2);
                v.setPivotY(v.getMeasuredHeight() / 2);

                AnimatorSet set = new AnimatorSet();

                // Starts one full measured width left of its resting place, e.g. -720 for a
                // 720-pixel row, and ends at 0.
                ObjectAnimator translateX = ObjectAnimator.ofFloat(
                        v,
                        "translationX",
                        -v.getMeasuredWidth(), 0);
                ObjectAnimator fade = ObjectAnimator.ofFloat(
                        v,
                        "alpha",
                        v.getAlpha(), 1);
                set.playTogether(translateX, fade);
                set.setTarget(v);
                set.setDuration(300);
                set.setInterpolator(new AccelerateDecelerateInterpolator());
                // Adds 30 ms of delay per layout position, in integer arithmetic: position 4 waits
                // 4 * 300 / 10 = 120 ms.
                set.setStartDelay(holder.getLayoutPosition() * 300 / 10);
                // The holder moves from the queue to runningHolders, so a later pass does not slide
                // it in again; the listener drops it when this animation ends.
                set.addListener(new SlideAnimatorListener(this, holder));
                runningHolders.add(holder);
                // Items must be removed through the iterator during the loop; removing them from
                // the list directly would throw ConcurrentModificationException.
                iter.remove();
                set.start();
            }
        }


        if (!pendingRemovals.isEmpty()) {
            Iterator iter = pendingRemovals.iterator();
            while (iter.hasNext()) {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) iter.next();
                View v = holder.itemView;

                v.setPivotX(v.getMeasuredWidth() / 2);
                v.setPivotY(v.getMeasuredHeight() / 2);

                AnimatorSet set = new AnimatorSet();

                // Mirrors the addition: the item slides right by its width while its alpha falls
                // to 0, with the same duration, interpolator and stagger.
                ObjectAnimator translateX = ObjectAnimator.ofFloat(v, "translationX", 0, v.getMeasuredWidth());
                ObjectAnimator fade = ObjectAnimator.ofFloat(v, "alpha", v.getAlpha(), 0);
                set.playTogether(translateX, fade);
                set.setTarget(v);
                set.setDuration(300);
                set.setInterpolator(new AccelerateDecelerateInterpolator());
                set.setStartDelay(holder.getLayoutPosition() * 300 / 10);
                set.addListener(new SlideAnimatorListener(this, holder));
                runningHolders.add(holder);
                iter.remove();
                set.start();
            }
        }

    }

    @Override
    public boolean isRunning() {
        // False only when nothing is queued and no slide is still in progress.
        return !(pendingAdditions.isEmpty() &&
                pendingRemovals.isEmpty() && runningHolders.isEmpty());
    }

    @Override
    public void endAnimations() {
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
    }
}
