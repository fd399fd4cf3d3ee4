package com.fenlanix.framework.core.container;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlanix.framework.core.R;
import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.screen.ContentScreen;

import flow.Direction;
import flow.State;

import icepick.Icepick;

import timber.log.Timber;

/**
 * Subclasses supply the layout and container id; the fields are bound with ButterKnife against the
 * main container layout.
 */
public abstract class ScreenContainer {

    public Unbinder unbinder;
    public ShellMvp.View view;

    // Lifecycle hooks

    public void onConfigurationChanged(Configuration config) {
    }

    public void saveState(Bundle outState) {
        Icepick.saveInstanceState(this, outState);
    }

    public void restoreState(Bundle savedInstanceState) {
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    /**
     * Must run after the new layout is set as the main container layout, because binding looks up
     * views there.
     */
    public void attach(ShellMvp.View view) {
        this.view = view;
        View parent = view.getRootLayout().getMainContainerLayout();
        unbinder = ButterKnife.bind(this, parent);
    }

    public void onEnter() { }

    public void onExit() { }

    public void onShow() { }

    public void onHide() { }

    public void onScreenChanged(ContentScreen newScreen, ContentScreen oldScreen) {
    }

    /**
     * Returns true when the container consumed the back press.
     */
    public boolean handleBack() { return false; }

    public boolean hasDrawer() { return false; }

    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Returns true when the container added items to the options menu.
     */
    public boolean createOptionsMenu() {
        return false;
    }

    public void prepareOptionsMenu() {
    }

    // Public API

    public abstract int getLayoutId();

    public abstract int getContainerId();

    public int getDefaultContainerId() {
        return R.id.screen_container;
    }

    /**
     * Before attach the unbinder is null, so this does nothing.
     */
    public void detach() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showScreen(ContentScreen nextScreen, State savedState,
                               ContentScreen previousScreen, Direction direction) {

        AppCompatActivity activity = view.getActivity();

        // If the activity is finishing, then don't bother trying to show the next screen.
        if (activity.isFinishing()) {
            return;
        }

        // The fragment tag is the screen's simple class name, so two screen classes with the same
        // simple name share a tag.
        String screenKey = nextScreen.getClass().getSimpleName();

        // Check if we need to display fragment or if they were already restored
        Fragment newFragment = null;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // An existing fragment is reused only on REPLACE; other directions always create a new
        // one.
        if (direction == Direction.REPLACE) {
            // Fragment was already instantiated
            newFragment = fragmentManager.findFragmentByTag(screenKey);
        }
        if (newFragment == null) {
            // Fragment needs to be created
            newFragment = nextScreen.createView().getFragment();
        }

        int containerId = getContainerId();

        // Set fragment transaction (replaces the previous fragment in the container)
        FragmentTransaction tx = fragmentManager.beginTransaction();
        // A zero container id is rejected before the fragment is added.
        tx.replace(containerId, newFragment, screenKey);
        // Committed synchronously, so the fragment's view exists for the restore below.
        tx.commitNowAllowingStateLoss();

        // Restore fragment view state from flow state bundle
        View fragmentView = newFragment.getView();
        // If the fragment has no view yet, no state is restored.
        if (fragmentView != null) {
            // Restore failures, including a null savedState, are logged rather than thrown, so the
            // screen still changes.
            try {
                savedState.restore(fragmentView);
            } catch (Exception e) {
                Timber.d(e, "Restore Flow state throw exception.");
            }
        }

        // Call on screen change for children
        onScreenChanged(nextScreen, previousScreen);
    }
}
