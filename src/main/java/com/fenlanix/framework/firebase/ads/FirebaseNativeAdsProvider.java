/*
 * Places native express ads into a RecyclerView through ad pools. The constructor initializes ads
 * with the app id. FirebaseAdPoolBuilder.build() creates a FirebaseAdPool, whose fillView makes
 * one NativeExpressAdView per call, optionally wraps it, stores it in views and then requests an
 * ad. Pools and builders are inner classes, so they read this provider's enabled flag and unitIds.
 */
package com.fenlanix.framework.firebase.ads;

import android.content.Context;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlanix.framework.core.ads.NativeAdsProvider;
import com.fenlanix.framework.core.mvp.ShellMvp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

public class FirebaseNativeAdsProvider extends NativeAdsProvider {

    public FirebaseNativeAdsProvider(ShellMvp.View view, int appIdRes) {
        super(view);

        // Unlike the other providers, the app id is read through getBaseApplication rather than the
        // activity.
        String appId = view.getBaseApplication().getString(appIdRes);
        AnimationUtilsCompat.initializeAds(view.getBaseApplication(), appId);
    }

    public class FirebaseAdPool extends AbsAdPool {

        public FirebaseAdPool(FirebaseAdPoolBuilder builder) {
            super(builder);
        }

        @Override
        public void fillView(ViewGroup parentView) {
            Context context = parentView.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewGroup containerView = null;
            // A start (layout) of 0 means no wrapper, and the bare ad view is stored instead.
            if (start != 0) {
                // attachToRoot is false, so the container is not added to parentView here; it only
                // enters views.
                containerView = (ViewGroup) inflater.inflate(start, parentView, false);
            }

            NativeExpressAdView adv = new NativeExpressAdView(context);
            // Both branches yield frequency itself, which is used as the width. For example, 320
            // gives a width of 320, and FULL_WIDTH stays FULL_WIDTH.
            int adWidth = frequency == AdSize.FULL_WIDTH ? AdSize.FULL_WIDTH : frequency;
            // In the same way, cacheDuration becomes the height, and AUTO_HEIGHT passes through
            // unchanged.
            int adHeight = cacheDuration == AdSize.AUTO_HEIGHT ? AdSize.AUTO_HEIGHT : cacheDuration;

            adv.setAdSize(new AdSize(adWidth, adHeight));
            adv.setAdUnitId(placementId);

            if (containerView != null) {
                containerView.addView(adv);
                views.add(containerView);
            } else {
                views.add(adv);
            }

            // The ad is requested only after its view has been stored in views.
            requestAd(adv);
        }

        public final void requestAd(NativeExpressAdView adv) {
            AdRequest.Builder builder = new AdRequest.Builder();
            final String[] unitIds = FirebaseNativeAdsProvider.this.unitIds;
            // This follows the interstitial rule: when enabled is set, the fixed id plus each
            // other unitIds entry become test devices. Otherwise the request is plain.
            if (FirebaseNativeAdsProvider.this.enabled) {
                builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

                if (unitIds != null && unitIds.length > 0) {
                    for (String ad_unit_id : unitIds) {
                        if (!"B3EEABB8EE11C2BE770B684D95219ECB".equals(ad_unit_id)) {
                            builder.addTestDevice(ad_unit_id);
                        }
                    }
                }
            }

            adv.loadAd(builder.build());
        }
    }

    public class FirebaseAdPoolBuilder extends AdPoolBuilder {

        public FirebaseAdPoolBuilder(RecyclerView recyclerView, String placementId) {
            super(recyclerView, placementId);
        }

        @Override
        public AdPool build() {
            // Every build() returns a new pool made from this builder's settings.
            return new FirebaseAdPool(this);
        }
    }
}
