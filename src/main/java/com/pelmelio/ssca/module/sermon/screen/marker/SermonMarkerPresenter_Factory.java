/*
 * Dagger factory that builds a marker presenter from four providers. Each get call constructs a
 * new presenter and field-injects the navigator, analytics manager and data manager from their
 * providers, so those fields stay unset until get finishes. The analytics helper provider still
 * runs on every call.
 */
package com.pelmelio.ssca.module.sermon.screen.marker;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.navigation.Navigator;
import com.pelmelio.ssca.module.sermon.backend.SermonAnalyticsHelper;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SermonMarkerPresenter_Factory implements Factory<SermonMarkerPresenter> {
	public final Provider<Navigator> navigatorProvider;
	public final Provider<AnalyticsManager> analyticsManagerProvider;
	public final Provider<SermonDataManager> dataManagerProvider;
	public final Provider<SermonAnalyticsHelper> analyticsHelperProvider;

	public SermonMarkerPresenter_Factory(Provider<Navigator> navigatorProvider,
		Provider<AnalyticsManager> analyticsManagerProvider, Provider<SermonDataManager> dataManagerProvider,
		Provider<SermonAnalyticsHelper> analyticsHelperProvider) {

		this.navigatorProvider = navigatorProvider;
		this.analyticsManagerProvider = analyticsManagerProvider;
		this.dataManagerProvider = dataManagerProvider;
		this.analyticsHelperProvider = analyticsHelperProvider;
	}

	@Override public SermonMarkerPresenter get() {
		// The constructor takes no arguments, so every dependency arrives through the field
		// assignments that follow.
		SermonMarkerPresenter instance = new SermonMarkerPresenter();
		instance.navigator = navigatorProvider.get();
		instance.analyticsManager = analyticsManagerProvider.get();
		instance.dataManager = dataManagerProvider.get();
		// The analytics helper is obtained but not kept by the presenter
		SermonAnalyticsHelper analyticsHelper = analyticsHelperProvider.get();
		return instance;
	}
}
