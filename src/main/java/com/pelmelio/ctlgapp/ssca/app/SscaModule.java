package com.pelmelio.ctlgapp.ssca.app;

import android.content.Context;

import com.fenlanix.framework.core.app.AfxBaseApplication;
import com.fenlanix.framework.core.app.AppConfig;
import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.app.AppRouter;
import com.fenlanix.framework.core.backend.RemoteConfigApi;

/**
 * Supplies the app's config, router, features and version; SscaApp passes itself in.
 */
public class SscaModule {

    public final AfxBaseApplication application;

    public SscaModule(final SscaApp app) {
        this.application = app;
    }

    public AppConfig provideConfig(Context context, RemoteConfigApi remoteConfigApi) {
        return new SscaConfig(context, remoteConfigApi);
    }

    public AppRouter provideRouter(Context context, AppConfig config) {
        return new SscaRouter(context, config);
    }

    public AppFeatures provideFeatures(Context context) {
        return new SscaFeatures();
    }

    public int provideVersion() {
        // Fixed constant; it is not read from the installed package.
        return 302091;
    }

}
