/*
 * Passes the context and remote config API straight to AppConfig and fixes the config cache key to
 * SscaConstants.protectedValue.
 */
package com.pelmelio.ctlgapp.ssca.app;

import android.content.Context;

import com.fenlanix.framework.core.app.AppConfig;
import com.fenlanix.framework.core.backend.RemoteConfigApi;

public class SscaConfig extends AppConfig {
    @Override
    public String getCacheKey() {
        return SscaConstants.protectedValue;
    }

    public SscaConfig(Context context, final RemoteConfigApi remoteConfigApi) {
        super(context, remoteConfigApi);
    }
}
