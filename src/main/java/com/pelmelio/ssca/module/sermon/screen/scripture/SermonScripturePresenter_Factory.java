/*
 * Builds SermonScripturePresenter instances for dependency injection: get() creates the presenter
 * with its no-argument constructor, then fills its navigator, analytics manager, data manager and
 * analytics helper fields from the four providers kept since construction.
 */
package com.pelmelio.ssca.module.sermon.screen.scripture;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.navigation.Navigator;
import com.pelmelio.ssca.module.sermon.backend.SermonAnalyticsHelper;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SermonScripturePresenter_Factory implements Factory<SermonScripturePresenter> {
  public final Provider<Navigator> navigatorProvider;
  public final Provider<AnalyticsManager> analyticsManagerProvider;
  public final Provider<SermonDataManager> sermonDataManagerProvider;
  public final Provider<SermonAnalyticsHelper> sermonAnalyticsHelperProvider;
  public SermonScripturePresenter_Factory(Provider<Navigator> navigatorProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<SermonDataManager> sermonDataManagerProvider, Provider<SermonAnalyticsHelper> sermonAnalyticsHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sermonDataManagerProvider = sermonDataManagerProvider;
    this.sermonAnalyticsHelperProvider = sermonAnalyticsHelperProvider;
  }
  @Override
  public SermonScripturePresenter get() {
    // Each call returns a new presenter and asks every provider again; the fields are assigned
    // only after construction, so the presenter's constructor cannot rely on them.
    SermonScripturePresenter instance = new SermonScripturePresenter();
    instance.navigator = navigatorProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.dataManager = sermonDataManagerProvider.get();
    instance.analyticsHelper = sermonAnalyticsHelperProvider.get();
    return instance;
  }
}
