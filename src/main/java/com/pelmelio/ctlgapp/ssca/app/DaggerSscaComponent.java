/*
 * Wires the application's object graph as a root component plus nested per-activity and per-screen
 * components, all built from Dagger providers. The root's initialize assigns app-wide providers,
 * most of them memoized. Its inject copies their values into SscaApp, together with a builder
 * provider for the MainActivity shell component. Each MainComponentImpl is built from that builder
 * once a ShellModule is supplied; it holds its own memoized shell providers and, when it injects
 * MainActivity, hands over a map of screen-component builders keyed by component interface. Nested
 * components are inner classes, so they read the enclosing components' provider fields directly,
 * which lets screen presenters share the shell's navigator and analytics objects and the root's
 * data manager. Builder.sscaModule must be called before build, and each initialize assigns a
 * provider before any later provider that consumes it.
 */
package com.pelmelio.ctlgapp.ssca.app;

import android.content.Context;

import com.fenlanix.framework.core.ads.BannerAdsProvider;
import com.fenlanix.framework.core.ads.InterstitialAdsProvider;
import com.fenlanix.framework.core.ads.NativeAdsProvider;
import com.fenlanix.framework.core.app.AfxBaseApplication;
import com.fenlanix.framework.core.app.AppConfig;
import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.app.AppModule_ProvideAppConfigFactory;
import com.fenlanix.framework.core.app.AppModule_ProvideAppFeaturesFactory;
import com.fenlanix.framework.core.app.AppModule_ProvideAppRouterFactory;
import com.fenlanix.framework.core.app.AppModule_ProvideAppVersionFactory;
import com.fenlanix.framework.core.app.AppModule_ProvideApplicationFactory;
import com.fenlanix.framework.core.app.AppModule_ProvideSharedPrefsFactory;
import com.fenlanix.framework.core.app.AppModule_ProvideTtsManagerFactory;
import com.fenlanix.framework.core.app.AppRouter;
import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.backend.ProductionCrashTree;
import com.fenlanix.framework.core.backend.PushNotificationManager;
import com.fenlanix.framework.core.backend.RemoteConfigApi;
import com.fenlanix.framework.core.billing.BillingManager;
import com.fenlanix.framework.core.container.ContainerCoordinator;
import com.fenlanix.framework.core.container.ContainerCoordinator_Factory;
import com.fenlanix.framework.core.dagger.ShellComponentBuilder;
import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.navigation.Navigator;
import com.fenlanix.framework.core.rater.RateMyApp;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.core.shell.ShellModule;
import com.fenlanix.framework.core.shell.ShellModule_ProvideActivityFactory;
import com.fenlanix.framework.core.shell.ShellModule_ProvideBillingManagerFactory;
import com.fenlanix.framework.core.shell.ShellModule_ProvideNavigatorFactory;
import com.fenlanix.framework.core.shell.ShellModule_ProvideRateMyAppFactory;
import com.fenlanix.framework.core.shell.ShellModule_ProvideShellViewInterfaceFactory;
import com.fenlanix.framework.core.tts.TtsManager;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import com.fenlanix.framework.firebase.FirebaseAppComponent;
import com.fenlanix.framework.firebase.FirebaseShellComponent;
import com.fenlanix.framework.firebase.FirebaseShellModule_ProvideFirebaseBannerAdsProviderFactory;
import com.fenlanix.framework.firebase.FirebaseShellModule_ProvideFirebaseInterstitialAdsProviderFactory;
import com.fenlanix.framework.firebase.FirebaseShellModule_ProvideFirebaseNativeAdsProviderFactory;
import com.fenlanix.framework.firebase.ads.FirebaseBannerAdsProvider;
import com.fenlanix.framework.firebase.ads.FirebaseInterstitialAdsProvider;
import com.fenlanix.framework.firebase.ads.FirebaseNativeAdsProvider;
import com.fenlanix.framework.firebase.crash.FirebaseCrashTree;
import com.fenlanix.framework.media.analytics.MediaAnalyticsHelper;
import com.fenlanix.framework.media.api.YtApiFacade;
import com.fenlanix.framework.social.fb.api.FbApiFacade;
import com.pelmelio.ctlgapp.ssca.dagger.AppBackendBindingModule_ProvideProductionCrashTreeFactory;
import com.pelmelio.ctlgapp.ssca.dagger.AppBackendBindingModule_ProvidePushNotificationManagerFactory;
import com.pelmelio.ctlgapp.ssca.dagger.AppBackendBindingModule_ProvideRemoteConfigApiFactory;
import com.pelmelio.ctlgapp.ssca.dagger.AppBackendBindingModule_ProvideSotwManagerFactory;
import com.pelmelio.ctlgapp.ssca.dagger.AppDataBindingModule_ProvideArticleDataComponentFactory;
import com.pelmelio.ctlgapp.ssca.dagger.AppDataBindingModule_ProvideArticleDataManagerFactory;
import com.pelmelio.ctlgapp.ssca.dagger.MainBackendBindingModule_ProvideAnalyticsManagerFactory;
import com.pelmelio.ctlgapp.ssca.dagger.MainBackendBindingModule_ProvideBackendComponentFactory;
import com.pelmelio.ctlgapp.ssca.dagger.MainBackendBindingModule_ProvideBannerAdsProviderFactory;
import com.pelmelio.ctlgapp.ssca.dagger.MainBackendBindingModule_ProvideInterstitialAdsProviderFactory;
import com.pelmelio.ctlgapp.ssca.dagger.MainBackendBindingModule_ProvideNativeAdsProviderFactory;
import com.pelmelio.ctlgapp.ssca.dagger.MainDataBindingModule_ProvideArticleAnalyticsHelperFactory;
import com.pelmelio.ctlgapp.ssca.dagger.MainDataBindingModule_ProvideArticleDataComponentFactory;
import com.pelmelio.ctlgapp.ssca.dagger.MainScreenBindingModule;
import com.pelmelio.ctlgapp.ssca.shell.MainActivity;
import com.pelmelio.ctlgapp.ssca.shell.MainComponent;
import com.pelmelio.ctlgapp.ssca.shell.MainPresenter;
import com.pelmelio.ctlgapp.ssca.shell.MainPresenter_Factory;
import com.pelmelio.ssca.module.backend.AppBackendComponent;
import com.pelmelio.ssca.module.backend.ShellBackendComponent;
import com.pelmelio.ssca.module.media.MediaScreenComponent;
import com.pelmelio.ssca.module.media.MediaScreenModule;
import com.pelmelio.ssca.module.media.MediaScreenModule_ProvideMediaAnalyticsHelperFactory;
import com.pelmelio.ssca.module.media.MediaScreenModule_ProvideYtApiFacadeFactory;
import com.pelmelio.ssca.module.media.screen.ytdetail.YtDetailPresenter;
import com.pelmelio.ssca.module.media.screen.ytdetail.YtDetailPresenter_Factory;
import com.pelmelio.ssca.module.media.screen.ytlist.YtListPresenter;
import com.pelmelio.ssca.module.media.screen.ytlist.YtListPresenter_Factory;
import com.pelmelio.ssca.module.sermon.SermonScreenComponent;
import com.pelmelio.ssca.module.sermon.SermonScreenModule_ProvideBypassFactory;
import com.pelmelio.ssca.module.sermon.SermonScreenModule_ProvideSermonDownloaderFactory;
import com.pelmelio.ssca.module.sermon.SermonShellComponent;
import com.pelmelio.ssca.module.sermon.api.SermonDownloader;
import com.pelmelio.ssca.module.sermon.backend.SermonAnalyticsHelper;
import com.pelmelio.ssca.module.sermon.backend.SotwManager;
import com.pelmelio.ssca.module.sermon.data.SermonAppDataComponent;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.db.SermonDbHelper;
import com.pelmelio.ssca.module.sermon.screen.alpha.SermonAlphaPresenter;
import com.pelmelio.ssca.module.sermon.screen.alpha.SermonAlphaPresenter_Factory;
import com.pelmelio.ssca.module.sermon.screen.chrono.SermonChronoPresenter;
import com.pelmelio.ssca.module.sermon.screen.chrono.SermonChronoPresenter_Factory;
import com.pelmelio.ssca.module.sermon.screen.favorite.SermonFavoritePresenter;
import com.pelmelio.ssca.module.sermon.screen.favorite.SermonFavoritePresenter_Factory;
import com.pelmelio.ssca.module.sermon.screen.marker.SermonMarkerPresenter;
import com.pelmelio.ssca.module.sermon.screen.marker.SermonMarkerPresenter_Factory;
import com.pelmelio.ssca.module.sermon.screen.read.SermonReadPresenter;
import com.pelmelio.ssca.module.sermon.screen.read.SermonReadPresenter_Factory;
import com.pelmelio.ssca.module.sermon.screen.scripture.SermonScripturePresenter;
import com.pelmelio.ssca.module.sermon.screen.scripture.SermonScripturePresenter_Factory;
import com.pelmelio.ssca.module.sermon.screen.splash.SermonSplashPresenter;
import com.pelmelio.ssca.module.sermon.screen.splash.SermonSplashPresenter_Factory;
import com.pelmelio.ssca.module.setting.SettingScreenComponent;
import com.pelmelio.ssca.module.setting.screen.font.FontSettingPresenter;
import com.pelmelio.ssca.module.setting.screen.font.FontSettingPresenter_Factory;
import com.pelmelio.ssca.module.setting.screen.main.MainSettingPresenter;
import com.pelmelio.ssca.module.setting.screen.main.MainSettingPresenter_Factory;
import com.pelmelio.ssca.module.social.SocialScreenComponent;
import com.pelmelio.ssca.module.social.SocialScreenModule_ProvideFbApiFacadeFactory;
import com.pelmelio.ssca.module.social.screen.fbpage.FbPagePresenter;
import com.pelmelio.ssca.module.social.screen.fbpage.FbPagePresenter_Factory;
import com.pelmelio.ssca.module.social.screen.fbresource.FbResourcePresenter;
import com.pelmelio.ssca.module.social.screen.fbresource.FbResourcePresenter_Factory;
import com.pelmelio.ssca.module.unlocker.UnlockerScreenComponent;
import com.pelmelio.ssca.module.unlocker.screen.premium.PremiumUnlockerPresenter;
import com.pelmelio.ssca.module.unlocker.screen.premium.PremiumUnlockerPresenter_Factory;
import com.pelmelio.ssca.module.webresource.WebResourceScreenComponent;
import com.pelmelio.ssca.module.webresource.screen.web.WebResourcePresenter;
import com.pelmelio.ssca.module.webresource.screen.web.WebResourcePresenter_Factory;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import in.uncod.android.bypass.Bypass;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component: one instance normally lives for the whole application, and every provider field
 * below is shared by all shell and screen components created from it through inner-class access.
 */
