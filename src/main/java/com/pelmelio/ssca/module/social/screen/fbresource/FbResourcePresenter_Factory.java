/*
 * Builds FbResourcePresenter instances by field injection: each get call creates a new presenter
 * and fills navigator, analyticsManager and sermonDataManager from the three providers kept by the
 * constructor.
 */
package com.pelmelio.ssca.module.social.screen.fbresource;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.navigation.Navigator;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FbResourcePresenter_Factory implements Factory<FbResourcePresenter> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<SermonDataManager> sermonDataManagerProvider;

  public FbResourcePresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SermonDataManager> sermonDataManagerProvider) {

    this.navigatorProvider = navigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sermonDataManagerProvider = sermonDataManagerProvider;
  }

  @Override
  public FbResourcePresenter get() {

    // One new presenter is made per call; whether the dependencies are shared depends on each
    // provider.
    FbResourcePresenter instance = new FbResourcePresenter();

    instance.navigator = navigatorProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    // fetchList reads its database through sermonDataManager, so this assignment must happen
    // before the presenter fetches.
    instance.sermonDataManager = sermonDataManagerProvider.get();

    return instance;
  }
}
