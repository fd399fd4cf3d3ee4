/*
 * Holds the application and acts as the factory for this app's config, router and feature set,
 * returning a new SscaConfig, SscaRouter or SscaFeatures on each call. SscaApp.createComponent
 * passes a new instance to the component builder.
 */
package com.pelmelio.ctlgapp.ssca.app;

import android.content.Context;

import com.fenlanix.framework.core.app.AfxBaseApplication;
import com.fenlanix.framework.core.app.AppConfig;
import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.app.AppRouter;
import com.fenlanix.framework.core.backend.RemoteConfigApi;

public class SscaModule<T extends AfxBaseApplication> {

    public final AfxBaseApplication application;

    public SscaModule(final SscaApp app) {
        this.application = app;
    }

    public AppConfig createConfig(Context context, RemoteConfigApi remoteConfigApi) {
        return new SscaConfig(context, remoteConfigApi);
    }

    public AppRouter createRouter(Context context, AppConfig config) {
        return new SscaRouter(context, config);
    }

    /**
     * The context argument is ignored, because SscaFeatures takes no constructor arguments.
     */
    public AppFeatures createFeatures(Context context) {
        return new SscaFeatures();
    }

    public int getVersion() {
        return 302091;
    }

}