public final class DaggerSscaComponent implements SscaComponent {
  /**
   * Wrapped in DoubleCheck, so the module's application factory runs at most once and every
   * context-consuming provider in all nested components receives that same object.
   */
  public Provider<Context> contextProvider;
  public Provider<RemoteConfigApi> remoteConfigApiProvider;
  /**
   * Not memoized: each get() returns a brand-new builder, so caching for the backend bindings
   * below comes only from their DoubleCheck wrappers.
   */
  public Provider<AppBackendComponent.Builder> appBackendComponentBuilderProvider;
  public Provider<AppConfig> appConfigProvider;
  public Provider<AppRouter> appRouterProvider;
  public Provider<AppFeatures> appFeaturesProvider;
  public Provider<RxSharedPreferences> sharedPrefsProvider;
  public Provider<TtsManager> ttsManagerProvider;
  public Provider<ProductionCrashTree> productionCrashTreeProvider;
  public Provider<SotwManager> sotwManagerProvider;
  public Provider<PushNotificationManager> pushNotificationManagerProvider;
  /**
   * Read by each MainComponentImpl when it builds its rate-my-app provider, so every activity
   * graph sees the same cached version value.
   */
  public Provider<Integer> appVersionProvider;
  public Provider<SermonAppDataComponent.Builder> sermonAppDataComponentBuilderProvider;
  /**
   * Memoized with SingleCheck, so the data manager provider consumes one data component rather
   * than building one per lookup (barring concurrent first calls).
   */
  public Provider<SermonAppDataComponent> sermonAppDataComponentProvider;
  public Provider<SermonDataManager> sermonDataManagerProvider;
  /**
   * Handed to the application inside the shell-builder map; since each get() makes a new
   * MainComponentBuilder, each activity can build its own independent shell graph.
   */
  public Provider<MainComponent.Builder> mainComponentBuilderProvider;

