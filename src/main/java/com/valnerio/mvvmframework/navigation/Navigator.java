/*
 * Declares screen navigation: reaching the current activity, opening another, going back, posting
 * events and holding one listener.
 */
package com.valnerio.mvvmframework.navigation;

import com.valnerio.mvvmframework.base.ActivityHolder;
import com.valnerio.mvvmframework.lifecycle.EventBusSubscriber;

public interface Navigator {
    ActivityHolder getActivityHolder();

    Navigator navigateTo(Class<?> activityClass);

    void setLifecycleListener(EventBusSubscriber lifecycleListener);

    void postEvent(Object data);

    void goBack();
}
