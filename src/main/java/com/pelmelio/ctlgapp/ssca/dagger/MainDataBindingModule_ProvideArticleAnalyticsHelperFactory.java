/*
 * Supplies a SermonAnalyticsHelper wrapped around the AnalyticsManager of the sermon shell
 * component that its provider yields. Each get() call asks that provider once and builds a new
 * helper.
 */
package com.pelmelio.ctlgapp.ssca.dagger;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.sermon.SermonShellComponent;
import com.pelmelio.ssca.module.sermon.backend.SermonAnalyticsHelper;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainDataBindingModule_ProvideArticleAnalyticsHelperFactory implements Factory<SermonAnalyticsHelper> {
  public final Provider<SermonShellComponent> sermonShellProvider;

  public MainDataBindingModule_ProvideArticleAnalyticsHelperFactory(Provider<SermonShellComponent> sermonShellProvider) {
    this.sermonShellProvider = sermonShellProvider;
  }

  @Override
  public SermonAnalyticsHelper get() {
    // The provider's result is cast to the concrete generated SermonShellComponentImpl, because
    // getAnalyticsManager is reached through that class. A provider yielding any other
    // SermonShellComponent type throws ClassCastException here.
    AnalyticsManager analyticsManager = ((DaggerSscaComponent.MainComponentImpl.SermonShellComponentImpl) sermonShellProvider.get())
        .getAnalyticsManager();
    SermonAnalyticsHelper analyticsHelper = new SermonAnalyticsHelper(analyticsManager);
    Preconditions.checkNotNull(analyticsHelper, "Cannot return null from a non-@Nullable @Provides method");
    Preconditions.checkNotNull(analyticsHelper, "Cannot return null from a non-@Nullable @Provides method");
    return analyticsHelper;
  }
}
