// Stand-in for Google Mobile Ads' AdView (play-services-ads 11.x), the banner inflated from a
// layout: an empty frame. There is no ad network here, so a load fills nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // No ad network: the banner stays empty.
    }
}
