package sm.booster.coolermaster.view.activity;

import sm.booster.coolermaster.databinding.ScanBinding;

/**
 * Clears the label and icon that a progress update showed, running 200 ms after each update.
 */
class ScanResetRunnable implements Runnable {
    final ScanTask task;

    ScanResetRunnable(ScanTask scanTask) {
        // The task is kept so the runnable can reach its activity's binding.
        task = scanTask;
    }

    /**
     * Reset process label UI elements so as to be prepared for another
     * display of progressive label/icon in the scanning process or otherwise.
     */
    @Override
    public void run() {
        ((ScanBinding) task.activity.binding).appNameText.setText("");
        ((ScanBinding) task.activity.binding).appIconImage.setBackgroundDrawable(null);
    }
}
