/*
 * Screen module for media screens. Each call makes a new MediaAnalyticsHelper around the analytics
 * manager passed in.
 */
package com.pelmelio.ssca.module.media;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.screen.ScreenModule;
import com.fenlanix.framework.media.analytics.MediaAnalyticsHelper;

@SuppressWarnings("WeakerAccess")
public class MediaScreenModule extends ScreenModule {

  public MediaAnalyticsHelper createAnalyticsHelper(AnalyticsManager analyticsManager) {
    return new MediaAnalyticsHelper(analyticsManager);
  }
}
