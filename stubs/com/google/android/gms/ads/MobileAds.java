// Stand-in for Google Mobile Ads' MobileAds (play-services-ads 11.x). There is no ad network here, so
// initialising only records the app id.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    static String applicationId;

    public static void initialize(Context context, String applicationCode) {
        applicationId = applicationCode;
    }
}
