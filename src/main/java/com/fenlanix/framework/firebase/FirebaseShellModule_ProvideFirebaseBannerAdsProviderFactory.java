/*
 * Supplies a FirebaseBannerAdsProvider on each get() call. It takes the shell view from the
 * injected provider and builds the ads provider with the banner layout and app id resources. It
 * checks that the result is not null before returning it.
 */
package com.fenlanix.framework.firebase;

import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.firebase.ads.FirebaseBannerAdsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseShellModule_ProvideFirebaseBannerAdsProviderFactory implements Factory {
    public final Provider<ShellMvp.View> viewProvider;

    public FirebaseShellModule_ProvideFirebaseBannerAdsProviderFactory(Provider<ShellMvp.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public Object get() {
        ShellMvp.View view = viewProvider.get();
        // A new instance is made on every call, and nothing is cached, so ads are initialized
        // again each time.
        FirebaseBannerAdsProvider provider = new FirebaseBannerAdsProvider(view, R.layout.view_ads_admob_banner,
                R.string.admob_app_id);
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }
}
