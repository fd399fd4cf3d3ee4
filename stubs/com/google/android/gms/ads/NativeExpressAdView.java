// Stand-in for Google Mobile Ads' NativeExpressAdView (play-services-ads 11.x): an empty frame that
// keeps its size and unit id. There is no ad network here, so a load fills nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class NativeExpressAdView extends FrameLayout {
    AdSize adSize;
    String adUnitId;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // No ad network: the view stays empty.
    }
}
