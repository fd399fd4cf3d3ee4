/*
 * Supplies a FirebaseNativeAdsProvider on each get() call. It reads the shell view from the
 * injected provider, passes it with the app id resource to a new provider and null-checks the
 * result before returning it.
 */
package com.fenlanix.framework.firebase;

import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.firebase.ads.FirebaseNativeAdsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseShellModule_ProvideFirebaseNativeAdsProviderFactory implements Factory {
    public final Provider<ShellMvp.View> viewProvider;

    public FirebaseShellModule_ProvideFirebaseNativeAdsProviderFactory(Provider<ShellMvp.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public Object get() {
        ShellMvp.View view = viewProvider.get();
        // A new provider is created per call, with no caching.
        FirebaseNativeAdsProvider provider = new FirebaseNativeAdsProvider(view, R.string.admob_app_id);
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }
}
