/*
 * Adds nothing to InterstitialAdBase; its constructor only hands the navigator to the base class.
 */
package sm.booster.coolermaster.viewmodel;

import com.valnerio.mvvmframework.navigation.Navigator;

import sm.booster.coolermaster.ads.InterstitialAdBase;

public class CoolingSummaryViewModel extends InterstitialAdBase {
    public CoolingSummaryViewModel(Navigator navigator) {
        super(navigator);
    }
}
