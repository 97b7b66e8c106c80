// Stand-in for AdMob's MobileAds (play-services-ads, not served): starts nothing, so no ad request leaves the app.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
