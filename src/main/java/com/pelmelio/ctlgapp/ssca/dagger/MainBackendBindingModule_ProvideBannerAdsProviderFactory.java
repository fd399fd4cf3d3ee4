/*
 * Dagger factory that returns the banner ads provider held by the Firebase shell component of the
 * current ShellBackendComponent, without configuring it. Unlike the interstitial and native
 * factories, it sets no test devices or test mode. It also does no null check, so a null from the
 * inner provider is returned as is.
 */
package com.pelmelio.ctlgapp.ssca.dagger;

import com.fenlanix.framework.firebase.ads.FirebaseBannerAdsProvider;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.backend.ShellBackendComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} which provides the
 * {@code FirebaseBannerAdsProvider} of the Firebase shell component.
 */
public final class MainBackendBindingModule_ProvideBannerAdsProviderFactory implements Factory {
  public final Provider<ShellBackendComponent> componentProvider;

  public MainBackendBindingModule_ProvideBannerAdsProviderFactory(
      Provider<ShellBackendComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public Object get() {
    return (FirebaseBannerAdsProvider) ((DaggerSscaComponent.MainComponentImpl.ShellBackendComponentImpl.FirebaseShellComponentImpl) ((DaggerSscaComponent.MainComponentImpl.ShellBackendComponentImpl) componentProvider.get())
        .firebaseShellComponent()).bannerAdsProvider.get();
  }
}
