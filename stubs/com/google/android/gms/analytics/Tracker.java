/*
 * Stand-in for Google Analytics (a service that can't be had here): a tracker that logs each hit,
 * with the current screen name, instead of sending it.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private String screenName;

    Tracker() {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i(GoogleAnalytics.TAG, "hit " + hit + " screen=" + screenName);
    }
}
