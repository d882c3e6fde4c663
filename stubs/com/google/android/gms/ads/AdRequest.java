/*
 * Stand-in for Google Mobile Ads (a service that can't be had here): an ad request, built with
 * new AdRequest.Builder().build(). The stand-ins serve no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
