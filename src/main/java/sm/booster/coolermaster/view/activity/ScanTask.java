/*
 * Scans running apps on a background AsyncTask for the scan screen and collects each app it
 * accepts into the ScanActivity's processes list, showing each one's label and icon briefly as it
 * is found. doInBackground hands off to scanProcesses. On Lollipop and newer, scanProcesses walks
 * the running services; on older versions it walks the running app processes and then the running
 * tasks. Each accepted item is published after a 100 ms pause, and onScanProgress shows it on the
 * UI thread, then posts a ScanResetRunnable that clears it 200 ms later. onPreExecute empties
 * processes first, and onScanFinished copies processes into results, opens RunningListActivity and
 * finishes the scan activity. All scan state lives in fields of the ScanActivity.
 */
package sm.booster.coolermaster.view.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.List;

import sm.booster.coolermaster.R;
import sm.booster.coolermaster.database.DatabaseHelper;
import sm.booster.coolermaster.databinding.ScanBinding;
import sm.booster.coolermaster.f.AppStorageItem;
import sm.booster.coolermaster.g.AppUtils;

/**
 * The task is untyped, so the overrides at the bottom cast their Object arguments and forward them
 * to the typed scanProcesses, onScanProgress and onScanFinished methods.
 */
public class ScanTask extends AsyncTask {
    /**
     * Every step reads and writes this activity's fields (processes, results, ignoredApps,
     * serviceInfo, binding, handler), from both the worker thread and the UI thread.
     */
    final ScanActivity activity;
    /**
     * Log tag used by the three catch blocks that log with Log.e.
     */
    private String tag = "ScanActivity";

    /**
     * Instantiates a new ScanTask
     *
     * @param scanActivity the scan activity
     */
    public ScanTask(ScanActivity scanActivity) {
        activity = scanActivity;
    }

