package com.valnerio.mvvmframework.base;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

/**
 * Application that holds the activity currently in front, from its creation until it pauses, so
 * that view models and the navigator can reach it.
 */
public class ActivityHolder extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate, so getInstance returns null until the Application has been created.
     */
    protected static ActivityHolder instance;

    private AppCompatActivity activity;

    public static ActivityHolder getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * False from the held activity's pause until another activity is created or resumed, so
     * callers check this before using getActivity.
     */
    public boolean hasActivity() {
        return activity != null;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * The app's default preferences file, the same one PreferenceManager gives any of its
     * activities.
     */
    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The cast throws ClassCastException for an activity that is not an AppCompatActivity, so
        // every activity of the app must extend it.
        this.activity = (AppCompatActivity) activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Takes the activity back after its pause had let it go.
        this.activity = (AppCompatActivity) activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only the held activity is let go; another one may already have been created.
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
