/*
 * Hosts the app's screens in one activity: it sets up navigation before the window exists, then
 * shows one screen container at a time. attachBaseContext picks a start screen, installs Flow with
 * a dispatcher built on a new Navigator, and makes Flow's wrapped context the base context.
 * onCreate then injects fields through the subclass's component, binds the root layout, and warms
 * custom tabs. It also sets up billing, loads the data cache, attaches the presenter and may show
 * the rating dialog. transitionScreens replaces screenContainer, and the lifecycle, menu, back,
 * configuration and state callbacks pass through to it only while it is non-null. onDestroy
 * releases what onCreate set up.
 */
package com.fenlanix.framework.core.shell;

import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.design.widget.Snackbar;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.fenlanix.framework.core.R;
import com.fenlanix.framework.core.ads.BannerAdsProvider;
import com.fenlanix.framework.core.app.AfxBaseApplication;
import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.app.AppRouter;
import com.fenlanix.framework.core.billing.BillingManager;
import com.fenlanix.framework.core.cache.DataCache;
import com.fenlanix.framework.core.cache.DataCacheLoader;
import com.fenlanix.framework.core.container.ContainerCoordinator;
import com.fenlanix.framework.core.container.DecoredContainer;
import com.fenlanix.framework.core.container.ScreenContainer;
import com.fenlanix.framework.core.container.ShellDecorConfig;
import com.fenlanix.framework.core.dagger.HasScreenSubcomponentBuilders;
import com.fenlanix.framework.core.dagger.HasShellSubcomponentBuilders;
import com.fenlanix.framework.core.dagger.ScreenComponentBuilder;
import com.fenlanix.framework.core.lib.simplecustomtabs.CustomTabs;
import com.fenlanix.framework.core.lib.simplecustomtabs.CustomTabs$Warmer;
import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.navigation.FlowDispatcher;
import com.fenlanix.framework.core.navigation.FlowKeyParceler;
import com.fenlanix.framework.core.navigation.Navigator;
import com.fenlanix.framework.core.rater.RateMyApp;
import com.fenlanix.framework.core.screen.ContentScreen;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.core.ui.ShellRootLayout;
import com.pelmelio.ctlgapp.ssca.app.SscaRouter;
import com.pelmelio.ctlgapp.ssca.shell.MainPresenter;
import com.pelmelio.ssca.module.sermon.screen.splash.$AutoValue_SermonSplashScreen;
import com.pelmelio.ssca.module.sermon.screen.splash.AutoValue_SermonSplashScreen;
import com.pelmelio.ssca.module.sermon.screen.splash.SermonSplashScreen;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import flow.Direction;
import flow.Flow;
import flow.State;

import icepick.Icepick;

import java.util.Map;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * This is the root activity of the app. It acts as a dispatcher to containers below.
 * <p/>
 * It handles attaching context and creating navigator for each app.
 */
