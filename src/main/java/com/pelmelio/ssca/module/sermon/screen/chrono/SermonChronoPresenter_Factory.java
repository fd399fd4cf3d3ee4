/*
 * Builds a new SermonChronoPresenter on each get() call and fills its navigator, analytics
 * manager, data manager and analytics helper from the four providers it holds.
 */
package com.pelmelio.ssca.module.sermon.screen.chrono;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.navigation.Navigator;
import com.pelmelio.ssca.module.sermon.backend.SermonAnalyticsHelper;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SermonChronoPresenter_Factory implements Factory<SermonChronoPresenter> {
  /**
   * The providers are kept rather than resolved once, so each value is fetched only when get()
   * runs.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<SermonDataManager> sermonDataManagerProvider;

  public final Provider<SermonAnalyticsHelper> sermonAnalyticsHelperProvider;

  public SermonChronoPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SermonDataManager> sermonDataManagerProvider,
      Provider<SermonAnalyticsHelper> sermonAnalyticsHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sermonDataManagerProvider = sermonDataManagerProvider;
    this.sermonAnalyticsHelperProvider = sermonAnalyticsHelperProvider;
  }

  @Override
  public SermonChronoPresenter get() {
    // Dependencies are set as fields after the no-argument constructor, so they are not yet
    // available during construction. Each get() asks every provider again, so whether instances
    // are shared depends on the providers' scopes.
    SermonChronoPresenter presenter = new SermonChronoPresenter();
    presenter.navigator = navigatorProvider.get();
    presenter.analyticsManager = analyticsManagerProvider.get();
    presenter.dataManager = sermonDataManagerProvider.get();
    presenter.analyticsHelper = sermonAnalyticsHelperProvider.get();
    return presenter;
  }
}
