/*
 * Application class that runs startup work and sends analytics events. onCreate builds the
 * dependency component and puts a CrashHandler in front of the existing default uncaught-exception
 * handler. It then initializes AnalyticsTrackers. Screen views and non-fatal exception reports go
 * through the tracker for TrackerTarget.APP. getComponent returns null until onCreate has run, and
 * getTracker relies on AnalyticsTrackers.initialize having been called first.
 */
package sm.booster.coolermaster;

import com.valnerio.mvvmframework.base.ActivityHolder;
import com.valnerio.mvvmframework.di.ComponentHolder;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;

import sm.booster.coolermaster.e.AnalyticsTrackers;
import sm.booster.coolermaster.e.TrackerTarget;
import sm.booster.coolermaster.di.ActivityInjector;
import sm.booster.coolermaster.di.ActivityInjectorImpl;
import sm.booster.coolermaster.di.AppModule;

public class App extends ActivityHolder {

    private ActivityInjector component;

    public static synchronized App getInstance() {
        // Returns the holder's static instance cast to App.
        return (App) instance;
    }

    public void sendScreen(String screen) {
        Tracker tracker = getTracker();
        tracker.setScreenName(screen);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Sends queued hits right away instead of waiting for the next scheduled dispatch.
        GoogleAnalytics.getInstance(this).dispatchLocalHits();
    }

    public void reportException(Throwable throwable) {
        // A null throwable sends nothing. Otherwise the description is built from the current
        // thread's name, and the hit is always marked non-fatal, including reports that come from
        // the crash handler.
        if (throwable != null) {
            getTracker().send(
                    new HitBuilders.ExceptionBuilder().setDescription(
                            new StandardExceptionParser(this, null)
                                    .getDescription(Thread.currentThread().getName(), throwable)
                    ).setFatal(false).build());
        }
    }

    public ActivityInjector getComponent() {
        return component;
    }

    public synchronized Tracker getTracker() {
        return AnalyticsTrackers.getInstance()
                .getTracker(TrackerTarget.APP);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        component = ActivityInjectorImpl.builder()
                .setMvvmModule(new ComponentHolder(this))
                .setAppModule(new AppModule())
                .build();

        // crash handler
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The handler that was in place is read first so that CrashHandler can pass each uncaught
        // exception on to it after reporting.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, currentHandler));

        //init ga
        AnalyticsTrackers.initialize(this);
        // Asks for the app tracker once at startup. The returned tracker is not kept here.
        AnalyticsTrackers.getInstance()
                .getTracker(TrackerTarget.APP);
    }


}
