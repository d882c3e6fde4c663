/*
 * Adds nothing to InterstitialAdBase; its constructor only hands the navigator to the base class.
 */
package sm.booster.coolermaster.cooling;

import com.valnerio.mvvmframework.navigation.Navigator;

import sm.booster.coolermaster.ads.InterstitialAdBase;

public class CoolDownViewModel extends InterstitialAdBase {
    public CoolDownViewModel(Navigator navigator) {
        super(navigator);
    }
}
