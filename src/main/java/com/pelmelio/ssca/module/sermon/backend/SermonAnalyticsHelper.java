/*
 * Logs an "open_sermon" Firebase Analytics event whose bundle carries the content type "sermon"
 * and the sermon's title and number as item name and id. The AnalyticsManager must be a
 * FirebaseAnalyticsManager, because logOpenSermon casts it to reach its analytics field; any other
 * implementation throws ClassCastException.
 */
package com.pelmelio.ssca.module.sermon.backend;

import android.os.Bundle;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.firebase.analytics.FirebaseAnalyticsManager;
import com.pelmelio.ssca.module.sermon.data.entity.Sermon;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SermonAnalyticsHelper {
  public final AnalyticsManager analyticsManager;

  public SermonAnalyticsHelper(AnalyticsManager analyticsManager) {
    this.analyticsManager = analyticsManager;
  }

  public void logOpenSermon(Sermon sermon) {
    Bundle bundle = new Bundle();
    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "sermon");
    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sermon.title());
    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, sermon.number());

    ((FirebaseAnalyticsManager) analyticsManager).analytics.logEvent("open_sermon", bundle);
  }
}
