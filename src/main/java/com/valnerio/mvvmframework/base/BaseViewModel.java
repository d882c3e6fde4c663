package com.valnerio.mvvmframework.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.BaseObservable;

import com.valnerio.mvvmframework.lifecycle.EventBusSubscriber;
import com.valnerio.mvvmframework.navigation.Navigator;

import org.greenrobot.eventbus.EventBus;

/**
 * Base view model that reaches its activity through the navigator and can subscribe to the
 * EventBus.
 */
public abstract class BaseViewModel extends BaseObservable implements EventBusSubscriber{

    public Navigator navigator;

    public BaseViewModel(Navigator navigator){
        this.navigator = navigator;
        // Registers itself so the navigator can unregister it before navigating away; the
        // navigator is shared, so registerEventBus hands it on again when its screen resumes.
        navigator.setLifecycleListener(this);
    }

    /**
     * Override to return true so that events are delivered. Subclasses then need subscriber
     * methods.
     */
    protected boolean usesEventBus() {
        return false;
    }

    public void goBack(){
        navigator.goBack();
    }

    protected Context getContext(){
        return navigator.getActivityHolder().getActivity();
    }

    public Activity getActivity() {
        return navigator.getActivityHolder().getActivity();
    }

    public void handleDestroy() {
        //do nothing
    }

    public void handleCreate() {
        //do nothing
    }

    public void handleStart() {
        //do nothing
    }

    public void handleStop() {
        //do nothing
    }

    public void handlePause() {
        //do nothing
    }

    public void closeScreen(){
        // Unregistration happens before going back, so no events arrive while the screen closes.
        if (usesEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        goBack();
    }

    @Override
    public void unregisterEventBus() {
        if (usesEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void registerEventBus() {
        navigator.setLifecycleListener(this);
        // The isRegistered check prevents a double-registration error on repeated resumes.
        if (usesEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