    /**
     * Scans the processes running on the system. On Lollipop and newer the
     * running services are inspected, on older OS versions the running app
     * processes and tasks are used.
     *
     * @param params unused
     * @return always null
     */
    protected String scanProcesses(String... params) {
        // Any exception not caught further in ends the whole scan here. It is logged and null is
        // still returned, so onPostExecute runs with whatever processes holds so far.
        try {
            // Get a list of apps that are installed
            AppUtils.loadInstalledApps(activity.context);

            // Obtain the activity manager
            activity.activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);

            // The API level chooses the data source: running services from Lollipop on, otherwise
            // running app processes plus running tasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Do this for OS version Lollipop and newer

                List<ActivityManager.RunningServiceInfo> runningServices = activity.activityManager.getRunningServices(Integer.MAX_VALUE);

                // Integer.MAX_VALUE puts no cap on how many services are returned. If the list is
                // null, no items are added and neither updateMemoryUsage nor the final pause runs.
                if (runningServices != null) {
                    for (int i = 0; i < runningServices.size(); i++) {
                        // The current service is kept in an activity field, so the lookups below
                        // read it from there rather than from a local variable.
                        activity.serviceInfo = runningServices.get(i);
                        AppStorageItem app = new AppStorageItem();

                        PackageInfo info = null;
                        // A process name that is not an installed package name throws
                        // NameNotFoundException. info then stays null and the service is skipped.
                        try {
                            info = activity.getPackageManager().getPackageInfo(
                                    activity.serviceInfo.process, 0);
                        } catch (PackageManager.NameNotFoundException nfe) {
                            nfe.printStackTrace();
                        }
                        if (info != null) {
                            // The case-insensitive match on this app's own package keeps it out of
                            // the list.
                            if (!activity.serviceInfo.process.equalsIgnoreCase("sm.booster.coolermaster")) {
                                app.setPackageName(activity.serviceInfo.process);

                                // The pid is stored through setUid; a pid of 0 falls back to the
                                // service's uid.
                                if (activity.serviceInfo.pid != 0)
                                    app.setUid(activity.serviceInfo.pid);
                                else
                                    app.setUid(activity.serviceInfo.uid);

                                // If the label lookup fails, label stays null and null is stored
                                // as the label.
                                CharSequence label = null;
                                try {
                                    label = activity.packageManager.getApplicationLabel(activity.packageManager.getApplicationInfo(
                                            activity.serviceInfo.process, PackageManager.GET_META_DATA));
                                } catch (PackageManager.NameNotFoundException nfe) {
                                    nfe.printStackTrace();
                                }

                                app.setLabel(label);

                                // If the icon lookup fails, the item keeps whatever icon
                                // AppStorageItem has by default.
                                try {
                                    app.setIcon(activity.packageManager.getApplicationIcon(activity.packageManager.getApplicationInfo(
                                            activity.serviceInfo.process, PackageManager.GET_META_DATA)));
                                } catch (PackageManager.NameNotFoundException nfe) {
                                    nfe.printStackTrace();
                                }

                                // The item goes on to the ignore-list checks only when
                                // searchPackage over the processes gathered so far returns 1; any
                                // other result drops it.
                                int searchResult = AppUtils.searchPackage(activity.processes, activity.serviceInfo.process);

                                if (searchResult == 1) {
                                    // A new DatabaseHelper is built and the ignored list reloaded
                                    // for every service that reaches this point, so ignoredApps
                                    // reflects the database at that moment.
                                    DatabaseHelper databaseHelper = new DatabaseHelper(activity.context);
                                    activity.ignoredApps = databaseHelper.getIgnoredApps();

                                    /*
                                      No ignored apps: select this one
                                     */
                                    if (activity.ignoredApps.size() == 0) {
                                        // Every accepted item is marked selected before it is
                                        // added.
                                        app.setSelected(true);
                                        activity.processes.add(app);

                                        try {
                                            // Pause briefly before publishing the progress
                                            Thread.sleep(100);
                                            // The 100 ms sleep before each publish spaces the
                                            // items out so each label and icon stays on screen
                                            // before the next replaces it.
                                            publishProgress(new AppStorageItem[]{app});
                                        } catch (Exception e) {
                                            Log.i("makemachine", e.getMessage());
                                        }
                                        /*
                                          Otherwise select it only if it is not in the ignored list
                                         */
                                    } else {
                                        // With a non-empty ignore list, the app is added only if
                                        // searchPackageInverted over ignoredApps returns something
                                        // other than 1.
                                        searchResult = AppUtils.searchPackageInverted(activity.ignoredApps, activity.serviceInfo.process);

                                        if (searchResult != 1) {
                                            app.setSelected(true);
                                            activity.processes.add(app);
                                            try {
                                                // Pause briefly before publishing the progress
                                                Thread.sleep(100);
                                                publishProgress(new AppStorageItem[]{app});
                                            } catch (Exception e) {
                                                Log.i("makemachine", e.getMessage());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs once after the loop, when processes holds every accepted service.
                    activity.updateMemoryUsage();
                    try {
                        // Sleeping 1.5 s on the worker thread delays the return of doInBackground,
                        // so onPostExecute and the switch to the list screen come at least that
                        // much later.
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // This is code for OS version < Lollipop

                List<ActivityManager.RunningTaskInfo> tasks = activity.activityManager.getRunningTasks(Integer.MAX_VALUE);
                // Both lists are fetched before either is walked. The process loop fills processes
                // first, and the task loop then adds only items it does not already contain.
                List<ActivityManager.RunningAppProcessInfo> appProcesses = activity.activityManager.getRunningAppProcesses();

                if (appProcesses != null) {
                    for (int i = 0; i < appProcesses.size(); i++) {
                        ActivityManager.RunningAppProcessInfo appProcess = appProcesses.get(i);
                        AppStorageItem app = new AppStorageItem();

                        PackageInfo info = null;
                        try {
                            info = activity.getPackageManager().getPackageInfo(
                                    appProcess.processName, 0);
                        } catch (PackageManager.NameNotFoundException nfe) {
                            nfe.printStackTrace();
                        }
                        if (info != null) {
                            // This app's own process is skipped before any field is set on the new
                            // item.
                            if (appProcess.processName.equalsIgnoreCase("sm.booster.coolermaster")) {
                                continue;
                            }

                            app.setPackageName(appProcess.processName);
                            // Unlike the service branch, the pid is stored here with no fallback.
                            app.setUid(appProcess.pid);

                            CharSequence label = null;
                            try {
                                label = activity.packageManager.getApplicationLabel(activity.packageManager.getApplicationInfo(
                                        appProcess.processName, PackageManager.GET_META_DATA));

                            } catch (PackageManager.NameNotFoundException nfe) {
                                nfe.printStackTrace();
                            }

                            app.setLabel(label);

                            try {
                                app.setIcon(activity.packageManager.getApplicationIcon(activity.packageManager.getApplicationInfo(
                                        appProcesses.get(i).processName, PackageManager.GET_META_DATA)));
                            } catch (PackageManager.NameNotFoundException nfe) {
                                nfe.printStackTrace();
                            }

                            boolean isAvailable = false;
                            // An item is eligible only when searchPackageInverted over
                            // AppUtils.installedApps returns 1; loadInstalledApps was called at
                            // the start of the scan.
                            int searchResult = AppUtils.searchPackageInverted(AppUtils.installedApps, appProcess.processName);

                            if (searchResult == 1)
                                isAvailable = true;

                            if (isAvailable) {
                                DatabaseHelper databaseHelper = new DatabaseHelper(activity.context);
                                activity.ignoredApps = databaseHelper.getIgnoredApps();

                                // Same ignore-list rule as the service branch: with an empty list
                                // every eligible app is added; otherwise only apps for which the
                                // inverted search does not return 1.
                                if (activity.ignoredApps.size() == 0) {
                                    app.setSelected(true);
                                    activity.processes.add(app);

                                    try {
                                        Thread.sleep(100);
                                        publishProgress(new AppStorageItem[]{app});
                                    } catch (Exception e) {
                                        Log.i("makemachine", e.getMessage());
                                    }
                                } else {
                                    searchResult = AppUtils.searchPackageInverted(activity.ignoredApps, appProcess.processName);

                                    if (searchResult != 1) {
                                        app.setSelected(true);
                                        activity.processes.add(app);

                                        try {
                                            Thread.sleep(100);
                                            publishProgress(new AppStorageItem[]{app});
                                        } catch (Exception e) {
                                            Log.i("makemachine", e.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (tasks != null) {
                    // installedCount is overwritten with the number of running tasks, not the
                    // number of apps that end up added.
                    AppUtils.installedCount = tasks.size();

                    for (int i = 0; i < tasks.size(); i++) {
                        ActivityManager.RunningTaskInfo task = tasks.get(i);
                        Intent intent = new Intent();
                        // The intent only receives the top activity's component and is not used
                        // after this.
                        intent.setComponent(task.topActivity);
                        PackageInfo info = null;
                        try {
                            info = activity.getPackageManager().getPackageInfo(
                                    task.topActivity.getPackageName(), 0);

                        } catch (PackageManager.NameNotFoundException nfe) {
                            nfe.printStackTrace();
                        }
                        // A task whose top activity's package cannot be resolved is skipped.
                        if (info != null) {

                            if (task.topActivity.getPackageName().equalsIgnoreCase("sm.booster.coolermaster")) {
                                continue;
                            }

                            AppStorageItem app = new AppStorageItem();
                            // The task id is stored through setUid for items found through tasks.
                            app.setUid(task.id);
                            // currentName, icon and label are activity fields rather than locals.
                            // If a lookup below fails, the value left from an earlier task stays
                            // in place and is copied into this item.
                            activity.currentName = task.topActivity.getPackageName();
                            app.setPackageName(activity.currentName);

                            try {
                                activity.icon = activity.packageManager.getApplicationIcon(activity.packageManager.getApplicationInfo(
                                        tasks.get(i).topActivity.getPackageName(), PackageManager.GET_META_DATA));

                            } catch (PackageManager.NameNotFoundException nfe) {
                                nfe.printStackTrace();
                            }

                            app.setIcon(activity.icon);

                            try {
                                activity.label = activity.packageManager.getApplicationLabel(activity.packageManager.getApplicationInfo(
                                        tasks.get(i).topActivity.getPackageName(), PackageManager.GET_META_DATA));

                            } catch (PackageManager.NameNotFoundException nfe) {
                                nfe.printStackTrace();
                            }

                            app.setLabel(activity.label.toString());

                            boolean isAvailable = false;
                            // Same installed check as the process loop; the existing comment below
                            // covers the duplicate check.
                            int installedRet = AppUtils.searchPackageInverted(AppUtils.installedApps, task.topActivity.getPackageName());

                            if (installedRet == 1)
                                isAvailable = true;

                            // A task is added unless this item is already in processes.
                            if (isAvailable && !activity.processes.contains(app)) {
                                app.setSelected(true);
                                activity.processes.add(app);
                                try {
                                    Thread.sleep(100);
                                    publishProgress(new AppStorageItem[]{app});
                                } catch (Exception e) {
                                    Log.i("makemachine", e.getMessage());
                                }
                            }
                        }
                    }
                    // As in the service branch, this runs only when the task list is non-null,
                    // followed by the 1.5 s pause.
                    activity.updateMemoryUsage();
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(tag, "ScanTask doInBackground Exception: " + e.getMessage());
        }
        // scanProcesses returns null on every path, so onScanFinished always receives null.
        return null;
    }

    /**
     * This method is invoked when the scan is finished signaling
     * that the scan result is to be delivered to the running list page
     *
     * @param result the result
     */
    protected void onScanFinished(String result) {

        // Runs on the UI thread once scanProcesses has returned, including after the outer catch.
        super.onPostExecute(result);
        try {
            // Clear the scan icon animation
            ((ScanBinding) activity.binding).scanLineImage.clearAnimation();
            ((ScanBinding) activity.binding).scanLineImage.setVisibility(View.GONE);
            // results is cleared and refilled from processes so it holds exactly this scan's
            // items. That same list object is what the sticky post below delivers.
            activity.results.clear();
            activity.results.addAll(activity.processes);

            // Start the list activity and post the list of found processes
            activity.startActivity(new Intent(activity.context, RunningListActivity.class));
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            // A sticky post keeps the list available to subscribers that register later, such as
            // the list activity started above.
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(activity.results);
            // The scan screen closes after handing off, so going back does not return to it.
            activity.finish();
        } catch (Exception e) {
            Log.e(tag, "ScanTask onPostExecute Exception: " + e.getMessage());
        }
    }

    /**
     * This method is used to deliver the progress of the scanning activity
     * to the user display portion of the Scan Activity
     *
     * @param app the scanned apps, the first one is shown
     */
    protected void onScanProgress(AppStorageItem... app) {
        // publishProgress in this class always passes a one-element array, so app[0] is the item
        // just found.
        super.onProgressUpdate(app);
        try {
            AppStorageItem appProgress = app[0];
            // Change the label for the progress
            ((ScanBinding) activity.binding).appNameText.setText(appProgress.getLabel() + "");
            // change the icon for the progress
            ((ScanBinding) activity.binding).appIconImage.setBackgroundDrawable(appProgress.getIcon());

            // Reset the progress view shortly afterwards
            activity.handler.postDelayed(new ScanResetRunnable(this), 200);
        } catch (Exception e) {
            // Failures while updating the label or icon are printed and ignored, so a bad item
            // does not stop later progress updates.
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Entry point on the worker thread; the params are cast and passed through, and
        // scanProcesses does not read them.
        return scanProcesses((String[]) params);
    }

    @Override
    protected void onPostExecute(Object object) {
        // Forwards the null result from scanProcesses to onScanFinished on the UI thread.
        onScanFinished((String) object);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground starts.
        super.onPreExecute();
        try {
            // processes is emptied first so a repeated scan does not keep items from an earlier
            // run, then the scan-line highlight animation starts. onScanFinished clears that
            // animation.
            activity.processes.clear();
            ((ScanBinding) activity.binding).scanLineImage.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.highlight));
        } catch (Exception e) {
            Log.e(tag, "ScanTask onPreExecute() Exception: " + e.getMessage());
        }
    }

    @Override
    protected void onProgressUpdate(Object[] progressValues) {
        // Receives each single-item array passed to publishProgress and forwards it to
        // onScanProgress on the UI thread.
        onScanProgress((AppStorageItem[]) progressValues);
    }
}
