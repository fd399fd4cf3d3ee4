/*
 * Dagger factory that builds WebResourcePresenter by field injection, taking navigator,
 * analyticsManager and sermonDataManager from their providers.
 */
package com.pelmelio.ssca.module.webresource.screen.web;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.navigation.Navigator;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebResourcePresenter_Factory implements Factory {
    /**
     * Providers are stored, not resolved, so nothing is fetched until get runs.
     */
    public final Provider<Navigator> navigatorProvider;

    public final Provider<AnalyticsManager> analyticsManagerProvider;

    public final Provider<SermonDataManager> sermonDataManagerProvider;

    public WebResourcePresenter_Factory(
            Provider<Navigator> navigatorProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<SermonDataManager> sermonDataManagerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.sermonDataManagerProvider = sermonDataManagerProvider;
    }

    @Override
    public Object get() {
        // Each get call creates a new presenter and pulls one value from each of the three
        // providers, so the provider scopes decide whether those dependencies are shared.
        WebResourcePresenter instance = new WebResourcePresenter();
        instance.navigator = navigatorProvider.get();
        instance.analyticsManager = analyticsManagerProvider.get();
        instance.sermonDataManager = sermonDataManagerProvider.get();
        return instance;
    }
}
