/*
 * Base view model for screens that show a full-screen ad: handleCreate reports the activity's
 * class name as a screen view and builds an interstitial for the configured unit id.
 * loadInterstitial then requests an ad and attaches AdLoadedListener, which shows the ad once it
 * loads.
 */
package sm.booster.coolermaster.ads;

import com.valnerio.mvvmframework.base.BaseViewModel;
import com.valnerio.mvvmframework.navigation.Navigator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import sm.booster.coolermaster.App;
import sm.booster.coolermaster.R;

public abstract class InterstitialAdBase extends BaseViewModel {

    /**
     * Null until handleCreate runs; package-private so AdLoadedListener can show it.
     */
    InterstitialAd interstitialAd;

    public InterstitialAdBase(Navigator navigator) {
        super(navigator);
    }

    @Override
    public void handleCreate() {
        super.handleCreate();

        App.getInstance().sendScreen(getActivity().getClass().getName());

        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getContext().getResources().getString(R.string.interstitial_unit_id));
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
    }

    protected void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdLoadedListener(this));
    }
}
