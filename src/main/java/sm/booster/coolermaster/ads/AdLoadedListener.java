/*
 * Shows the owner's interstitial as soon as its ad finishes loading, reaching the ad through the
 * owner's package-private field.
 */
package sm.booster.coolermaster.ads;

import com.google.android.gms.ads.AdListener;

class AdLoadedListener extends AdListener {
    final InterstitialAdBase owner;

    AdLoadedListener(InterstitialAdBase owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        owner.interstitialAd.show();
        super.onAdLoaded();
    }
}
