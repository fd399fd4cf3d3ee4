/*
 * Dagger factory that supplies a MediaAnalyticsHelper by asking the module to build one from the
 * AnalyticsManager its provider returns. Every get call asks the module again, so this factory
 * keeps no instance.
 */
package com.pelmelio.ssca.module.media;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.media.analytics.MediaAnalyticsHelper;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaScreenModule_ProvideMediaAnalyticsHelperFactory implements Factory<MediaAnalyticsHelper> {
  public final MediaScreenModule module;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public MediaScreenModule_ProvideMediaAnalyticsHelperFactory(MediaScreenModule module, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MediaAnalyticsHelper get() {
    MediaAnalyticsHelper helper = module.createAnalyticsHelper(analyticsManagerProvider.get());
    // If the module returns null, this throws a NullPointerException with this message instead of
    // handing null to the injection site.
    Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }
}
