// Stand-in for AdMob's AdView (play-services-ads, not served): an empty frame of the ad's size that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads nothing, unlike AdMob's view.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
