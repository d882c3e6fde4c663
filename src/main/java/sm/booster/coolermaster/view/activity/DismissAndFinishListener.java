package sm.booster.coolermaster.view.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler that closes the dialog and then ends the owning activity, so the click
 * leaves the screen rather than just hiding the prompt.
 */
class DismissAndFinishListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    /**
     * Instantiates a new Dismiss and finish listener.
     *
     * @param mainActivity the activity to finish
     */
    DismissAndFinishListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Dismisses the dialog and finishes the activity.
     *
     * @param dialog the dialog that was clicked
     * @param which  the clicked button
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing first detaches the dialog window before the activity is torn down by finish.
        dialog.dismiss();
        activity.finish();
    }
}
