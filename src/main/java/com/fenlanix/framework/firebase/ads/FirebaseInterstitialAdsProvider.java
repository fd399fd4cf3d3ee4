/*
 * Wraps a Google InterstitialAd for the shell view. The constructor initializes ads with the app
 * id and creates the ad with the interstitial unit id. isReady() then reports whether a load()
 * call has finished fetching an ad. setListener forwards only the closed event to the caller's
 * listener through AdClosedListener.
 */
package com.fenlanix.framework.firebase.ads;

import com.fenlanix.framework.core.util.AnimationUtilsCompat;

import com.fenlanix.framework.core.ads.InterstitialAdsProvider;
import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.firebase.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FirebaseInterstitialAdsProvider extends InterstitialAdsProvider {

    public final InterstitialAd interstitialAd;

    public FirebaseInterstitialAdsProvider(ShellMvp.View view, int appIdRes) {
        super(view);

        String appId = view.getActivity().getString(appIdRes);
        AnimationUtilsCompat.initializeAds(view.getBaseApplication(), appId);

        interstitialAd = new InterstitialAd(view.getActivity().getApplicationContext());
        interstitialAd.setAdUnitId(view.getActivity().getString(R.string.admob_interstitial_ad_unit_id));
    }

    /**
     * The listener is told when the shown ad is closed.
     */
    public void setListener(InterstitialAdsProvider.AdListener listener) {
        // Each call installs a new wrapper, replacing any listener set before on the ad.
        interstitialAd.setAdListener(new AdClosedListener(this, listener));
    }

    @Override
    public boolean isReady() {
        return interstitialAd.isLoaded();
    }

    @Override
    public void load() {
        AdRequest.Builder builder = new AdRequest.Builder();
        String[] unitIds = this.unitIds;
        // Test devices are added only while enabled is true. The fixed id goes first, and the loop
        // skips it inside unitIds so it is not added twice; for example, unitIds {fixed, "X"} adds
        // the fixed id, then "X". When enabled is false, a plain request is built.
        if (enabled) {
            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            if (unitIds != null && unitIds.length > 0) {
                for (String ad_unit_id : unitIds) {
                    if (!"B3EEABB8EE11C2BE770B684D95219ECB".equals(ad_unit_id)) {
                        builder.addTestDevice(ad_unit_id);
                    }
                }
            }
        }

        AdRequest request = builder.build();
        interstitialAd.loadAd(request);
    }

    /**
     * Relays onAdClosed to the stored listener. Other ad events keep the empty default behaviour
     * of the Google AdListener.
     */
    public static class AdClosedListener extends com.google.android.gms.ads.AdListener {
        public final InterstitialAdsProvider.AdListener listener;

        public AdClosedListener(FirebaseInterstitialAdsProvider provider, InterstitialAdsProvider.AdListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdClosed() {
            this.listener.onAdClosed();
        }
    }
}
