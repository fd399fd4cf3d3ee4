/*
 * Supplies a FirebaseInterstitialAdsProvider on each get() call. It takes the shell view from the
 * injected provider, passes the app id resource to the new provider and null-checks the result
 * before returning it.
 */
package com.fenlanix.framework.firebase;

import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.firebase.ads.FirebaseInterstitialAdsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseShellModule_ProvideFirebaseInterstitialAdsProviderFactory implements Factory {
    public final Provider<ShellMvp.View> viewProvider;

    public FirebaseShellModule_ProvideFirebaseInterstitialAdsProviderFactory(Provider<ShellMvp.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public Object get() {
        ShellMvp.View view = viewProvider.get();
        // Every call builds a fresh provider and a fresh InterstitialAd.
        FirebaseInterstitialAdsProvider provider = new FirebaseInterstitialAdsProvider(view, R.string.admob_app_id);
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }
}