  /**
   * Builder.build() is the path that checks module is set before this runs; all provider wiring
   * happens in initialize.
   */
  public DaggerSscaComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: callers chain sscaModule(...) and then build() on the returned builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck memoizes with locking: the first get() runs the module factory and caches the
    // result, and later calls from any thread return that cached instance.
    this.contextProvider = DoubleCheck.provider(new AppModule_ProvideApplicationFactory<>(builder.module));

    // Anonymous provider that allocates a fresh AppBackendComponentBuilder per call; the four
    // backend bindings below receive this provider rather than a built component.
    this.appBackendComponentBuilderProvider = new Provider<AppBackendComponent.Builder>() {
      
      public AppBackendComponent.Builder get() {
        return new AppBackendComponentBuilder();
      }
    };
    
    // The remote config binding is resolved through the backend component builder; being
    // DoubleCheck-wrapped, only its first get() does that work.
    this.remoteConfigApiProvider = DoubleCheck.provider(new AppBackendBindingModule_ProvideRemoteConfigApiFactory(appBackendComponentBuilderProvider));

    // App config depends on remote config, so the first appConfigProvider.get() (made by inject at
    // 216) also triggers creation of the context and the remote config API.
    this.appConfigProvider = DoubleCheck.provider(new AppModule_ProvideAppConfigFactory<>(builder.module, contextProvider, remoteConfigApiProvider));

    // The router needs the app config, so it is assigned after appConfigProvider; the first router
    // lookup reuses the already cached config.
    this.appRouterProvider = DoubleCheck.provider(new AppModule_ProvideAppRouterFactory<>(builder.module, contextProvider, appConfigProvider));

    this.appFeaturesProvider = DoubleCheck.provider(new AppModule_ProvideAppFeaturesFactory<>(builder.module, contextProvider));

    // SingleCheck caches the preferences without locking, so concurrent first calls could each run
    // the factory before one value wins; later calls return the cached value.
    this.sharedPrefsProvider = SingleCheck.provider(new AppModule_ProvideSharedPrefsFactory(contextProvider));

    this.ttsManagerProvider = DoubleCheck.provider(new AppModule_ProvideTtsManagerFactory(contextProvider));

    // Crash tree, sotw manager and push manager (this line to 188) all come through the backend
    // builder provider and are memoized independently, one DoubleCheck per binding.
    this.productionCrashTreeProvider = DoubleCheck.provider(new AppBackendBindingModule_ProvideProductionCrashTreeFactory(appBackendComponentBuilderProvider));

    this.sotwManagerProvider = DoubleCheck.provider(new AppBackendBindingModule_ProvideSotwManagerFactory(appBackendComponentBuilderProvider));

    this.pushNotificationManagerProvider = DoubleCheck.provider(new AppBackendBindingModule_ProvidePushNotificationManagerFactory(appBackendComponentBuilderProvider));

    // The version needs only the module, so it can sit anywhere before the shell graphs that read
    // it.
    this.appVersionProvider = DoubleCheck.provider(new AppModule_ProvideAppVersionFactory<>(builder.module));

    this.sermonAppDataComponentBuilderProvider = new Provider<SermonAppDataComponent.Builder>() {
      
      public SermonAppDataComponent.Builder get() {
        return new SermonAppDataComponentBuilder();
      }
    };
    
    this.sermonAppDataComponentProvider = SingleCheck.provider(new AppDataBindingModule_ProvideArticleDataComponentFactory(sermonAppDataComponentBuilderProvider));

    // Data manager is DoubleCheck-scoped at the root, so MainPresenter, MainActivity and every
    // sermon, social and web presenter across all activity graphs get this one instance.
    this.sermonDataManagerProvider = DoubleCheck.provider(new AppDataBindingModule_ProvideArticleDataManagerFactory(sermonAppDataComponentProvider));

