package sm.booster.coolermaster.view.activity;

import sm.booster.coolermaster.databinding.RunningListBinding;

/**
 * Posted task that fills the running list progress view.
 */
class RunningListProgressRunnable implements Runnable {

    final RunningListActivity activity;

    /**
     * Instantiates a new Running list progress runnable.
     *
     * @param runningListActivity the running list activity
     */
    RunningListProgressRunnable(RunningListActivity runningListActivity) {
        // The runnable holds the activity until it runs, so it should not be posted with a long
        // delay.
        activity = runningListActivity;
    }

    /**
     * Sets the progress view to its full value.
     */
    @Override
    public void run() {
        ((RunningListBinding) activity.binding).waveView.setProgressValue(100);
    }

}
