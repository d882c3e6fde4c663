/*
 * Navigates between screens through the activity held by ActivityHolder, doing nothing when none
 * is held. It keeps one EventBusSubscriber, the last one set, and unregisters it before opening a
 * new screen. Events go out as sticky EventBus posts, so a screen that registers later still
 * receives the latest event of each type.
 */
package com.valnerio.mvvmframework.navigation;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.valnerio.mvvmframework.base.ActivityHolder;
import com.valnerio.mvvmframework.lifecycle.EventBusSubscriber;

import org.greenrobot.eventbus.EventBus;

public class NavigatorImpl implements Navigator {

    private ActivityHolder activityHolder;
    private EventBusSubscriber lifecycleListener;

    public NavigatorImpl(ActivityHolder activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public ActivityHolder getActivityHolder() {
        return activityHolder;
    }

    @Override
    public Navigator navigateTo(Class<?> activityClass) {
        if (activityHolder.hasActivity()) {
            // Stop receiving events before leaving the current screen
            if (lifecycleListener != null) {
                lifecycleListener.unregisterEventBus();
            }
            AppCompatActivity activity = activityHolder.getActivity();
            Intent intent = new Intent(activity, activityClass);
            ActivityCompat.startActivity(activity, intent, null);
        }
        // Returns this in both branches so calls can chain.
        return this;
    }

    @Override
    public void setLifecycleListener(EventBusSubscriber lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    @Override
    public void postEvent(Object data) {
        // Sticky posts stay cached per event type until removed, so the next screen gets the event
        // after it registers in onResume.
        EventBus.getDefault().postSticky(data);
    }

    @Override
    public void goBack() {
        if (activityHolder.hasActivity()) {
            AppCompatActivity activity = activityHolder.getActivity();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Fragments on the back stack are popped first; only an empty stack finishes the
            // activity, after any exit transition.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            } else {
                ActivityCompat.finishAfterTransition(activity);
            }
        }
    }
}
