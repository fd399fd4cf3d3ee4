/*
 * Dagger factory that fetches the native ads provider from the Firebase shell component. If the
 * provider is not null, it sets a one-entry test device list and turns test mode off. Every get()
 * repeats that setup on whatever the inner provider returns. A null provider is returned as is, so
 * callers must handle null.
 */
package com.pelmelio.ctlgapp.ssca.dagger;

import com.fenlanix.framework.core.ads.AdsProvider;
import com.fenlanix.framework.firebase.ads.FirebaseNativeAdsProvider;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.backend.ShellBackendComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} which provides the
 * {@code FirebaseNativeAdsProvider} of the Firebase shell component.
 */
public final class MainBackendBindingModule_ProvideNativeAdsProviderFactory implements Factory {
  public final Provider<ShellBackendComponent> componentProvider;

  public MainBackendBindingModule_ProvideNativeAdsProviderFactory(
      Provider<ShellBackendComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public Object get() {
    AdsProvider provider = (FirebaseNativeAdsProvider) ((DaggerSscaComponent.MainComponentImpl.ShellBackendComponentImpl.FirebaseShellComponentImpl) ((DaggerSscaComponent.MainComponentImpl.ShellBackendComponentImpl) componentProvider.get())
        .firebaseShellComponent()).nativeAdsProvider.get();
    // The guard skips both setters for a null provider instead of throwing NullPointerException.
    if (provider != null) {
      provider.setTestDevices(new String[]{"YOUR_TEST_DEVICE_ID"});
      provider.setTestMode(false);
    }
    return provider;
  }
}
