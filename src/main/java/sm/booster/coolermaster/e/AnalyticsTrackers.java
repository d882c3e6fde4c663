/*
 * Keeps one process-wide holder of Google Analytics trackers, created by initialize() and fetched
 * by getInstance(). A second initialize(), or getInstance() before initialize(), throws
 * IllegalStateException. getTracker() builds the tracker for a target from an XML configuration on
 * first request, caches it in a map and returns that same object afterwards. Every method is
 * synchronized, so concurrent callers never build two trackers for one target.
 */
package sm.booster.coolermaster.e;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

import sm.booster.coolermaster.R;

public final class AnalyticsTrackers {

    private static AnalyticsTrackers instance;

    public static synchronized void initialize(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        instance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }

        return instance;
    }

    private final Map<TrackerTarget, Tracker> trackers = new HashMap<TrackerTarget, Tracker>();
    private final Context context;

    private AnalyticsTrackers(Context context) {
        // Stores the application context, so the singleton does not keep the caller's own
        // component context alive.
        this.context = context.getApplicationContext();
    }

    public synchronized Tracker getTracker(TrackerTarget trackerTargets) {
        if (!trackers.containsKey(trackerTargets)) {
            Tracker tracker;

            // Only APP has a case, so a value added to TrackerTarget without a matching case makes
            // getTracker throw.
            switch (trackerTargets) {
                case APP:
                    tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.app_tracker);
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + trackerTargets);
            }

            trackers.put(trackerTargets, tracker);
        }

        return trackers.get(trackerTargets);
    }
}
