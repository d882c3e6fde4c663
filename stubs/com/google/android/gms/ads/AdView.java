/*
 * Stand-in for Google Mobile Ads (a service that can't be had here): a banner view that layouts
 * can hold. There is no ad network, so a request is logged and the banner stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "Banner requested; no ad network, no ad served");
    }
}
