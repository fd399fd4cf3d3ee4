/*
 * Base fragment for a full screen that owns its dependency component, presenter, ads configuration
 * and optional search menu. onActivityCreated injects dependencies, decides from feature locks and
 * remote config whether ads run, builds the ScreenAdsConfig, hands itself to the shell as the
 * decor callback, restores saved fields, starts the DataCache loader and finally attaches the
 * presenter. The host activity is cast to ShellMvp.View and must implement it. Views are bound and
 * unbound with each view lifecycle, and the presenter is detached in onDestroyView, pairing with
 * the attach in onActivityCreated.
 */
package com.fenlanix.framework.core.screen;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlanix.framework.core.ads.InterstitialAdsProvider;
import com.fenlanix.framework.core.ads.NativeAdsProvider;
import com.fenlanix.framework.core.app.AfxBaseApplication;
import com.fenlanix.framework.core.app.AppConfig;
import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.cache.DataCache;
import com.fenlanix.framework.core.cache.DataCacheLoader;
import com.fenlanix.framework.core.container.ShellDecorConfig;
import com.fenlanix.framework.core.container.ShellDecorWidgetsProvider;
import com.fenlanix.framework.core.dagger.HasScreenSubcomponentBuilders;
import com.fenlanix.framework.core.delegate.SearchableFragmentDelegate;
import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.core.mvp.ScreenMvp$Presenter;
import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.shell.ShellController;
import com.fenlanix.framework.firebase.config.FirebaseRemoteConfigApi;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.hannesdorfmann.fragmentargs.annotation.Arg;

