/*
 * Stand-in for Google Mobile Ads (a service that can't be had here): what an ad tells its owner.
 * There is no ad network, so no ad ever loads and onAdLoaded is never called by the stand-ins.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
