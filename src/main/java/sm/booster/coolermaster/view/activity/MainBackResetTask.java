/*
 * Clears MainActivity's back-press flag, so the next back press shows the exit toast again instead
 * of closing.
 */
package sm.booster.coolermaster.view.activity;

class MainBackResetTask implements Runnable {
    final MainActivity activity;

    MainBackResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
