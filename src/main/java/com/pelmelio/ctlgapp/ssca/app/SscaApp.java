/*
 * Application class that supplies the app-wide dependency graph and startup hooks. createComponent
 * builds a DaggerSscaComponent around a new SscaModule bound to this application, and
 * initComponent injects this instance through it. It also registers two generated EventBus
 * subscriber indexes and installs MultiDex once the base context is attached.
 */
package com.pelmelio.ctlgapp.ssca.app;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.fenlanix.framework.core.app.AfxBaseApplication;
import com.fenlanix.framework.core.backend.PushNotificationManager;
import com.pelmelio.ctlgapp.ssca.internal.app.EventBusIndex;
import com.pelmelio.ssca.module.sermon.backend.SotwManager;

import org.greenrobot.eventbus.EventBusBuilder;

public class SscaApp extends AfxBaseApplication<SscaComponent> {

    @Override
    public void initComponent(final SscaComponent component) {
        ((DaggerSscaComponent)component).inject(this);
    }

    @Override
    public void configureEventBus(final EventBusBuilder builder) {
        super.configureEventBus(builder);
        // Indexes are added after the base configuration: one for this app package and one for the
        // shared common module.
        builder.addIndex(new EventBusIndex());
        builder.addIndex(new com.pelmelio.ssca.module.common.EventBusIndex());
    }
    @Override
    public void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, before classes from
        // secondary dex files are loaded.
        MultiDex.install(this);
    }

    public PushNotificationManager pushNotificationManager;

    public SotwManager sotwManager;


    @Override
    public SscaComponent createComponent() {
        return DaggerSscaComponent.builder()
                .sscaModule(new SscaModule(this))
                .build();
    }
}
