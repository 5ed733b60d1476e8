package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK entry point (an ad service is not rebuilt here): there is no
 * ad network to start.
 */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
