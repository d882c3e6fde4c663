/*
 * Keys for AnalyticsTrackers.getTracker; APP is the only value.
 */
package sm.booster.coolermaster.e;

public enum TrackerTarget {
    APP,
}
