/*
 * Builds SermonSplashPresenter for dependency injection. It keeps providers for the navigator, the
 * analytics manager and the data manager, and each get creates a presenter and fills those three
 * fields from the providers. Because the fields are set after construction, the presenter cannot
 * use them in its constructor.
 */
package com.pelmelio.ssca.module.sermon.screen.splash;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.navigation.Navigator;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SermonSplashPresenter_Factory implements Factory<SermonSplashPresenter> {
  public final Provider<Navigator> navigatorProvider;
  public final Provider<AnalyticsManager> analyticsManagerProvider;
  public final Provider<SermonDataManager> dataManagerProvider;

  public SermonSplashPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SermonDataManager> dataManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SermonSplashPresenter get() {
    // Each call creates a new presenter and asks every provider once.
    SermonSplashPresenter instance = new SermonSplashPresenter();
    instance.navigator = navigatorProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.dataManager = dataManagerProvider.get();
    return instance;
  }
}
