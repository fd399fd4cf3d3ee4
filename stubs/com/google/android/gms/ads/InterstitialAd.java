// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads 11.x). There is no ad network
// here: a load request is answered with "no fill", so the ad is never loaded and never shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    final Context context;
    String adUnitId;
    AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        // Only a loaded ad can be shown, and none ever loads here.
    }
}