    // Third builder provider; it is never wrapped, because each shell graph must be a separate
    // component.
    this.mainComponentBuilderProvider = new Provider<MainComponent.Builder>() {
      
      public MainComponent.Builder get() {
        return new MainComponentBuilder();
      }
    };
    
  }

  @Override
  public AfxBaseApplication inject(AfxBaseApplication baseApplication) {
    SscaApp app = (SscaApp) baseApplication;
    // Immutable single-entry map keyed by MainActivity.class; a lookup for any other activity
    // class returns null. The raw Map cast lets the MainComponent builder provider fit the field's
    // declared map type.
    app.shellComponentBuilders = (Map) Collections.singletonMap(MainActivity.class, mainComponentBuilderProvider);
    // First get() on the config provider; through its dependencies this also creates the context
    // and the remote config API.
    app.appConfig = appConfigProvider.get();
    app.appRouter = appRouterProvider.get();
    app.appFeatures = appFeaturesProvider.get();
    app.sharedPrefs = sharedPrefsProvider.get();
    app.ttsManager = ttsManagerProvider.get();
    app.crashTree = productionCrashTreeProvider.get();
    app.sotwManager = sotwManagerProvider.get();
    app.pushNotificationManager = pushNotificationManagerProvider.get();
    return app;
  }

  /**
   * Carries no modules or state, so every build() simply wraps the enclosing root in a new data
   * component.
   */
  public final class SermonAppDataComponentBuilder implements SermonAppDataComponent.Builder {

    @Override
    public SermonAppDataComponent build() {
      return new SermonAppDataComponentImpl(this);
    }
  }

  /**
   * Inner class, so contextProvider below resolves to the enclosing root's field; sscaComponent
   * keeps that reference explicit.
   */
  public final class SermonAppDataComponentImpl implements SermonAppDataComponent {
    public final DaggerSscaComponent sscaComponent = DaggerSscaComponent.this;

    public SermonAppDataComponentImpl(SermonAppDataComponentBuilder builder) {
    }

    @Override
    public final SermonDbHelper sermonDbHelper() {
      Context context = contextProvider.get();
      SermonDbHelper helper = new SermonDbHelper(context);
      // fails with this message when the result is null
      Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
      return helper;
    }
  }

  /**
   * Stateless builder; build() always returns a new backend component bound to this root.
   */
  public final class AppBackendComponentBuilder implements AppBackendComponent.Builder {

    @Override
    public AppBackendComponent build() {
      return new AppBackendComponentImpl(this);
    }
  }

  /**
   * Backend component whose only job shown here is exposing a Firebase app component; it keeps a
   * reference to the enclosing root.
   */
  public final class AppBackendComponentImpl implements AppBackendComponent {
    public final DaggerSscaComponent sscaComponent = DaggerSscaComponent.this;

    public AppBackendComponentImpl(AppBackendComponentBuilder builder) {
    }

    @Override
    public final FirebaseAppComponent firebaseAppComponent() {
      FirebaseAppComponentBuilder builder = new FirebaseAppComponentBuilder();
      FirebaseAppComponentImpl component = new FirebaseAppComponentImpl(builder);
      Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable @Provides method");
      return component;
    }

    /**
     * Alternative construction path for the same impl; firebaseAppComponent() above builds the
     * impl directly rather than calling this build().
     */
    public final class FirebaseAppComponentBuilder implements FirebaseAppComponent.Builder {

      @Override
      public FirebaseAppComponent build() {
        return new FirebaseAppComponentImpl(this);
      }
    }

    /**
     * Holds no fields, so instances are interchangeable and carry no per-component state.
     */
    public final class FirebaseAppComponentImpl implements FirebaseAppComponent {
      public FirebaseAppComponentImpl(FirebaseAppComponentBuilder builder) {
      }

      @Override
      public FirebaseCrashTree crashTree() {
        return AnimationUtilsCompat.crashTree();
      }
    }
  }

  /**
   * module(...) is expected before build(), because MainComponentImpl.initialize passes
   * builder.module straight to the shell factories and build() does not check it.
   */
  public final class MainComponentBuilder implements MainComponent.Builder {
    public MainComponent.Module module;

    @Override
    public ShellComponentBuilder module(ShellModule module) {
      MainComponent.Module mainModule = (MainComponent.Module) module;
      if (mainModule == null) {
        throw new NullPointerException();
      }
      this.module = mainModule;
      return this;
    }      

    @Override
    public MainComponent build() {
      return new MainComponentImpl(this);
    }
  }

  /**
   * Per-activity graph: its DoubleCheck providers are instance fields, so objects are single
   * within one MainComponentImpl, while root-level providers stay shared across all shell graphs.
   */
  public final class MainComponentImpl implements MainComponent {
    public final DaggerSscaComponent sscaComponent = DaggerSscaComponent.this;

    public Provider<ShellMvp.View> shellViewProvider;
    public Provider<BillingManager> billingManagerProvider;
    public Provider<ContainerCoordinator> containerCoordinatorProvider;
    public Provider<RateMyApp> rateMyAppProvider;
    public Provider<ShellBackendComponent.Builder> shellBackendComponentBuilderProvider;
    public Provider<ShellBackendComponent> shellBackendComponentProvider;
    public Provider<BannerAdsProvider> bannerAdsProvider;
    public Provider<Navigator> navigatorProvider;
    public Provider<SermonShellComponent.Builder> sermonShellComponentBuilderProvider;
    public Provider<SermonShellComponent> sermonShellComponentProvider;
    public Provider<SermonAnalyticsHelper> sermonAnalyticsHelperProvider;
    public Provider<MainPresenter> mainPresenterProvider;
    public Provider<AnalyticsManager> analyticsManagerProvider;
    public Provider<InterstitialAdsProvider> interstitialAdsProviderProvider;
    public Provider<NativeAdsProvider> nativeAdsProviderProvider;
    public Provider<MainScreenBindingModule.NullScreenComponent.Builder> nullScreenComponentBuilderProvider;
    public Provider<SermonScreenComponent.Builder> sermonScreenComponentBuilderProvider;
    public Provider<SocialScreenComponent.Builder> socialScreenComponentBuilderProvider;
    public Provider<WebResourceScreenComponent.Builder> webResourceScreenComponentBuilderProvider;
    public Provider<UnlockerScreenComponent.Builder> unlockerScreenComponentBuilderProvider;
    public Provider<MediaScreenComponent.Builder> mediaScreenComponentBuilderProvider;
    public Provider<SettingScreenComponent.Builder> settingScreenComponentBuilderProvider;

    public MainComponentImpl(MainComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainComponentBuilder builder) {
      // The shell view is taken from the module the builder received, and DoubleCheck keeps one
      // view object per shell graph.
      this.shellViewProvider = DoubleCheck.provider(new ShellModule_ProvideShellViewInterfaceFactory<>(builder.module));

      this.billingManagerProvider = DoubleCheck.provider(new ShellModule_ProvideBillingManagerFactory<>(builder.module, shellViewProvider));

      this.containerCoordinatorProvider = DoubleCheck.provider(new ContainerCoordinator_Factory(shellViewProvider));

      // Mixes a shell-scoped input (the view) with a root-scoped one (appVersionProvider), reached
      // through the outer instance.
      this.rateMyAppProvider = DoubleCheck.provider(new ShellModule_ProvideRateMyAppFactory<>(builder.module, shellViewProvider, DaggerSscaComponent.this.appVersionProvider));

      // Unmemoized builder provider; the DoubleCheck on the next line makes sure one
      // ShellBackendComponent is used per shell graph.
      this.shellBackendComponentBuilderProvider = new Provider<ShellBackendComponent.Builder>() {
        
        public ShellBackendComponent.Builder get() {
          return new ShellBackendComponentBuilder();
        }
      };
      
      // Banner, analytics, interstitial and native bindings all take this same memoized provider,
      // so within one shell graph they read from a single ShellBackendComponent.
      this.shellBackendComponentProvider = DoubleCheck.provider(new MainBackendBindingModule_ProvideBackendComponentFactory(shellBackendComponentBuilderProvider));

      this.bannerAdsProvider = DoubleCheck.provider(new MainBackendBindingModule_ProvideBannerAdsProviderFactory(shellBackendComponentProvider));

      // Navigator is shell-scoped; every presenter in every screen component of this graph
      // receives this provider and so the same navigator.
      this.navigatorProvider = DoubleCheck.provider(new ShellModule_ProvideNavigatorFactory<>(builder.module));

      this.sermonShellComponentBuilderProvider = new Provider<SermonShellComponent.Builder>() {
        
        public SermonShellComponent.Builder get() {
          return new SermonShellComponentBuilder();
        }
      };
      
      this.sermonShellComponentProvider = DoubleCheck.provider(new MainDataBindingModule_ProvideArticleDataComponentFactory(sermonShellComponentBuilderProvider));

      // The analytics helper derives from the sermon shell component above, so both are created
      // lazily on the first helper get().
      this.sermonAnalyticsHelperProvider = DoubleCheck.provider(new MainDataBindingModule_ProvideArticleAnalyticsHelperFactory(sermonShellComponentProvider));

      // MainPresenter combines the shell navigator, the root data manager and the shell analytics
      // helper, and is single per shell graph.
      this.mainPresenterProvider = DoubleCheck.provider(new MainPresenter_Factory(navigatorProvider, DaggerSscaComponent.this.sermonDataManagerProvider, sermonAnalyticsHelperProvider));

      // the activity provider is built but not kept
      DoubleCheck.provider(new ShellModule_ProvideActivityFactory<>(builder.module));

      // Analytics manager is shared by SermonShellComponentImpl and every screen presenter factory
      // in this graph.
      this.analyticsManagerProvider = DoubleCheck.provider(new MainBackendBindingModule_ProvideAnalyticsManagerFactory(shellBackendComponentProvider));

      this.interstitialAdsProviderProvider = DoubleCheck.provider(new MainBackendBindingModule_ProvideInterstitialAdsProviderFactory(shellBackendComponentProvider));

      this.nativeAdsProviderProvider = DoubleCheck.provider(new MainBackendBindingModule_ProvideNativeAdsProviderFactory(shellBackendComponentProvider));

      // The seven builder providers from here on are unmemoized: each get() yields a new builder,
      // so each screen build gets fresh presenter providers.
      this.nullScreenComponentBuilderProvider = new Provider<MainScreenBindingModule.NullScreenComponent.Builder>() {
        
        public MainScreenBindingModule.NullScreenComponent.Builder get() {
          return new NullScreenComponentBuilder();
        }
      };
      
      this.sermonScreenComponentBuilderProvider = new Provider<SermonScreenComponent.Builder>() {
        
        public SermonScreenComponent.Builder get() {
          return new SermonScreenComponentBuilder();
        }
      };
      
      this.socialScreenComponentBuilderProvider = new Provider<SocialScreenComponent.Builder>() {
        
        public SocialScreenComponent.Builder get() {
          return new SocialScreenComponentBuilder();
        }
      };
      
      this.webResourceScreenComponentBuilderProvider = new Provider<WebResourceScreenComponent.Builder>() {
        
        public WebResourceScreenComponent.Builder get() {
          return new WebResourceScreenComponentBuilder();
        }
      };
      
      this.unlockerScreenComponentBuilderProvider = new Provider<UnlockerScreenComponent.Builder>() {
        
        public UnlockerScreenComponent.Builder get() {
          return new UnlockerScreenComponentBuilder();
        }
      };
      
      this.mediaScreenComponentBuilderProvider = new Provider<MediaScreenComponent.Builder>() {
        
        public MediaScreenComponent.Builder get() {
          return new MediaScreenComponentBuilder();
        }
      };
      
      this.settingScreenComponentBuilderProvider = new Provider<SettingScreenComponent.Builder>() {
        
        public SettingScreenComponent.Builder get() {
          return new SettingScreenComponentBuilder();
        }
      };
      
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Stateless builder; build() creates a backend component bound to this shell graph.
     */
    public final class ShellBackendComponentBuilder implements ShellBackendComponent.Builder {

      @Override
      public ShellBackendComponent build() {
        return new ShellBackendComponentImpl(this);
      }
    }

    /**
     * Inner class of MainComponentImpl, so nested components built from it can reach
     * shellViewProvider.
     */
    public final class ShellBackendComponentImpl implements ShellBackendComponent {
      public ShellBackendComponentImpl(ShellBackendComponentBuilder builder) {
      }

      @Override
      public final FirebaseShellComponent firebaseShellComponent() {
        FirebaseShellComponentBuilder builder = new FirebaseShellComponentBuilder();
        FirebaseShellComponentImpl component = new FirebaseShellComponentImpl(builder);
        Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable @Provides method");
        return component;
      }

      /**
       * Alternative construction path for the same impl; the accessor above bypasses it and
       * constructs the impl directly.
       */
      public final class FirebaseShellComponentBuilder implements FirebaseShellComponent.Builder {

        @Override
        public FirebaseShellComponent build() {
          return new FirebaseShellComponentImpl(this);
        }
      }

      /**
       * Two levels of inner class: shellViewProvider below resolves to the enclosing
       * MainComponentImpl's field, which mainComponent records.
       */
      public final class FirebaseShellComponentImpl implements FirebaseShellComponent {
        public final MainComponentImpl mainComponent = MainComponentImpl.this;
        public Provider<FirebaseBannerAdsProvider> bannerAdsProvider;
        public Provider<FirebaseNativeAdsProvider> nativeAdsProvider;
        public Provider<FirebaseInterstitialAdsProvider> interstitialAdsProvider;

        public FirebaseShellComponentImpl(FirebaseShellComponentBuilder builder) {
          initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final FirebaseShellComponentBuilder builder) {
          this.bannerAdsProvider = SingleCheck.provider(new FirebaseShellModule_ProvideFirebaseBannerAdsProviderFactory(shellViewProvider));

          this.nativeAdsProvider = SingleCheck.provider(new FirebaseShellModule_ProvideFirebaseNativeAdsProviderFactory(shellViewProvider));

          this.interstitialAdsProvider = SingleCheck.provider(new FirebaseShellModule_ProvideFirebaseInterstitialAdsProviderFactory(shellViewProvider));

        }

      }
    }

    /**
     * Builder for a component with no bindings; it is the first key registered in the activity's
     * screen map.
     */
    public final class NullScreenComponentBuilder implements MainScreenBindingModule.NullScreenComponent.Builder {

      @Override
      public MainScreenBindingModule.NullScreenComponent build() {
        return new NullScreenComponentImpl(this);
      }
    }

    /**
     * Carries nothing; a screen that needs no dependencies can still obtain a component of this
     * type.
     */
    public final class NullScreenComponentImpl implements MainScreenBindingModule.NullScreenComponent {
      public NullScreenComponentImpl(NullScreenComponentBuilder builder) {
      }
    }

    /**
     * Stateless builder; each build() gives a screen component with its own presenter providers.
     */
    public final class SermonScreenComponentBuilder implements SermonScreenComponent.Builder {

      @Override
      public SermonScreenComponent build() {
        return new SermonScreenComponentImpl(this);
      }
    }

    /**
     * Presenters are DoubleCheck-scoped to this screen component, while navigator and analytics
     * come from the shell graph and the data manager from the root.
     */
    public final class SermonScreenComponentImpl implements SermonScreenComponent {
      public final MainComponentImpl mainComponent = MainComponentImpl.this;
      public Provider<SermonSplashPresenter> splashPresenterProvider;
      public Provider<SermonAlphaPresenter> alphaPresenterProvider;
      public Provider<SermonChronoPresenter> sermonChronoPresenterProvider;
      public Provider<SermonScripturePresenter> scripturePresenterProvider;
      public Provider<SermonFavoritePresenter> favoritePresenterProvider;
      public Provider<SermonDownloader> sermonDownloaderProvider;
      public Provider<Bypass> bypassProvider;
      public Provider<SermonReadPresenter> sermonReadPresenterProvider;
      public Provider<SermonMarkerPresenter> markerPresenterProvider;

      public SermonScreenComponentImpl(SermonScreenComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SermonScreenComponentBuilder builder) {
        this.splashPresenterProvider = DoubleCheck.provider(new SermonSplashPresenter_Factory(navigatorProvider, analyticsManagerProvider, DaggerSscaComponent.this.sermonDataManagerProvider));

        this.alphaPresenterProvider = DoubleCheck.provider(new SermonAlphaPresenter_Factory(navigatorProvider, analyticsManagerProvider, DaggerSscaComponent.this.sermonDataManagerProvider, sermonAnalyticsHelperProvider));

        this.sermonChronoPresenterProvider = DoubleCheck.provider(new SermonChronoPresenter_Factory(navigatorProvider, analyticsManagerProvider, DaggerSscaComponent.this.sermonDataManagerProvider, sermonAnalyticsHelperProvider));

        this.scripturePresenterProvider = DoubleCheck.provider(new SermonScripturePresenter_Factory(navigatorProvider, analyticsManagerProvider, DaggerSscaComponent.this.sermonDataManagerProvider, sermonAnalyticsHelperProvider));

        this.favoritePresenterProvider = DoubleCheck.provider(new SermonFavoritePresenter_Factory(navigatorProvider, analyticsManagerProvider, DaggerSscaComponent.this.sermonDataManagerProvider, sermonAnalyticsHelperProvider));

        // Downloader and bypass instances are cached per screen component via SingleCheck and
        // built from the root context.
        this.sermonDownloaderProvider = SingleCheck.provider(new SermonScreenModule_ProvideSermonDownloaderFactory(DaggerSscaComponent.this.contextProvider));

        this.bypassProvider = SingleCheck.provider(new SermonScreenModule_ProvideBypassFactory(DaggerSscaComponent.this.contextProvider));

        // The read presenter has the widest dependency set: shell navigator and analytics, root
        // data manager, TTS and features, plus the screen-scoped downloader and bypass.
        this.sermonReadPresenterProvider = DoubleCheck.provider(new SermonReadPresenter_Factory(navigatorProvider, analyticsManagerProvider, DaggerSscaComponent.this.sermonDataManagerProvider, sermonAnalyticsHelperProvider, sermonDownloaderProvider, bypassProvider, DaggerSscaComponent.this.ttsManagerProvider, DaggerSscaComponent.this.appFeaturesProvider));

        this.markerPresenterProvider = DoubleCheck.provider(new SermonMarkerPresenter_Factory(navigatorProvider, analyticsManagerProvider, DaggerSscaComponent.this.sermonDataManagerProvider, sermonAnalyticsHelperProvider));

      }

    }

    /**
     * Stateless builder behind sermonShellComponentProvider; that provider's DoubleCheck makes one
     * SermonShellComponentImpl per shell graph.
     */
    public final class SermonShellComponentBuilder implements SermonShellComponent.Builder {

      @Override
      public SermonShellComponent build() {
        return new SermonShellComponentImpl(this);
      }
    }

    /**
     * Exposes the shell analytics manager to sermon code without holding its own copy.
     */
    public final class SermonShellComponentImpl implements SermonShellComponent {
      public SermonShellComponentImpl(SermonShellComponentBuilder builder) {
      }

      @Override
      public AnalyticsManager getAnalyticsManager() {
        return analyticsManagerProvider.get();
      }
    }

    /**
     * Stateless builder; each build() gives its own social presenter providers.
     */
    public final class SocialScreenComponentBuilder implements SocialScreenComponent.Builder {

      @Override
      public SocialScreenComponent build() {
        return new SocialScreenComponentImpl(this);
      }
    }

    public final class SocialScreenComponentImpl implements SocialScreenComponent {
      public final MainComponentImpl mainComponent = MainComponentImpl.this;
      public Provider<FbResourcePresenter> fbResourcePresenterProvider;
      public Provider<FbApiFacade> fbApiFacadeProvider;
      public Provider<FbPagePresenter> fbPagePresenterProvider;

      public SocialScreenComponentImpl(SocialScreenComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SocialScreenComponentBuilder builder) {
        this.fbResourcePresenterProvider = DoubleCheck.provider(new FbResourcePresenter_Factory(navigatorProvider, analyticsManagerProvider, DaggerSscaComponent.this.sermonDataManagerProvider));

        // Facade built from the root context and cached per social screen component via
        // SingleCheck.
        this.fbApiFacadeProvider = SingleCheck.provider(new SocialScreenModule_ProvideFbApiFacadeFactory(DaggerSscaComponent.this.contextProvider));

        this.fbPagePresenterProvider = DoubleCheck.provider(new FbPagePresenter_Factory(navigatorProvider, analyticsManagerProvider, fbApiFacadeProvider));

      }

    }

    /**
     * Stateless builder for the web-resource screen component.
     */
    public final class WebResourceScreenComponentBuilder implements WebResourceScreenComponent.Builder {

      @Override
      public WebResourceScreenComponent build() {
        return new WebResourceScreenComponentImpl(this);
      }
    }

    public final class WebResourceScreenComponentImpl implements WebResourceScreenComponent {
      public final MainComponentImpl mainComponent = MainComponentImpl.this;
      public Provider<WebResourcePresenter> webResourcePresenterProvider;

      public WebResourceScreenComponentImpl(WebResourceScreenComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final WebResourceScreenComponentBuilder builder) {
        this.webResourcePresenterProvider = DoubleCheck.provider(new WebResourcePresenter_Factory(navigatorProvider, analyticsManagerProvider, DaggerSscaComponent.this.sermonDataManagerProvider));

      }

    }

    /**
     * Stateless builder for the unlocker screen component.
     */
    public final class UnlockerScreenComponentBuilder implements UnlockerScreenComponent.Builder {

      @Override
      public UnlockerScreenComponent build() {
        return new UnlockerScreenComponentImpl(this);
      }
    }

    public final class UnlockerScreenComponentImpl implements UnlockerScreenComponent {
      public final MainComponentImpl mainComponent = MainComponentImpl.this;
      public Provider<PremiumUnlockerPresenter> premiumUnlockerPresenterProvider;

      public UnlockerScreenComponentImpl(UnlockerScreenComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final UnlockerScreenComponentBuilder builder) {
        // Takes the shell's billingManagerProvider, so the presenter sees the same billing manager
        // that injectMainActivity assigns to the activity.
        this.premiumUnlockerPresenterProvider = DoubleCheck.provider(new PremiumUnlockerPresenter_Factory(navigatorProvider, analyticsManagerProvider, billingManagerProvider));

      }

    }

    /**
     * mediaScreenModule is public with no setter shown; unless a caller assigns it, build()
     * supplies a default, and later builds from the same builder reuse that module.
     */
    public final class MediaScreenComponentBuilder implements MediaScreenComponent.Builder {
      public MediaScreenModule mediaScreenModule;

      @Override
      public MediaScreenComponent build() {
        if (mediaScreenModule == null) {
          this.mediaScreenModule = new MediaScreenModule();
        }
        return new MediaScreenComponentImpl(this);
      }
    }

    public final class MediaScreenComponentImpl implements MediaScreenComponent {
      public final MainComponentImpl mainComponent = MainComponentImpl.this;
      public Provider<YtApiFacade> ytApiFacadeProvider;
      public Provider<YtListPresenter> ytListPresenterProvider;
      public Provider<MediaAnalyticsHelper> mediaAnalyticsHelperProvider;
      public Provider<YtDetailPresenter> ytDetailPresenterProvider;

      public MediaScreenComponentImpl(MediaScreenComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MediaScreenComponentBuilder builder) {
        this.ytApiFacadeProvider = SingleCheck.provider(new MediaScreenModule_ProvideYtApiFacadeFactory(DaggerSscaComponent.this.contextProvider));

        this.ytListPresenterProvider = DoubleCheck.provider(new YtListPresenter_Factory(navigatorProvider, analyticsManagerProvider, ytApiFacadeProvider));

        // Uses the module instance held by the builder, so components from one builder share the
        // same module object.
        this.mediaAnalyticsHelperProvider = DoubleCheck.provider(new MediaScreenModule_ProvideMediaAnalyticsHelperFactory(builder.mediaScreenModule, analyticsManagerProvider));

        this.ytDetailPresenterProvider = DoubleCheck.provider(new YtDetailPresenter_Factory(navigatorProvider, analyticsManagerProvider, ytApiFacadeProvider, mediaAnalyticsHelperProvider));

      }

    }

    /**
     * Stateless builder for the settings screen component.
     */
    public final class SettingScreenComponentBuilder implements SettingScreenComponent.Builder {

      @Override
      public SettingScreenComponent build() {
        return new SettingScreenComponentImpl(this);
      }
    }

    public final class SettingScreenComponentImpl implements SettingScreenComponent {
      public final MainComponentImpl mainComponent = MainComponentImpl.this;
      public Provider<MainSettingPresenter> mainSettingPresenterProvider;
      public Provider<FontSettingPresenter> presenterProvider;

      public SettingScreenComponentImpl(SettingScreenComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SettingScreenComponentBuilder builder) {
        this.mainSettingPresenterProvider = DoubleCheck.provider(new MainSettingPresenter_Factory(navigatorProvider, analyticsManagerProvider));

        this.presenterProvider = DoubleCheck.provider(new FontSettingPresenter_Factory(navigatorProvider, analyticsManagerProvider, DaggerSscaComponent.this.appFeaturesProvider));

      }

    }

    @SuppressWarnings("unchecked")
    private MainActivity injectMainActivity(MainActivity instance) {
      // capacity sized for seven entries at the default load factor
      Map screenComponentBuildersMap = new LinkedHashMap<>((int) (7 / 0.75F + 1.0F));
      // LinkedHashMap keeps insertion order, so iteration yields NullScreenComponent first and
      // SettingScreenComponent last. Each key is a component interface, and each value creates its
      // builder.
      screenComponentBuildersMap.put(MainScreenBindingModule.NullScreenComponent.class, nullScreenComponentBuilderProvider);
      screenComponentBuildersMap.put(SermonScreenComponent.class, sermonScreenComponentBuilderProvider);
      screenComponentBuildersMap.put(SocialScreenComponent.class, socialScreenComponentBuilderProvider);
      screenComponentBuildersMap.put(WebResourceScreenComponent.class, webResourceScreenComponentBuilderProvider);
      screenComponentBuildersMap.put(UnlockerScreenComponent.class, unlockerScreenComponentBuilderProvider);
      screenComponentBuildersMap.put(MediaScreenComponent.class, mediaScreenComponentBuilderProvider);
      screenComponentBuildersMap.put(SettingScreenComponent.class, settingScreenComponentBuilderProvider);
      // The unmodifiable view stops the activity from altering the registered builders through
      // this field.
      instance.screenComponentBuilders = screenComponentBuildersMap.size() != 0 ? Collections.unmodifiableMap(screenComponentBuildersMap) : Collections.emptyMap();
      // Billing, container, rate-my-app, banner and presenter are shell-scoped singletons, so a
      // second inject with the same MainComponentImpl gets the same objects.
      instance.billingManager = billingManagerProvider.get();
      instance.containerCoordinator = containerCoordinatorProvider.get();
      instance.appFeatures = DaggerSscaComponent.this.appFeaturesProvider.get();
      instance.rateMyApp = rateMyAppProvider.get();
      instance.bannerAdsProvider = bannerAdsProvider.get();
      instance.presenter = mainPresenterProvider.get();
      // The root-scoped data manager, which is the same instance the presenters of every shell
      // graph receive.
      instance.dataManager = DaggerSscaComponent.this.sermonDataManagerProvider.get();
      return instance;
    }
  }

  /**
   * Collects the single required module; build() can be called repeatedly and returns independent
   * components that share this module object.
   */
  public static final class Builder {
    public SscaModule module;

    /**
     * Null is rejected here with NullPointerException, so a bad module fails at configuration time
     * rather than during wiring.
     */
    public Builder sscaModule(SscaModule module) {
      if (module == null) {
        throw new NullPointerException();
      }
      this.module = module;
      return this;
    }

    /**
     * Fails with IllegalStateException naming the module class if sscaModule(...) was never
     * called; otherwise constructs and wires a new root component.
     */
    public SscaComponent build() {
      if (module == null) {
        throw new IllegalStateException(SscaModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSscaComponent(this);
    }
  }
}
