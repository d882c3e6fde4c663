/*
 * Handles the rate dialog's positive button: it opens the app's store page, then dismisses the
 * dialog and finishes the main screen.
 */
package sm.booster.coolermaster.view.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MarketRateListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MarketRateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));

        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }

        dialog.dismiss();
        activity.finish();
    }
}
