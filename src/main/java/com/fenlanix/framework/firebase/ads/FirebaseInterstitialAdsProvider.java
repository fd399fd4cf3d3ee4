package com.fenlanix.framework.firebase.ads;

import android.support.graphics.drawable.AnimationUtilsCompat;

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
        AnimationUtilsCompat.b(view.getApplication2(), appId);

        interstitialAd = new InterstitialAd(view.getActivity().getApplicationContext());
        interstitialAd.a(view.getActivity().getString(R.string.admob_interstitial_ad_unit_id));
    }

    @Override
    public boolean isReady() {
        return interstitialAd.a.a();
    }

    @Override
    public void show() {
        AdRequest.Builder builder = new AdRequest.Builder();
        String[] unitIds = this.unitIds;
        // Without enabled, an empty request is still built and handed on. With it, the fixed id
        // goes in first and the loop skips it, so it is never added twice.
        if (enabled) {
            builder.a.a("B3EEABB8EE11C2BE770B684D95219ECB");
            // A null or empty unitIds adds nothing beyond the fixed id.
            if (unitIds != null && unitIds.length > 0) {
                for (String ad_unit_id : unitIds) {
                    if (!"B3EEABB8EE11C2BE770B684D95219ECB".equals(ad_unit_id)) {
                        builder.a.a(ad_unit_id);
                    }
                }
            }
        }

        AdRequest request = builder.a();
        interstitialAd.a.a(request.a);
    }
}
