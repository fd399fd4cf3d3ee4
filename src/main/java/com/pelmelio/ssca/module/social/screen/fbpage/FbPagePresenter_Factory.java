/*
 * Builds FbPagePresenter instances by field injection. The constructor keeps three providers, and
 * each get call creates a new presenter and fills navigator, analyticsManager and apiFacade from
 * them.
 */
package com.pelmelio.ssca.module.social.screen.fbpage;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.navigation.Navigator;
import com.fenlanix.framework.social.fb.api.FbApiFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FbPagePresenter_Factory implements Factory<FbPagePresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<FbApiFacade> fbApiFacadeProvider;

  public FbPagePresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FbApiFacade> fbApiFacadeProvider) {

    this.navigatorProvider = navigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fbApiFacadeProvider = fbApiFacadeProvider;
  }

  @Override
  public FbPagePresenter get() {

    // A fresh presenter is made on each call; each provider decides whether its dependency is
    // shared.
    FbPagePresenter instance = new FbPagePresenter();

    // The fields are set after construction, so the presenter's constructor cannot use them.
    instance.navigator = navigatorProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.apiFacade = fbApiFacadeProvider.get();

    return instance;
  }
}
