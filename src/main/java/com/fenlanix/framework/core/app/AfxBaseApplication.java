/*
 * Base Application that wires app-wide services at process start. onCreate returns early in the
 * leak-analysis process. Otherwise it sets up leak detection, date-time data and the default
 * EventBus, then asks the subclass to create and initialize the dependency component. After that
 * it plants the log tree and records install info last. The services held in the public fields are
 * exposed through getters, and getShellComponentBuilder looks up a per-view builder provider in
 * the injected map.
 */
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

public abstract class AfxBaseApplication<C extends AppComponent>
        extends Application
        implements HasShellSubcomponentBuilders {

    public Map<Class<? extends ShellMvp.View>, Provider<? extends ShellComponentBuilder>> shellComponentBuilders;

    public C component;
    public AppInstallInfo installInfo;

    public RxSharedPreferences sharedPrefs;
    public ProductionCrashTree crashTree;

    public AppFeatures appFeatures;
    public AppRouter appRouter;
    public AppConfig appConfig;
    public TtsManager ttsManager;

    @Override
    public ShellComponentBuilder getShellComponentBuilder(Class<? extends ShellMvp.View> viewClass) {
        // An unregistered view class makes the map return null, so this line throws
        // NullPointerException.
        return shellComponentBuilders.get(viewClass).get();
    }

    public abstract C createComponent();

    public abstract void initComponent(C component);

    public AppInstallInfo getInstallInfo() {
        return installInfo;
    }

    public AppConfig getConfig() {
        return appConfig;
    }

    public AppFeatures getFeatures() {
        return appFeatures;
    }

    public AppRouter getRouter() {
        return appRouter;
    }

    public Timber.Tree getLogTree() {
        return crashTree;
    }

    public RxSharedPreferences getPreferences() {
        return sharedPrefs;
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
        AndroidThreeTen.init(this);

        // The bus is installed here, before createComponent, because installDefaultEventBus fails
        // if EventBus.getDefault was already called, and AppFeatures registers on the default bus
        // in its constructor.
        EventBusBuilder builder = EventBus.builder();
        configureEventBus(builder);
        // configureEventBus runs first, so these four settings always win over any values an
        // override sets for them.
        builder.throwSubscriberException(false);
        builder.logNoSubscriberMessages(false);
        builder.logSubscriberExceptions(true);
        builder.sendNoSubscriberEvent(false);
        builder.installDefaultEventBus();

        component = createComponent();
        initComponent(component);

        // This is null unless crashTree has been assigned by now; a null tree is simply not
        // planted.
        Timber.Tree tree = getLogTree();
        if (tree != null) {
            Timber.plant(tree);
        }

        // It is created last because AppInstallInfo reads getPreferences in its constructor, so
        // sharedPrefs must already be assigned.
        installInfo = createInstallInfo();
    }

    public AppInstallInfo createInstallInfo() {
        return new AppInstallInfo(this);
    }

    /**
     * Overrides should call super to keep the generated subscriber index.
     */
    public void configureEventBus(EventBusBuilder builder) {
        builder.addIndex(new EventBusIndex());
    }
}
