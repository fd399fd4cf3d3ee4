package com.fenlanix.framework.core.app;

import android.app.Application;
import android.support.annotation.CallSuper;

import com.fenlanix.framework.core.backend.ProductionCrashTree;
import com.fenlanix.framework.core.dagger.HasShellSubcomponentBuilders;
import com.fenlanix.framework.core.dagger.ShellComponentBuilder;
import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.tts.TtsManager;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.squareup.leakcanary.LeakCanary;

import java.util.Map;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

import timber.log.Timber;

/**
 * Application base that builds the component, log tree and install info in onCreate, in that
 * order.
 */
public abstract class AfxBaseApplication<C extends AppComponent>
        extends Application
        implements HasShellSubcomponentBuilders {

    public Map<Class<? extends ShellMvp.View>, Provider<ShellComponentBuilder>> shellBuilders;

    public C component;
    public AppInstallInfo installInfo;

    public RxSharedPreferences preferences;
    public ProductionCrashTree crashTree;

    public AppFeatures features;
    public AppRouter router;
    public AppConfig config;
    public TtsManager tts;

    @Override
    public ShellComponentBuilder getShellComponentBuilder(Class<? extends ShellMvp.View> viewClass) {
        // Throws NullPointerException when no builder is registered for viewClass, because get()
        // is called on the map result.
        return shellBuilders.get(viewClass).get();
    }

    public abstract C createComponent();

    public abstract void initComponent(C component);

    public AppInstallInfo getInstallInfo() {
        return installInfo;
    }

    public AppConfig getConfig() {
        return config;
    }

    public AppFeatures getFeatures() {
        return features;
    }

    public AppRouter getRouter() {
        return router;
    }

    public Timber.Tree getLogTree() {
        return crashTree;
    }

    public RxSharedPreferences getPreferences() {
        return preferences;
    }

    @CallSuper
    @Override
    public void onCreate() {
        super.onCreate();
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        LeakCanary.install(this);
        AndroidThreeTen.a(this);

        EventBusBuilder builder = EventBus.builder();
        // Subclass configuration runs first, so the settings applied after it take precedence over
        // anything set there.
        configureEventBus(builder);
        builder.d(false);
        builder.b(false);
        builder.a(true);
        builder.c(false);
        builder.b();

        // The component is created and initialised before the log tree is read, because getLogTree
        // returns the crashTree field.
        component = createComponent();
        initComponent(component);

        Timber.Tree tree = getLogTree();
        if (tree != null) {
            Timber.a(tree);
        }

        // Comes last because AppInstallInfo reads getPreferences(), which must be non-null by this
        // point.
        installInfo = createInstallInfo();
    }

    public AppInstallInfo createInstallInfo() {
        return new AppInstallInfo(this);
    }

    /**
     * Overrides should call super so that EventBusIndex stays registered.
     */
    public void configureEventBus(EventBusBuilder builder) {
        builder.addIndex(new EventBusIndex());
    }
}
