/*
 * Dagger factory that builds FontSettingPresenter with its no-argument constructor and then
 * field-injects it from three providers. Each get call creates a new presenter and asks every
 * provider once, so sharing of the injected objects depends on the providers passed in.
 */
package com.pelmelio.ssca.module.setting.screen.font;

import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FontSettingPresenter_Factory implements Factory<FontSettingPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<AppFeatures> appFeaturesProvider;

  public FontSettingPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<AppFeatures> appFeaturesProvider) {
    this.navigatorProvider = navigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public FontSettingPresenter get() {
    // The fields are assigned only after construction, so navigator, analyticsManager and features
    // are still null inside the presenter's constructor.
    FontSettingPresenter instance = new FontSettingPresenter();
    instance.navigator = navigatorProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.features = appFeaturesProvider.get();
    return instance;
  }
}
