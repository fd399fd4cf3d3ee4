/*
 * Hosts screens inside a drawer-based shell layout and decorates them with an app bar, hero and
 * tab areas, a title, a floating action button with an optional sheet, an overlay, banner ads, and
 * loading and error states. attach connects the activity's toolbar, drawer toggle, navigation menu
 * and EventBus registration, and detach undoes that wiring. createDecorWidgets applies a
 * ShellDecorConfig for a screen and hands FAB and title work to inner controller classes. A
 * navigation selection is held as a pending action and reaches the navigator only after the drawer
 * has finished closing. Banner ads are added or removed when the config or the unlocked features
 * change.
 */
package com.fenlanix.framework.core.container;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.PatchDesignLibHelper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fenlanix.framework.core.R;
import com.fenlanix.framework.core.R2;
import com.fenlanix.framework.core.ads.BannerAdsProvider;
import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.screen.ContentScreen;
import com.fenlanix.framework.core.ui.AnimatedActionBarDrawerToggle;
import com.fenlanix.framework.core.ui.FabSheetContainerLayout;
import com.fenlanix.framework.core.ui.ShellAppBarLayout;
import com.fenlanix.framework.core.util.AnimUtil;
import com.fenlanix.framework.firebase.ads.FirebaseBannerAdsProvider;
import com.f2prateek.rx.preferences.Preference;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.kennyc.view.MultiStateView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tr.xip.errorview.ErrorView;

