/*
 * Builds a SermonReadPresenter by field injection. Every call to get creates a new presenter, asks
 * each provider once, and assigns the results to the presenter's public fields in the order the
 * constructor lists them. The navigator and analyticsManager fields are assigned on the presenter
 * but are not among the fields SermonReadPresenter itself declares. The constructor only stores
 * the eight providers, and no presenter is cached between calls.
 */
package com.pelmelio.ssca.module.sermon.screen.read;

import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.navigation.Navigator;
import com.fenlanix.framework.core.tts.TtsManager;
import com.pelmelio.ssca.module.sermon.api.SermonDownloader;
import com.pelmelio.ssca.module.sermon.backend.SermonAnalyticsHelper;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;

import dagger.internal.Factory;

import in.uncod.android.bypass.Bypass;

import javax.inject.Provider;

public final class SermonReadPresenter_Factory
    implements Factory {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<SermonDataManager> dataManagerProvider;

  public final Provider<SermonAnalyticsHelper> analyticsHelperProvider;

  public final Provider<SermonDownloader> downloaderProvider;

  public final Provider<Bypass> bypassProvider;

  public final Provider<TtsManager> ttsManagerProvider;

  public final Provider<AppFeatures> appFeaturesProvider;

  public SermonReadPresenter_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SermonDataManager> dataManagerProvider,
      Provider<SermonAnalyticsHelper> analyticsHelperProvider,
      Provider<SermonDownloader> downloaderProvider,
      Provider<Bypass> bypassProvider,
      Provider<TtsManager> ttsManagerProvider,
      Provider<AppFeatures> appFeaturesProvider) {  
    this.navigatorProvider = navigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.downloaderProvider = downloaderProvider;
    this.bypassProvider = bypassProvider;
    this.ttsManagerProvider = ttsManagerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public Object get() {  
    // Each get returns a separate presenter, so two callers never share marker, download or TTS
    // state through this factory.
    SermonReadPresenter instance = new SermonReadPresenter();
    instance.navigator = navigatorProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.downloader = downloaderProvider.get();
    instance.bypass = bypassProvider.get();
    // the TtsManager is resolved but not injected into the presenter
    TtsManager ttsManager = ttsManagerProvider.get();
    instance.appFeatures = appFeaturesProvider.get();
    return instance;
  }
}
