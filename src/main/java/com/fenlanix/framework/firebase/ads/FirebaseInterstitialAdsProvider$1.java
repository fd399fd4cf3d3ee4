package com.fenlanix.framework.firebase.ads;

import com.fenlanix.framework.core.ads.InterstitialAdsProvider;
import com.google.android.gms.ads.AdListener;

public class FirebaseInterstitialAdsProvider$1 extends AdListener {
    public final InterstitialAdsProvider.AdListener listener;

    public FirebaseInterstitialAdsProvider$1(FirebaseInterstitialAdsProvider provider, InterstitialAdsProvider.AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        this.listener.onAdClosed();
    }
}
