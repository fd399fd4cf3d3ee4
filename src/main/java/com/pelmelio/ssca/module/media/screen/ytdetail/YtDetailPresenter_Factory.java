/*
 * A Dagger factory: each get call constructs a new YtDetailPresenter and then sets its four
 * dependency fields from the matching providers. Whether those dependencies are new or shared
 * depends on each provider's scope, not on this class. Because the fields are assigned after
 * construction, they are still unset while the presenter's constructor runs.
 */
package com.pelmelio.ssca.module.media.screen.ytdetail;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.navigation.Navigator;
import com.fenlanix.framework.media.analytics.MediaAnalyticsHelper;
import com.fenlanix.framework.media.api.YtApiFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YtDetailPresenter_Factory implements Factory<YtDetailPresenter> {
	public final Provider<Navigator> navigatorProvider;
	public final Provider<AnalyticsManager> analyticsManagerProvider;
	public final Provider<YtApiFacade> ytApiFacadeProvider;
	public final Provider<MediaAnalyticsHelper> mediaAnalyticsHelperProvider;

	/**
	 * Holds the providers without calling them; nothing is resolved until get.
	 */
	public YtDetailPresenter_Factory(Provider<Navigator> navigatorProvider,
									 Provider<AnalyticsManager> analyticsManagerProvider,
									 Provider<YtApiFacade> ytApiFacadeProvider,
									 Provider<MediaAnalyticsHelper> mediaAnalyticsHelperProvider) {
		this.navigatorProvider = navigatorProvider;
		this.analyticsManagerProvider = analyticsManagerProvider;
		this.ytApiFacadeProvider = ytApiFacadeProvider;
		this.mediaAnalyticsHelperProvider = mediaAnalyticsHelperProvider;
	}

	@Override
	public YtDetailPresenter get() {
		YtDetailPresenter instance =
				new YtDetailPresenter();
		// Each provider is called once per get, in a fixed order: navigator, analytics manager,
		// api facade, analytics helper.
		instance.navigator = navigatorProvider.get();
		instance.analyticsManager = analyticsManagerProvider.get();
		instance.apiFacade = ytApiFacadeProvider.get();
		instance.analyticsHelper = mediaAnalyticsHelperProvider.get();
		return instance;
	}
}
