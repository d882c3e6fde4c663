/*
 * Creates one NavigatorImpl for the given ActivityHolder and keeps it for package-local access by
 * ComponentProvider.
 */
package com.valnerio.mvvmframework.di;

import com.valnerio.mvvmframework.base.ActivityHolder;
import com.valnerio.mvvmframework.navigation.NavigatorImpl;

public class ComponentHolder {
    private NavigatorImpl navigator;

    public ComponentHolder(ActivityHolder activityHolder) {
        this.navigator = new NavigatorImpl(activityHolder);
    }

    NavigatorImpl getNavigator() {
        return navigator;
    }
}
