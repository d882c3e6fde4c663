/*
 * Stand-in for Google Mobile Ads (a service that can't be had here): a full-screen ad. There is no
 * ad network, so a request is logged, nothing loads and the listener is never told of an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        // No ad ever loads here, so the listener is never called.
    }

    public void loadAd(AdRequest request) {
        Log.i("InterstitialAd", "Interstitial requested for " + adUnitId + "; no ad network, no ad served");
    }

    public void show() {
        Log.i("InterstitialAd", "No interstitial loaded to show");
    }
}
