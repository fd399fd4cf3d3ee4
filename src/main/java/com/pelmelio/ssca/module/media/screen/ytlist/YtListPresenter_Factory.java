/*
 * Creates YtListPresenter instances for dependency injection. Each get() builds a new presenter
 * and fills its navigator, analytics manager and API facade from the three providers held since
 * construction.
 */
package com.pelmelio.ssca.module.media.screen.ytlist;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.navigation.Navigator;
import com.fenlanix.framework.media.api.YtApiFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YtListPresenter_Factory implements Factory<YtListPresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<YtApiFacade> ytApiFacadeProvider;

  public YtListPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<YtApiFacade> ytApiFacadeProvider) {
    
    this.navigatorProvider = navigatorProvider;
    
    this.analyticsManagerProvider = analyticsManagerProvider;
    
    this.ytApiFacadeProvider = ytApiFacadeProvider;
  }

  @Override
  public YtListPresenter get() {
    // A new presenter is made on every call, and its dependencies are assigned to fields after
    // construction. Whether dependency instances are shared between presenters depends on the
    // providers passed in.
    YtListPresenter instance = new YtListPresenter();
    instance.navigator = navigatorProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.apiFacade = ytApiFacadeProvider.get();
    return instance;
  }
}
