/*
 * Holds an AnalyticsManager for media code as a public final field and adds no behavior of its
 * own.
 */
package com.fenlanix.framework.media.analytics;

import com.fenlanix.framework.core.backend.AnalyticsManager;

public class MediaAnalyticsHelper {

  public final AnalyticsManager analyticsManager;

  public MediaAnalyticsHelper(AnalyticsManager analyticsManager) {
    this.analyticsManager = analyticsManager;
  }
}
