/*
 * Dagger factory that creates a MainSettingPresenter with its no-argument constructor and
 * field-injects navigator and analyticsManager from the two providers. Each get returns a new
 * instance and calls each provider once.
 */
package com.pelmelio.ssca.module.setting.screen.main;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainSettingPresenter_Factory implements Factory<MainSettingPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public MainSettingPresenter_Factory(Provider<Navigator> navigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MainSettingPresenter get() {
    MainSettingPresenter instance = new MainSettingPresenter();
    // Injection happens after construction, so these fields are still null inside the presenter's
    // constructor.
    instance.navigator = navigatorProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    return instance;
  }
}