public class StandardDecoredScreenContainer extends ScreenContainer
        implements DecoredContainer, DrawerLayout.DrawerListener, ShellDecorWidgetsProvider {

    @BindView(R2.id.screen_container) public CoordinatorLayout coordinatorLayout;
    @BindView(R2.id.drawer_layout) public DrawerLayout drawer;
    @BindView(R2.id.wrapper_cc) public ViewGroup wrapperCc;
    @BindView(R2.id.app_bar) public ShellAppBarLayout appBarLayout;
    @BindView(R2.id.fab_bar_container) public FabSheetContainerLayout fabSheetContainer;
    @BindView(R2.id.overlay) public View overlay;
    @BindView(R2.id.multiStateView) public MultiStateView multiStateView;
    @BindView(R2.id.navigation_view) public NavigationView navigationView;
    @BindView(R2.id.ads_container) public ViewGroup adsContainer;

    /**
     * Created in attach and set back to null in detach, so methods that use it without a check
     * assume the container is attached.
     */
    public AnimatedActionBarDrawerToggle drawerToggle;
    public ErrorView errorView;
    /**
     * Holds the navigation item chosen while the drawer is open, until onDrawerClosed dispatches
     * it; opening the drawer discards it.
     */
    public PendingMenuAction pendingMenuAction;

    /**
     * createDecorWidgets and getFabView cast fabController and titleController to their Impl
     * classes, so those two fields must keep holding these types.
     */
    public final DecoredContainer.DrawerController drawerController = new DrawerControllerImpl();
    public final DecoredContainer.MenuController menuController = new MenuControllerImpl();
    public DecoredContainer.TitleController titleController = new TitleControllerImpl();
    public DecoredContainer.AppBarController appBarController = new AppBarControllerImpl();
    public DecoredContainer.FabController fabController = new FabControllerImpl();
    public DecoredContainer.HeroController heroController = new HeroControllerImpl();
    public DecoredContainer.TabController tabController = new TabControllerImpl();
    public DecoredContainer.LayoutController layoutController = new LayoutControllerImpl();
    public DecoredContainer.OverlayController overlayController = new OverlayControllerImpl();
    public DecoredContainer.AdsController adsController = new AdsControllerImpl();

    @Nullable
    @Override
    public View getBottomView() {
        // getChildAt returns null when the tab container has no children, which gives the nullable
        // result when no tab layout is set.
        return appBarLayout.getTabContainer().getChildAt(0);
    }

    @Nullable
    @Override
    public FabSheetContainerLayout getFabSheetContainer() {
        return fabSheetContainer;
    }

    @Nullable
    @Override
    public View getFabView() {
        return ((FabControllerImpl) fabController).fabView;
    }

    @Nullable
    @Override
    public DrawerLayout getDrawerLayout() {
        return drawer;
    }

    @Nullable
    @Override
    public View getHeroView() {
        // Like getBottomView, this is null when no hero view has been placed in the hero
        // container.
        return appBarLayout.getHeroContainer().getChildAt(0);
    }

    @Nullable
    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public boolean handleBack() {
        // An open drawer takes the back press by itself; an expanded FAB sheet is collapsed only
        // on a later press.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }

        boolean result = false;

        if (fabSheetContainer.isExpanded()) {
            fabSheetContainer.setExpanded(false);
            result = true;
        }

        return result;
    }

    @Override
    public DecoredContainer.MenuController getMenuController() {
        return menuController;
    }

    @Override
    public DecoredContainer.LayoutController getLayoutController() {
        return layoutController;
    }

    @Subscribe(priority = 5)
    public void handleUnlockedFeaturesChanged(AppFeatures.UnlockedFeaturesChanged event) {
        List<String> unlockedFeatures = event.unlockedFeatures();

        // Unlocking either ad feature hides the banner right away, and updateAds also re-checks
        // the locks itself.
        if (unlockedFeatures.contains("feature.no_ads") || unlockedFeatures.contains("feature.no_banner_ads")) {
            updateAds(false);
        }
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);

        if (drawerToggle != null) {
            // Keeps the toggle indicator's offset so it can be restored after recreation; nothing
            // is written when the container is not attached.
            outState.putFloat("state.indicator.offset", drawerToggle.offset);
        }
    }

    @Override
    public void restoreState(Bundle savedState) {
        super.restoreState(savedState);

        if (drawerToggle != null) {
            drawerToggle.restoreState(savedState);
        }
    }

    @Override
    public void attach(final ShellMvp.View view) {
        super.attach(view);

        // detach unregisters this, so attach and detach calls must stay paired or EventBus
        // registration will fail or leak.
        EventBus.getDefault().register(this);

        final AppCompatActivity activity = view.getActivity();

        activity.setSupportActionBar(appBarLayout.getToolbar());

        final ActionBar ab = activity.getSupportActionBar();

        // The title is turned off here and turned on again by applyTitle only when a screen's
        // config asks for it in the action bar.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);

        drawerToggle = new AnimatedActionBarDrawerToggle(activity, drawer, R.string.drawer_open, R.string.drawer_close);

        drawerToggle.syncState();
        drawer.addDrawerListener(this);
        drawer.setStatusBarBackground(null);

        // The flag is set as soon as the drawer is opened, so the discovery opening happens once
        // per install, on the first attach.
        Preference<Boolean> seenDiscoveryPref =
                view.getBaseApplication().getPreferences().getBoolean("seen_drawer_discovery", false);

        // Open the drawer once so the user discovers it
        if (!seenDiscoveryPref.get()) {
            drawer.openDrawer(GravityCompat.START);
            seenDiscoveryPref.set(true);
        }

        // Choosing the same item again keeps the existing pending action; navigation waits for
        // onDrawerClosed so that the screen change does not run during the closing animation.
        navigationView.setNavigationItemSelectedListener(menuItem -> {
            if (pendingMenuAction == null || pendingMenuAction.menuItem != menuItem) {
                pendingMenuAction = new PendingMenuAction(menuItem);
            }

            drawer.closeDrawer(GravityCompat.START);

            return true;
        });

        Resources resources = this.view.getActivity().getResources();
        TypedValue tv = new TypedValue();
        // The header layout reference is resolved through the resources, and a header is inflated
        // only when the resolved data is positive.
        resources.getValue(R.layout.view_navigation_header, tv, true);

        if (tv.data > 0) {
            navigationView.inflateHeaderView(tv.resourceId);
        }

        navigationView.inflateMenu(R.menu.menu_main_navigation);
        // The error view is found only if the MultiStateView has an error state view; otherwise
        // errorView stays null.
        View errorViewInflated = multiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        errorView = errorViewInflated != null ?
                (ErrorView) errorViewInflated.findViewById(R.id.error_view) : null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The toggle must learn of the new configuration and then resync its indicator with the
        // drawer's current state.
        drawerToggle.onConfigurationChanged(newConfig);

        drawerToggle.syncState();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Do nothing
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Options menus are rebuilt on open and close so that they can depend on the drawer's
        // state.
        this.view.getActivity().supportInvalidateOptionsMenu();
        pendingMenuAction = null;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        view.getActivity().supportInvalidateOptionsMenu();

        // Dispatch the pending menuitem (if any) to the navigator
        if (pendingMenuAction != null) {
            MenuItem menuItem = pendingMenuAction.menuItem;
            // The action is cleared before dispatch, so a later drawer close does not navigate
            // again.
            pendingMenuAction = null;

            view.getNavigator().selectMenu(menuItem.getItemId());
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // Do nothing
    }

    @Override
    public void onScreenChanged(ContentScreen oldScreen, ContentScreen newScreen) {
        super.onScreenChanged(oldScreen, newScreen);

        int oldScreenMenuItemId =
                view.getBaseApplication().getRouter().indexOfScreen(oldScreen);

        navigationView.setCheckedItem(oldScreenMenuItemId);

        // Router index 0 animates the indicator offset to 1 and any other index animates it to 0.
        if (oldScreenMenuItemId != 0) {
            drawerToggle.animateOffset(0, true);
        } else {
            drawerToggle.animateOffset(1, true);
        }
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        boolean handled = false;

        // The result depends only on the drawer toggle; super is still called for every item,
        // whether or not the toggle handled it.
        handled |= drawerToggle.onOptionsItemSelected(menuItem);
        super.onMenuItemSelected(menuItem);

        return handled;
    }

    @Override
    public void onExit() {
        super.onExit();

        drawerToggle.syncState();
    }

    @Override
    public void detach() {
        super.detach();

        EventBus.getDefault().unregister(this);

        // view may already have been cleared by super.detach, so the toolbar is released only
        // while a view is still present.
        if (view != null) {
            view.getActivity().setSupportActionBar((Toolbar) null);
        }

        drawerToggle = null;
        errorView = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.screencontainer_drawerlayout;
    }

    @Override
    public int getContainerId() {
        return R.id.content_container;
    }

    @Override
    public ShellDecorWidgetsProvider createDecorWidgets(@Nullable ShellDecorConfig config, Bundle state) {
        // A null config falls back to a default-built one, so the steps below can read every
        // sub-config without checks.
        config = config != null ? config : ShellDecorConfig.newBuilder().build();

        appBarLayout.setHero(config.heroConfig.customLayout, config.heroConfig.mode);
        appBarLayout.setTabLayout(config.tabConfig.layout);

        // A visible app bar is shown expanded; one that does not scroll is locked.
        appBarLayout.setExpandedForced(config.appBarConfig.visible);
        appBarLayout.setLocked(!config.appBarConfig.scrollable);

        // When the content wrapper uses a scrolling-view behavior, its top overlap is set to the
        // configured app bar elevation.
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) wrapperCc.getLayoutParams();
        CoordinatorLayout.Behavior b = lp.getBehavior();

        if (b instanceof AppBarLayout.ScrollingViewBehavior) {
            AppBarLayout.ScrollingViewBehavior sb = (AppBarLayout.ScrollingViewBehavior) b;
            sb.setOverlayTop(config.appBarConfig.elevation);
        }

        // The drawer on the configured edge is unlocked for the new screen.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, config.drawerConfig.gravity);
        ((FabControllerImpl) fabController).applyFab(config.fabConfig, state);
        ((TitleControllerImpl) titleController).applyTitle(config.titleConfig, state);

        // The overlay is hidden and its click listener cleared for every config; attachSheet in
        // applyFab may use it again.
        overlay.setVisibility(View.GONE);
        overlay.setOnClickListener(null);

        updateAds(!config.adsConfig.hidden);

        // The container itself acts as the decor widgets provider, so callers reach the FAB, app
        // bar and drawer views through this instance.
        return this;
    }

    /**
     * Computes the wanted ad state and the current one and rebuilds the container only when they
     * differ. For example, with the no-ads features still locked, a provider whose adSize is
     * non-zero, shouldBeVisible true and an empty container, shouldDisplayAds is true and
     * adDisplayed is false, so a banner is inflated and loaded. A later call with the same inputs
     * returns early at the equality check.
     */
    public final void updateAds(boolean shouldBeVisible) {
        AppFeatures appFeatures = view.getBaseApplication().getFeatures();
        boolean adsLocked = appFeatures.isLocked("feature.no_ads")
                || appFeatures.isLocked("feature.no_banner_ads");
        BannerAdsProvider adsProvider = view.getBannerAdsProvider();
        boolean shouldDisplayAds = adsLocked && (adsProvider != null && adsProvider.adSize != 0) && shouldBeVisible;
        // isShown also checks ancestor visibility, so a child inside a GONE container counts as
        // not displayed.
        View currentAdView = adsContainer.getChildCount() > 0 &&
                adsContainer.getChildAt(0).isShown() ? adsContainer.getChildAt(0) : null;
        boolean adDisplayed = currentAdView != null;

        if (shouldDisplayAds == adDisplayed) {
            // no change, keep moving
            return;
        }

        // Any old child is removed before inflating, so the container holds at most one ad view.
        if (adsContainer.getChildCount() > 0) {
            adsContainer.removeAllViews();
        }

        if (shouldDisplayAds) {
            BannerAdsProvider adProvider = view.getBannerAdsProvider();
            // adSize is used as a layout resource id for the banner view.
            View adView = view.getActivity().getLayoutInflater().inflate(adProvider.adSize, adsContainer, false);

            adsContainer.addView(adView);

            if (adView != null) {
                FirebaseBannerAdsProvider firebaseProvider = (FirebaseBannerAdsProvider) adProvider;
                AdRequest.Builder builder = new AdRequest.Builder();
                String[] testDeviceIds = firebaseProvider.testDeviceIds;

                // Test devices are registered only in test mode; listed ids equal to the default
                // one are skipped so it is not added twice.
                if (firebaseProvider.testMode) {
                    builder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");

                    if (testDeviceIds != null && testDeviceIds.length > 0) {
                        for (String deviceId : testDeviceIds) {
                            if (!"TEST_DEVICE_ID_PLACEHOLDER".equals(deviceId)) {
                                builder.addTestDevice(deviceId);
                            }
                        }
                    }
                }

                AdRequest request = builder.build();
                ((AdView) adView).loadAd(request);
            }

            adsContainer.setVisibility(View.VISIBLE);
        } else {
            adsContainer.setVisibility(View.GONE);
        }
    }

    public class DrawerControllerImpl implements DecoredContainer.DrawerController {
    }

    public class MenuControllerImpl implements DecoredContainer.MenuController {
    }

    public class TitleControllerImpl implements DecoredContainer.TitleController {
        /**
         * Puts a non-empty title in the action bar when titleVisible is true and an action bar
         * exists, and in the collapsing toolbar in every other case. For example, a title with
         * titleVisible false goes to the collapsing toolbar, and an empty title leaves both title
         * displays off.
         */
        public void applyTitle(@NonNull ShellDecorConfig.TitleConfig config, Bundle state) {
            final CharSequence title = config.title;
            final boolean showTitle = !TextUtils.isEmpty(title);
            final ActionBar ab = view.getActivity().getSupportActionBar();
            final boolean showInActionBar = showTitle && config.titleVisible && ab != null;
            final boolean showInCollapsingToolbarLayout = showTitle && !showInActionBar;

            if (ab != null) {
                ab.setDisplayShowTitleEnabled(showInActionBar);
            }

            CollapsingToolbarLayout collapsingToolbarLayout = appBarLayout.getCollapsingToolbarLayout();

            collapsingToolbarLayout.setTitleEnabled(showInCollapsingToolbarLayout);

            if (showTitle) {
                if (showInCollapsingToolbarLayout) {
                    collapsingToolbarLayout.setTitle(title);
                } else {
                    ab.setTitle(title);
                }
            }
        }
    }

    public class AppBarControllerImpl implements DecoredContainer.AppBarController {
    }

    public class FabControllerImpl implements DecoredContainer.FabController {
        public final Object miniFabTag = "tag.fab.mini.default";
        public final Object standardFabTag = "tag.fab.standard.default";
        public View fabView;
        public boolean removing;

        /**
         * Layout 0 removes any FAB and returns. An existing FAB is kept only when its tag shows it
         * came from the same default layout now requested, and then only its anchor is updated.
         * Custom layouts carry a null tag, so they are always inflated again. For example, a
         * present standard default FAB with DEFAULT_FAB_MINI_LAYOUT requested fails isValid and is
         * replaced.
         */
        public void applyFab(@NonNull ShellDecorConfig.FabConfig config, Bundle state) {
            int fabLayout = config.layout;

            if (fabLayout == 0) {
                removeFab();
                return;
            }

            int sheetLayout = config.sheetLayout;
            // Stays -1 when the anchor type matches none of the cases.
            int anchorId = -1;

            switch (config.anchor) {
                case APPBAR:
                    anchorId = appBarLayout.getId();
                    break;

                case CONTENT:
                    anchorId = getContainerId();
                    break;

                case VIEW:
                    anchorId = config.containerId;
                    break;
            }

            int currentAnchorId;
            boolean fabIsDefaultFabWithExpectedTag;
            boolean fabIsDefaultFabMiniWithExpectedTag;
            boolean fabIsPresent = fabView != null;
            // After the early return for layout 0 this is always true here.
            boolean replaceFab = fabLayout != 0;
            boolean useDefaultFab = fabLayout == ShellDecorConfig.DEFAULT_FAB_LAYOUT;
            boolean useDefaultFabMini = fabLayout == ShellDecorConfig.DEFAULT_FAB_MINI_LAYOUT;
            View fabNewView;

            if (fabIsPresent) {
                currentAnchorId = ((CoordinatorLayout.LayoutParams) fabView.getLayoutParams()).getAnchorId();
                fabIsDefaultFabWithExpectedTag = standardFabTag.equals(fabView.getTag());
                fabIsDefaultFabMiniWithExpectedTag = miniFabTag.equals(fabView.getTag());
            } else {
                currentAnchorId = 0;
                fabIsDefaultFabWithExpectedTag = false;
                fabIsDefaultFabMiniWithExpectedTag = false;
            }

            if (replaceFab) {
                if (fabIsPresent) {
                    boolean isValid = fabIsDefaultFabWithExpectedTag && useDefaultFab ||
                            fabIsDefaultFabMiniWithExpectedTag && useDefaultFabMini;

                    if (isValid) {
                        // Only update the dependency
                        if (anchorId != currentAnchorId) {
                            // The anchor is changed in place, and the FAB is then animated in
                            // again at its new position.
                            PatchDesignLibHelper.setCoordinatorLayoutDependencyAnchorId(coordinatorLayout, fabView, anchorId);

                            if (!fabView.isInEditMode()) {
                                // Show the Fab again at its new anchor
                                if (fabView instanceof FloatingActionButton) {
                                    if (fabView.isShown()) {
                                        fabView.setVisibility(View.INVISIBLE);
                                    }

                                    ((FloatingActionButton) fabView).show();
                                } else {
                                    AnimUtil.runWhenLaidOut(fabView, () -> {
                                        fabView.setVisibility(View.VISIBLE);
                                        fabView.setScaleX(0f);
                                        fabView.setScaleY(0f);
                                        ViewPropertyAnimatorCompat anim = ViewCompat.animate(fabView);
                                        anim.scaleX(1);
                                        anim.scaleY(1);
                                        anim.withLayer();
                                    });
                                }
                            }
                        }
                    } else {
                        ((ViewGroup) fabView.getParent()).removeView(fabView);
                        // null saved state makes addFab play the show animation for the
                        // replacement.
                        addFab(fabLayout, anchorId, null);
                    }
                } else {
                    addFab(fabLayout, anchorId, state);
                }
            } else if (fabIsPresent) {
                removeFab();
            }

            fabNewView = fabView;

            // The sheet is reset when the config has none; otherwise it is attached to the current
            // FAB with the overlay as its backdrop.
            if (sheetLayout == 0) {
                fabSheetContainer.reset();
            } else if (fabNewView != null) {
                fabSheetContainer.attachSheet(fabNewView, sheetLayout, overlay);
            }
        }

        public final void removeFab() {
            // Ignored when there is no FAB; one that is still hiding is no longer fabView.
            if (fabView == null) {
                return;
            }

            // The parent is captured now because fabView is cleared before the hide animation
            // ends.
            final ViewGroup parent = (ViewGroup) fabView.getParent();
            // A hide animation runs only for a visible, laid-out view outside edit mode; otherwise
            // the view is removed at once.
            boolean hideAnimation = fabView.getVisibility() == View.VISIBLE
                    && ViewCompat.isLaidOut(fabView)
                    && !fabView.isInEditMode();

            // With the animation, fabView is cleared at once and the hidden view leaves its parent
            // when the animation ends, so a FAB that the next screen adds meanwhile stays.
            if (hideAnimation) {
                ViewPropertyAnimatorCompat anim = ViewCompat.animate(fabView);
                anim.scaleX(0);
                anim.scaleY(0);
                anim.withLayer();
                anim.setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {
                        // removing stays true while the hide animation is in progress.
                        removing = true;
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        parent.removeView(view);
                        removing = false;
                    }
                });
                fabView = null;
                fabSheetContainer.reset();
            } else {
                parent.removeView(fabView);
                fabView = null;
                fabSheetContainer.reset();
            }
        }

        public final void addFab(int fabLayout, int anchorId, Bundle savedInstanceState) {
            // The view is inflated against the coordinator for its layout params and then added,
            // so it becomes a direct coordinator child that can be anchored.
            fabView = LayoutInflater.from(coordinatorLayout.getContext()).inflate(fabLayout, coordinatorLayout, false);

            coordinatorLayout.addView(fabView);

            boolean useDefaultFab = fabLayout == ShellDecorConfig.DEFAULT_FAB_LAYOUT;
            boolean useDefaultFabMini = fabLayout == ShellDecorConfig.DEFAULT_FAB_MINI_LAYOUT;
            // The tag marks default FABs so that applyFab can recognize and reuse them later;
            // custom layouts get a null tag.
            Object fabTag = null;

            if (useDefaultFab) {
                fabTag = standardFabTag;
            } else if (useDefaultFabMini) {
                fabTag = miniFabTag;
            }

            fabView.setTag(fabTag);

            PatchDesignLibHelper.setCoordinatorLayoutDependencyAnchorId(coordinatorLayout, fabView, anchorId);

            // Restoring from saved state shows the FAB directly without an entrance animation.
            boolean showAnimation = savedInstanceState == null && !fabView.isInEditMode();

            if (showAnimation) {
                if (fabView instanceof FloatingActionButton) {
                    // The view is hidden first so that show() starts from a hidden state.
                    if (fabView.isShown()) {
                        fabView.setVisibility(View.INVISIBLE);
                    }

                    ((FloatingActionButton) fabView).show();
                } else {
                    // Scale the view in once it has been laid out
                    AnimUtil.runWhenLaidOut(fabView, () -> {
                        fabView.setVisibility(View.VISIBLE);
                        fabView.setScaleX(0f);
                        fabView.setScaleY(0f);
                        ViewPropertyAnimatorCompat anim = ViewCompat.animate(fabView);
                        anim.scaleX(1);
                        anim.scaleY(1);
                        anim.withLayer();
                    });
                }
            } else {
                fabView.setVisibility(View.VISIBLE);
            }
        }
    }

    public class TabControllerImpl implements DecoredContainer.TabController {
    }

    public class HeroControllerImpl implements DecoredContainer.HeroController {
    }

    public class OverlayControllerImpl implements DecoredContainer.OverlayController {
    }

    public class AdsControllerImpl implements DecoredContainer.AdsController {
    }

    public class LayoutControllerImpl implements DecoredContainer.LayoutController {
        @Override
        public void showMessage(String message) {
            // Shows the message as an error with the default error title and the cloud image.
            showError(
                    errorView.getResources().getString(R.string.title_error_default),
                    message,
                    R.drawable.error_view_cloud);
        }

        @Override
        public void showError(String title, String message, @DrawableRes int imageDrawableId) {
            errorView.setImage(imageDrawableId);
            errorView.setTitle(title);
            errorView.setSubtitle(message);
            errorView.setError(0);
            // The fields are filled in before switching the state, so the error view never appears
            // with old text.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);

        }

        @Override
        public void hideLoading() {
            // Switching to the content state hides both the loading and the error views.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }

        @Override
        public void showLoading() {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
    }

    /**
     * Wraps the selected item; handlers compare it by reference to tell whether a new selection
     * differs from the pending one.
     */
    public static class PendingMenuAction {
        public final MenuItem menuItem;

        public PendingMenuAction(MenuItem menuItem) {
            this.menuItem = menuItem;
        }
    }
}
