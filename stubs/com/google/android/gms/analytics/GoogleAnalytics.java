/*
 * Stand-in for Google Analytics (a service that can't be had here): hands out trackers that log
 * each hit with android.util.Log instead of sending it.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
    static final String TAG = "GoogleAnalytics";
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * configResId is ignored; real trackers read settings from it.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }

    public void dispatchLocalHits() {
        // Hits are logged as they are sent, so none wait here.
        Log.d(TAG, "dispatchLocalHits: nothing queued");
    }
}