import icepick.Icepick;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@SuppressWarnings("unchecked")
public abstract class BaseScreenView <C extends ScreenComponent, P extends ScreenMvp$Presenter>
        extends Fragment implements ScreenMvp$View<C, P>, ShellDecorConfig.Callback {

    @Arg public Screen screen;

    public C component;
    public P presenter;
    public Unbinder unbinder;
    public CompositeSubscription subscriptions;
    public SearchableFragmentDelegate searchDelegate;
    public DataCache dataCache;
    public ScreenAdsConfig adsConfig;

    /**
     * The delegate is created here, so this must be called before the options menu is built for
     * the search item to appear; passing false drops any existing delegate.
     */
    public void setSearchEnabled(boolean isEnabled) {
        searchDelegate = isEnabled
                ? new SearchableFragmentDelegate(this)
                : null;
    }

    // region Getters -----------------------------------

    @Override
    public Screen getScreen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    /**
     * Built once on first call and cached; returns null while no activity is attached or when the
     * activity cannot build screen subcomponents, and a later call retries in that case.
     */
    @Override
    public C getComponent() {
        final FragmentActivity activity = getActivity();
        if (component == null && activity instanceof HasScreenSubcomponentBuilders) {
            component = createComponent((HasScreenSubcomponentBuilders) activity);
        }
        return component;
    }

    public abstract C createComponent(HasScreenSubcomponentBuilders dep);


    @Override
    public ShellMvp.View getShellView() {
        // The cast fails when the host activity is not a ShellMvp.View; before attach getActivity
        // is null, so this returns null.
        return (ShellMvp.View) getActivity();
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public DataCache getDataCache() {
        return dataCache;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    public ShellController getShellController() {
        return getShellView() != null
                ? getShellView().getShellController()
                : null;
    }

    public final InterstitialAdsProvider getInterstitialAdsProvider() {
        return interstitialAdsProvider;
    }

    public final NativeAdsProvider getNativeAdsProvider() {
        return nativeAdsProvider;
    }

    // endregion Getters --------------------------------

    // region Lifecycle ---------------------------------

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only screens that called setSearchEnabled(true) get the search item.
        if (searchDelegate != null) {
            searchDelegate.inflateSearchMenu(menu, inflater);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false); //@required please set 'false'
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        try {
            EventBus.getDefault().register(this);
        } catch (Exception _e) {
            Timber.d("EventBus no subscription when registering.");
        }
    }

    public InterstitialAdsProvider interstitialAdsProvider;
    public NativeAdsProvider nativeAdsProvider;

    @CallSuper
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs before the ads setup and attachView below, which read interstitialAdsProvider and
        // presenter; nothing in this class assigns those fields, so injectComponent must.
        injectComponent(getComponent());

        boolean adsEnabled = false;

        final AfxBaseApplication application = getShellView().getBaseApplication();
        final AppConfig appConfig = application.getConfig();
        final AppFeatures features = application.getFeatures();

        // Ads start disabled and are turned on only when "feature.no_ads" is locked and the remote
        // flag is true; an unlocked "feature.no_ads" skips the lookup and keeps adsEnabled false
        // whatever the remote value.
        if (features.isLocked("feature.no_ads")) {
            // Boolean lookup of "global_enable_ads": active values first, then defaults
            final FirebaseRemoteConfig remoteConfig =
                    ((FirebaseRemoteConfigApi) appConfig.remoteConfig).firebaseRemoteConfig;
            boolean remoteAdsEnabled = remoteConfig.getBoolean("global_enable_ads");
            adsEnabled = remoteAdsEnabled;
        }

        final ScreenAdsConfig.Builder builder = new ScreenAdsConfig.Builder(this, adsEnabled);

        if (adsEnabled) {

            // Interstitials are configured when the product is not offered at all or is still
            // locked; an unlocked "feature.interstitial_ads" leaves interstitialAdsConfig null, so
            // the helper's isAdReady is false and events are posted without an interstitial.
            if (!features.hasProduct("feature.interstitial_ads") ||
                    features.isLocked("feature.interstitial_ads")) {

                final String interstitialAdsJson = ((FirebaseRemoteConfigApi) appConfig.remoteConfig)
                        .getString("global_interstitial_ads_config");
                final AppConfig.InterstitialAdsConfig iterConfig = appConfig.gson
                        .fromJson(interstitialAdsJson, AppConfig.InterstitialAdsConfig.class);
                final InterstitialAdsProvider iterProvider = getInterstitialAdsProvider();
                builder.interstitialAdsConfig = iterConfig;
                builder.interstitialAdsProvider = iterProvider;
            }

            // configureAdsBuilder is consulted only when ads are enabled, so subclass native ad
            // settings never affect a screen with ads off.
            adsConfig = configureAdsBuilder(features, appConfig, builder).build();
        } else {
            adsConfig = builder.build();
        }

        // adsConfig is assigned above before this point; getDecorConfig dereferences it and would
        // throw if it were still null.
        getShellView().setDecorConfig(this, savedInstanceState);
        getShellView().getShellController().reset();

        if (savedInstanceState != null) {
            // Restores the fields Icepick saved in onSaveInstanceState; on a first creation the
            // bundle is null and fields keep their defaults.
            Icepick.restoreInstanceState(this, savedInstanceState);
        }

        //Load cached objects
        getLoaderManager().initLoader(701, null, new LoaderManager.LoaderCallbacks<DataCache>() {

            // Loader id 701 is scoped to this fragment's LoaderManager; on recreation initLoader
            // reuses the existing loader, so onLoadFinished can fire with the previous DataCache
            // without a reload.
            @Override
            public Loader<DataCache> onCreateLoader(int id, Bundle args) {
                return new DataCacheLoader(getContext());
            }

            @Override
            public void onLoadFinished(Loader<DataCache> loader, DataCache data) {
                dataCache = data;
                onDataLoaded();
            }

            @Override
            public void onLoaderReset(Loader<DataCache> loader) {
                dataCache = null;
            }
        });

        // Last step, so the presenter sees a view with component, adsConfig and restored state in
        // place; BaseScreenPresenter.attachView reads getScreen, which needs the screen argument
        // set.
        getPresenter().attachView(this);
    }

    public abstract void injectComponent(C component);

    @Override
    @CallSuper
    public void onDecorCreated(ShellDecorWidgetsProvider decorWidgetsProvider, Bundle savedInstanceState) {
        // optional override
    }

    /**
     * Receives the builder with the interstitial settings already filled and must return the
     * builder to build; the native ad fields are left for overrides to set.
     */
    public ScreenAdsConfig.Builder configureAdsBuilder(
            AppFeatures appFeatures, AppConfig appConfig, ScreenAdsConfig.Builder builder) {
        // optional override
        return builder;
    }

    public void onDataLoaded() {
        // override
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();

        // Collapses an expanded search view so the screen returns to the foreground with the
        // search action view closed.
        if (searchDelegate != null && searchDelegate.searchMenuItem != null) {
            MenuItemCompat.collapseActionView(searchDelegate.searchMenuItem);
        }
    }

    public abstract int getLayoutId();

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // Only the cache's references are dropped; the cache object stays assigned, and it may
        // still be null if the loader has not delivered yet.
        if (dataCache != null) {
            dataCache.references.clear();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // isSearchVisible is asked on each menu preparation, so overriding it hides or shows the
        // search item without rebuilding the menu.
        if (searchDelegate != null){
            final boolean visible = isSearchVisible();
            final MenuItem searchItem = searchDelegate.searchMenuItem;
            if (searchItem != null) {
                searchItem.setVisible(visible);
            }
        }
    }

    public boolean isSearchVisible() {
        return true;
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        if (subscriptions != null) {
            subscriptions.clear();
        }

        EventBus.getDefault().unregister(this);
        // Detaching here pairs with attachView in onActivityCreated, which runs again when the
        // view is re-created.
        getPresenter().detachView();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Kept across view re-creation and dropped only when the fragment is destroyed.
        searchDelegate = null;
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    // endregion Lifecycle ------------------------------

    // region Configuration -----------------------------

    @CallSuper
    @Override
    public final ShellDecorConfig getDecorConfig() {
        getShellView().getBaseApplication().getFeatures();
        // configureShell lets subclasses set decor options first; the banner rule below then
        // overrides only the hidden flag of the ads part.
        final ShellDecorConfig.Builder builder
                = configureShell(ShellDecorConfig.newBuilder());
        // Needs onActivityCreated to have built adsConfig; nativeHelper is never null because the
        // ScreenAdsConfig constructor always creates it.
        final ScreenAdsConfig adsConfig = getAdsConfig();
        // The banner shows only when the screen has ads but native ads are not fully configured
        boolean bannerShown = adsConfig.enabled
                && !(adsConfig.nativeHelper.config != null
                && adsConfig.nativeHelper.config.enabled
                && adsConfig.nativeHelper.provider != null);
        // Examples: ads disabled hide the banner. Ads enabled with native config enabled and a
        // provider hide it too. Ads enabled with a null provider leave the builder's default.
        if (!bannerShown) {
            builder.adsBuilder.hidden = true;
        }

        return builder
                .build();
    }

    public ShellDecorConfig.Builder configureShell(ShellDecorConfig.Builder builder) {
        return builder;
    }

    /**
     * Null until onActivityCreated builds it; final so subclasses cannot swap in another config.
     */
    @Override
    public final ScreenAdsConfig getAdsConfig() {
        return adsConfig;
    }

    // endregion Configuration --------------------------

}