public abstract class BaseShellView<

        // Shell component for the current shell
        C extends ShellComponent,

        // Shell presenter for the current shell
        P extends ShellMvp.Presenter>

        extends AppCompatActivity
        implements ShellMvp.View<C, P>, HasScreenSubcomponentBuilders {

    /**
     * Its methods read screenContainer each time they run, so they always act on the container
     * that is current at the moment of the call.
     */
    public final ShellControllerImpl shellController = new ShellControllerImpl();
    /**
     * Set in attachBaseContext, which runs before onCreate and so before injection;
     * ShellModule_ProvideNavigatorFactory throws if it is still null.
     */
    public Navigator navigator;
    /**
     * Null until the first transitionScreens call, which is why most lifecycle and menu forwarding
     * checks it first.
     */
    public ScreenContainer screenContainer;
    public CustomTabs$Warmer customTabsWarmer;
    public BillingManager billingManager;
    /**
     * Created in onCreate and cleared in onDestroy.
     */
    public CompositeSubscription subscriptions;
    /**
     * Null until the loader delivers a cache, and null again after the loader resets.
     */
    public DataCache dataCache;
    /**
     * True for two seconds after an unhandled back press; a second press within that window exits.
     */
    public boolean exitPending;

    /**
     * Keyed by component class; getScreenComponentBuilder calls get on the looked-up provider, so
     * asking for an unregistered class throws a NullPointerException.
     */
    public Map<Class<? extends ScreenComponent>, Provider<ScreenComponentBuilder>> screenComponentBuilders;
    /**
     * Used without a null check in transitionScreens and onDestroy, so injectComponent has to set
     * it.
     */
    public ContainerCoordinator containerCoordinator;
    public AppFeatures appFeatures;
    /**
     * onCreate reads this without a null check, so injectComponent has to set it.
     */
    public RateMyApp rateMyApp;
    public BannerAdsProvider bannerAdsProvider;
    /**
     * Filled by ButterKnife.bind in onCreate; the binding throws if the layout has no view with id
     * shell_root.
     */
    @BindView(R.id.shell_root) public ShellRootLayout shellRootLayout;

    /**
     * Attach base context manually: picks the start screen, installs Flow with it and
     * attaches the Flow context wrapper as the base context.
     */
    @Override
    public void attachBaseContext(Context base) {
        // The cast requires the application class to extend AfxBaseApplication; any other class
        // throws ClassCastException here.
        AfxBaseApplication application = (AfxBaseApplication) base.getApplicationContext();

        AppRouter router = application.getRouter();
        RxSharedPreferences preferences = application.getPreferences();

        // Built here rather than injected, because Flow needs its dispatcher when it is installed,
        // before onCreate runs.
        Navigator navigator = new Navigator(this, router, preferences);

        // Falls back to menu_item_sermon_alpha when no screen has been saved yet.
        int recentScreenId = navigator.preferences.getInteger("pref_recently_used_menuid", R.id.menu_item_sermon_alpha).get();
        // An installState of 2 resumes the saved screen; any other value starts with the splash
        // screen.
        int installType = application.getInstallInfo().installState;
        // getScreen can return null for an unknown id; only the installState 2 branch replaces
        // that null with the default screen, and the other branch discards this value anyway.
        Screen startScreen = router.getScreen(recentScreenId);
        // Example: installState 2 with a saved id that getScreen does not know gives
        // router.getDefaultScreen(); installState 1 gives a splash screen whose nextScreen is the
        // default screen.
        if (installType == 2) {
            if (startScreen == null) {
                startScreen = router.getDefaultScreen();
            }
        } else {
            // Start with the splash screen, followed by the default screen
            AppRouter sscaRouter = (SscaRouter) router;
            SermonSplashScreen.Builder splashBuilder = SermonSplashScreen.builder();
            Screen nextScreen = sscaRouter.getDefaultScreen();
            // The cast exposes the builder's fields so nextScreen can be set and read directly.
            $AutoValue_SermonSplashScreen.Builder autoValueBuilder = ($AutoValue_SermonSplashScreen.Builder) splashBuilder;
            autoValueBuilder.nextScreen = nextScreen;
            // The splash screen's title and featureLock keep the builder's values; only nextScreen
            // is set here.
            startScreen = new AutoValue_SermonSplashScreen(autoValueBuilder.title, autoValueBuilder.featureLock, autoValueBuilder.nextScreen);
        }

        //
        FlowDispatcher flowDispatcher = new FlowDispatcher(navigator);
        // Used by Flow to save and restore screen keys in the activity's state.
        FlowKeyParceler keyParceler = new FlowKeyParceler();

        // Install Flow into this activity with the dispatcher, parceler and start screen. Flow
        // registers its lifecycle hook on the application before the base context is attached; a
        // null start screen would be replaced by Flow's placeholder key.
        Context flowContext = Flow.configure(base, getActivity())
                .dispatcher(flowDispatcher)
                .keyParceler(keyParceler)
                .defaultKey(startScreen)
                .install();

        // The navigator goes into a lifecycle callback registered on the application reached
        // through flowContext.
        Application flowApplication = (Application) flowContext.getApplicationContext();
        flowApplication.registerActivityLifecycleCallbacks(new Navigator.FlowBinder(flowApplication, navigator));

        // Stored only after Flow is installed, and super gets flowContext so that later context
        // lookups from this activity reach the installed Flow.
        this.navigator = navigator;
        super.attachBaseContext(flowContext);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Updates the security provider through Play services; any failure is only printed and
            // onCreate continues.
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }

        try {
            // EventBus throws when a class has no subscriber methods; that case is logged and
            // creation continues.
            EventBus.getDefault().register(this);
        }
        catch (Exception e) {
            Timber.d("EventBus no subscription when registering.");
        }

        // bind sub modules to application
        C component = createShellComponent(((HasShellSubcomponentBuilders) getApplicationContext()));
        // Everything below reads injected fields such as billingManager and rateMyApp, so
        // injection has to happen before them.
        injectComponent(component);

        // The layout has to be inflated before ButterKnife.bind looks up shell_root in it.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets content draw behind the status bar while the insets stay stable.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // Kept in customTabsWarmer so onDestroy can unbind its service connection.
        CustomTabs$Warmer warmer = new CustomTabs$Warmer(getApplicationContext());
        warmer.warmUp();
        this.customTabsWarmer = warmer;

        // Initialise billing
        if (billingManager != null) {
            billingManager.view = this;
            AfxBaseApplication application = getBaseApplication();
            String licenseKey = billingManager.config.getCacheKey();
            // A BillingProcessor is created only when the license key is non-empty and the billing
            // service is available; otherwise later billing calls skip it through their null
            // checks.
            if (!TextUtils.isEmpty(licenseKey) && BillingProcessor.isIabServiceAvailable(application)) {
                billingManager.billingProcessor = new BillingProcessor(application, licenseKey, billingManager);
            }
        }

        subscriptions = new CompositeSubscription();

        // LoaderManager hands back an existing loader with the same id, so a recreated activity
        // can receive the cache that is already loaded instead of building a new one.
        final int loaderId = 701;
        Bundle args = null;

        getSupportLoaderManager().initLoader(loaderId, args, new LoaderManager.LoaderCallbacks<DataCache>() {

            @Override
            public Loader<DataCache> onCreateLoader(int i, Bundle bundle) {
                return new DataCacheLoader(BaseShellView.this);
            }

            @Override
            public void onLoadFinished(Loader<DataCache> loader, DataCache dataCache) {
                BaseShellView.this.dataCache = dataCache;
                // The field is set before the hook runs, so onDataCacheLoaded overrides can read
                // getDataCache().
                onDataCacheLoaded();
            }

            @Override
            public void onLoaderReset(Loader<DataCache> loader) {
                BaseShellView.this.dataCache = null;
            }
        });

        P presenter = getPresenter();
        // The presenter is attached only after injection and view binding, so it sees a fully
        // set-up view.
        presenter.attachView(this);

        // RateMyApp library
        if (rateMyApp.dontShowPref.get()) {
            // Once the don't-show preference is set, the rating check is skipped on every launch,
            // and nothing after it runs.
            return;
        }

        long nowMiliSecs = System.currentTimeMillis();
        long firstLaunchMiliSecs = rateMyApp.firstLaunchPref.get();
        // A stored 0 means no first launch has been recorded yet, so the current time becomes the
        // first launch.
        if (firstLaunchMiliSecs == 0) {
            rateMyApp.firstLaunchPref.set(nowMiliSecs);
            firstLaunchMiliSecs = nowMiliSecs;
        }

        // Increment launch counter
        int launchClicked = rateMyApp.launchCountPref.get() + 1;
        // The count grows on every onCreate, including when the activity is recreated.
        rateMyApp.launchCountPref.set(launchClicked);

        boolean laterClicked = rateMyApp.remindLaterPref.get();


        // Example: with minLaunches 5 and minDays 3, the prompt can show from
        // launch 6 once 259,200,000 ms have passed since the first launch.
        boolean launchCriteriaMet_0 = launchClicked > rateMyApp.minLaunches && nowMiliSecs > rateMyApp.minDays * 86400000L + firstLaunchMiliSecs;
        // Applies only after "later" was clicked, with separate thresholds that still count from
        // the first launch. Example: with minLaunchesAfterLater 3 and minDaysAfterLater 1, launch
        // 4 qualifies once 86,400,000 ms have passed.
        boolean launchCriteriaMet_1 = laterClicked && launchClicked > rateMyApp.minLaunchesAfterLater && nowMiliSecs > firstLaunchMiliSecs + rateMyApp.minDaysAfterLater * 86400000L;
        boolean launchCriteriaMet = launchCriteriaMet_0 || launchCriteriaMet_1;

        if (launchCriteriaMet) {
            // The dialog is built on the activity of the shell view that RateMyApp holds.
            Activity activity = rateMyApp.shellView.getActivity();
            Resources res = activity.getResources();

            // An empty custom title or message falls back to the class's string resource, which is
            // parsed as HTML.
            CharSequence title = TextUtils.isEmpty(rateMyApp.title) ? Html.fromHtml(res.getString(RateMyApp.titleRes)) : rateMyApp.title;
            CharSequence message = TextUtils.isEmpty(rateMyApp.message) ? Html.fromHtml(res.getString(RateMyApp.messageRes)) : rateMyApp.message;

            MaterialDialog.Builder builder = new MaterialDialog.Builder(rateMyApp.shellView.getActivity());
            builder.title(title);
            builder.content(message);

            // A non-zero launchCount is used as the positive button's string resource; 0 selects
            // RateMyApp.okRes. reminderCount and eventCount work the same way for the negative and
            // neutral buttons.
            int okRes = (rateMyApp.launchCount != 0) ? rateMyApp.launchCount : RateMyApp.okRes;
            builder.positiveText(okRes);
            builder.onPositive(rateMyApp::onRateClicked);

            int laterRes = (rateMyApp.reminderCount != 0) ? rateMyApp.reminderCount : RateMyApp.laterRes;
            builder.negativeText(laterRes);
            builder.onNegative(rateMyApp::onRemindLaterClicked);

            // If this is empty then sorry button is not used.
            int sorryRes = rateMyApp.eventCount != 0 ? rateMyApp.eventCount : RateMyApp.sorryRes;
            // With sorryRes 0 the neutral button text is never set.
            if (sorryRes != 0) builder.neutralText(sorryRes);
            builder.onNeutral(rateMyApp::onDontShowClicked);

            // The dialog closes after any of its buttons is pressed.
            builder.autoDismiss(true);
            builder.show();
        }
    }

    @Override
    public void setDecorConfig(ShellDecorConfig.Callback callback, Bundle savedInstanceState) {
        // Only a DecoredContainer can create decor widgets; with any other container, or none, the
        // callback is never called.
        if (screenContainer != null && screenContainer instanceof DecoredContainer) {
            final DecoredContainer decoredContainer = (DecoredContainer) screenContainer;
            callback.onDecorCreated(decoredContainer.createDecorWidgets(callback.getDecorConfig(), savedInstanceState), savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
        // The coordinator gets the current container, which can still be null if no screen was
        // ever shown.
        containerCoordinator.destroyContainer(screenContainer);

        // Release the custom tabs warm-up connection
        CustomTabs$Warmer warmer = customTabsWarmer;
        // The connection is null when the warm-up never bound a service; the unbind also needs
        // CustomTabs.boundPackageName.
        CustomTabsServiceConnection connection = warmer.connection;
        if (connection != null && CustomTabs.boundPackageName != null) {
            warmer.context.unbindService(connection);
            // Also clears the client and session that CustomTabs holds in static fields.
            CustomTabs.client = null;
            CustomTabs.session = null;
        }

        // Release the billing service
        if (billingManager != null) {
            BillingProcessor billingProcessor = billingManager.billingProcessor;
            if (billingProcessor != null) {
                // release() unbinds the billing service; unbind errors are logged by the library.
                billingProcessor.release();
            }
        }

        EventBus.getDefault().unregister(this);
        // The presenter is detached last, after the other resources are released.
        getPresenter().detachView();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the trim levels sent while the app is still running clear the cache references;
        // other levels leave the cache untouched.
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                if (dataCache != null) {
                    dataCache.references.clear();
                }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Icepick saves annotated fields before the container adds its own state to the same
        // bundle.
        Icepick.saveInstanceState(this, outState);
        if (screenContainer != null) {
            screenContainer.saveState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
        if (screenContainer != null) {
            screenContainer.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (screenContainer != null) {
            // The container is entered on resume and exited on pause, so it follows the activity's
            // foreground state.
            screenContainer.onEnter();
        }
        ((BaseShellPresenter) getPresenter()).onResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (screenContainer != null) {
            screenContainer.onExit();
        }
        ((BaseShellPresenter) getPresenter()).onPaused();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent instead of the launch
        // intent.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The launch intent is handled only on a fresh start; after recreation savedInstanceState
        // is non-null and the intent is not handled again.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
        if (screenContainer != null) {
            screenContainer.onExit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Try to process billing results
        if (billingManager != null) {
            BillingProcessor billingProcessor = billingManager.billingProcessor;
            // If the billing library consumes the result, super is skipped; otherwise the result
            // goes on to fragments as usual.
            if (billingProcessor != null && billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back is offered first to the container, then to the presenter (the navigator's goBack),
        // and only then to the double-press exit.
        if (screenContainer != null && screenContainer.handleBack()) {
            return;
        }
        if (((BaseShellPresenter) getPresenter()).handleBack()) {
            return;
        }

        // Back has to be pressed twice within two seconds to exit
        if (exitPending) {
            super.onBackPressed();
            return;
        }
        exitPending = true;
        Toast.makeText(this, R.string.doublepress_to_exit, Toast.LENGTH_SHORT).show();
        // Example: a second press 1.5 s after the first exits; a second press at 2.5 s finds the
        // flag reset and shows the toast again.
        new Handler().postDelayed(() -> exitPending = false, 2000L);
    }

    public void handleIntent(Intent intent) {
        // Flow consumes the intent when it carries Flow's own data, and nothing else is done with
        // it.
        boolean flowHandled = Flow.onNewIntent(intent, this);
        if (flowHandled) {
            return;
        }

        String action = intent.getAction();
        // A search intent's query goes to the presenter, which has to be a MainPresenter for the
        // cast to succeed.
        if (Intent.ACTION_SEARCH.equals(action)) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            ((MainPresenter) getPresenter()).search(query);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (screenContainer != null) {
            screenContainer.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final boolean hasParentOptionsMenu = super.onCreateOptionsMenu(menu);
        if (screenContainer == null) {
            return hasParentOptionsMenu;
        }

        getMenuInflater();
        // The non-short-circuit | makes createOptionsMenu run even when the parent already
        // reported a menu.
        return hasParentOptionsMenu | screenContainer.createOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (screenContainer != null) {
            screenContainer.prepareOptionsMenu();
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // If containers navigation bar (back button) is selected handle this
        if (item.getItemId() == android.R.id.home && ((BaseShellPresenter) getPresenter()).handleBack()) {
            return true;
        }

        // Notify any listeners...
        if (screenContainer != null && (screenContainer.onMenuItemSelected(item))) {
            return true;
        }

        // Notify shell mvp
        ((BaseShellPresenter) getPresenter()).onMenuItemSelected(item);

        return super.onOptionsItemSelected(item);
    }

    /**
     * Swaps in the container for the incoming screen and shows the screen in it.
     *
     * @param incomingScreen incoming screen
     * @param inState incoming ui state
     * @param outgoingScreen outgoing screen
     * @param outState outgoing ui state
     * @param direction direction of the transition
     */
    @Override
    public void transitionScreens(ContentScreen incomingScreen, State inState, ContentScreen outgoingScreen, State outState, Direction direction) {
        // The coordinator can return a different container, so the field is replaced before the
        // incoming screen is shown in it.
        screenContainer = containerCoordinator.swapContainer(screenContainer, incomingScreen, direction, outgoingScreen, outState);
        screenContainer.showScreen(incomingScreen, inState, outgoingScreen, direction);
    }

    public void onDataCacheLoaded() {
    }

    /**
     * Creates the component for the current shell
     */
    public abstract C createShellComponent(HasShellSubcomponentBuilders parent);

    /**
     * Inject component into the apps of this shell
     *
     * @param component The shell component to inject into
     */
    public abstract void injectComponent(C component);

    /**
     * Overrides must still supply a view with id shell_root, because the binding requires it.
     */
    public int getLayoutResId() {
        return R.layout.layout_shell_root;
    }

    /**
     * The navigator created in <code>attachBaseContext</code>.
     */
    @Override
    public Navigator getNavigator() {
        return navigator;
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public ShellRootLayout getRootLayout() {
        return shellRootLayout;
    }

    @Override
    public AfxBaseApplication getBaseApplication() {
        return (AfxBaseApplication) getApplication();
    }

    @Override
    public ShellController getShellController() {
        return shellController;
    }

    @Override
    public BannerAdsProvider getBannerAdsProvider() {
        return bannerAdsProvider;
    }

    /**
     * Null until the loader delivers the cache.
     */
    @Override
    public DataCache getDataCache() {
        return dataCache;
    }

    /**
     * Shows the given <code>screenContainer</code>.
     */
    @Override
    public void showScreenContainer(ScreenContainer screenContainer) {
        // do nothing by default
    }

    @Override
    public ScreenComponentBuilder getScreenComponentBuilder(Class<? extends ScreenComponent> componentClass) {
        return screenComponentBuilders.get(componentClass).get();
    }

    /**
     * Simple implementation bound to the root rootLayout.
     */
    public class ShellControllerImpl implements ShellController {

        /**
         * Resolves the string resource, then shows it with a duration of 300.
         */
        public void showSnackbarResource(int messageResId) {
            String message = getString(messageResId);
            showSnackbar(message, 300);
        }

        @Override
        public void showMessage(String message) {
            // Containers that are not DecoredContainer ignore messages, errors and the loading
            // state.
            if (screenContainer instanceof DecoredContainer) {
                ((DecoredContainer) screenContainer)
                        .getLayoutController()
                        .showMessage(message);
            }
        }

        public void showSnackbar(String message, int duration) {
            View parentView;

            // First try to fetch valid views
            if (screenContainer != null) {
                // The snackbar is anchored to the container's default view inside the root layout;
                // with no container it uses the root layout itself.
                int id = screenContainer.getDefaultContainerId();
                parentView = shellRootLayout.findViewById(id);
            }
            else {
                parentView = shellRootLayout;
            }

            Snackbar.make(parentView, message, duration).show();
        }

        @Override
        public void showError(String message, String reason, int errorCode) {
            if (screenContainer instanceof DecoredContainer) {
                ((DecoredContainer) screenContainer)
                        .getLayoutController()
                        .showError(message, reason, errorCode);
            }
        }

        @Override
        public void hideLoading() {
            if (screenContainer instanceof DecoredContainer) {
                ((DecoredContainer) screenContainer).getLayoutController()
                        .hideLoading();
            }
        }

        @Override
        public void showLoading() {
            if (screenContainer instanceof DecoredContainer) {
                ((DecoredContainer) screenContainer).getLayoutController()
                        .showLoading();
            }
        }

        @Override
        public void reset() {
            // A new screen starts in the content state, whatever the previous screen left shown.
            hideLoading();
        }
    }
}
