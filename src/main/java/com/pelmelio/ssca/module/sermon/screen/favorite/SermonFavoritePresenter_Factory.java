/*
 * Creates SermonFavoritePresenter instances for dependency injection. It keeps four providers from
 * construction. Each get() builds a new presenter and fills navigator, analyticsManager,
 * dataManager and analyticsHelper from those providers. Every call returns a distinct instance, so
 * any sharing depends on how callers scope this factory.
 */
package com.pelmelio.ssca.module.sermon.screen.favorite;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.navigation.Navigator;
import com.pelmelio.ssca.module.sermon.backend.SermonAnalyticsHelper;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SermonFavoritePresenter_Factory implements
    Factory<SermonFavoritePresenter> {
    public final Provider<Navigator> navigatorProvider;
    public final Provider<AnalyticsManager> analyticsManagerProvider;
    public final Provider<SermonDataManager> dataManagerProvider;
    public final Provider<SermonAnalyticsHelper> analyticsHelperProvider;

    @Override
    public SermonFavoritePresenter get() {
        // Dependencies are assigned as fields after construction, so a presenter created any other
        // way has them all null until they are set.
        SermonFavoritePresenter instance = new SermonFavoritePresenter();
        instance.navigator = navigatorProvider.get();
        instance.analyticsManager = analyticsManagerProvider.get();
        instance.dataManager = dataManagerProvider.get();
        instance.analyticsHelper = analyticsHelperProvider.get();
        return instance;
    }

    /**
     * Providers are stored as given and queried only in get(), so dependencies are resolved per
     * presenter and not when the factory is created.
     */
    public SermonFavoritePresenter_Factory(
        Provider<Navigator> navigatorProvider,
        Provider<AnalyticsManager> analyticsManagerProvider,
        Provider<SermonDataManager> dataManagerProvider,
        Provider<SermonAnalyticsHelper> analyticsHelperProvider) {
        this.navigatorProvider = navigatorProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }
}
