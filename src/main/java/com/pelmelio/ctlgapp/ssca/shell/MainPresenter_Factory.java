/*
 * Creates a new MainPresenter on each get() call and fills its navigator and data manager fields
 * from the providers.
 */
package com.pelmelio.ctlgapp.ssca.shell;

import com.fenlanix.framework.core.navigation.Navigator;
import com.pelmelio.ssca.module.sermon.backend.SermonAnalyticsHelper;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> 
{
	public final Provider<Navigator> navigatorProvider;
	public final Provider<SermonDataManager> dataManagerProvider;
	public final Provider<SermonAnalyticsHelper> analyticsHelperProvider;

	public MainPresenter_Factory(
					Provider<Navigator> navigatorProvider,
					Provider<SermonDataManager> dataManagerProvider,
					Provider<SermonAnalyticsHelper> analyticsHelperProvider) 
	{
		this.navigatorProvider = navigatorProvider;
		this.dataManagerProvider = dataManagerProvider;
		this.analyticsHelperProvider = analyticsHelperProvider;
	}

	@Override
	public MainPresenter get() 
	{
		MainPresenter instance = new MainPresenter();
		// Fields are assigned directly after construction, so the returned presenter already holds
		// its navigator and data manager before any caller uses them.
		instance.navigator = navigatorProvider.get();
		instance.dataManager = dataManagerProvider.get();
		// The analytics helper is resolved but not kept by the presenter
		SermonAnalyticsHelper analyticsHelper = analyticsHelperProvider.get();
		return instance;
	}
}
