package com.fenlanix.framework.core.shell;

import android.view.MenuItem;

import com.fenlanix.framework.core.mvp.BaseMvpPresenter;
import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.navigation.Navigator;

public abstract class BaseShellPresenter<V extends ShellMvp.View> extends BaseMvpPresenter<V> implements ShellMvp.Presenter<V> {
    public Navigator navigator;

    public void onPaused() {

    }

    public void onResumed() {

    }

    /**
     * This is triggered when options menu is selected
     */
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    /**
     * This is triggered when you click the back button
     *
     * @return True if you handle the event, false if you'd like the framework to handle it.
     */
    public boolean handleBack() {
        // With no view attached there is nothing to navigate back in, so the event is left to the
        // framework.
        if (!isViewAttached()) {
            return false;
        }

        // navigator must be assigned before a view attaches, or this dereferences null.
        return navigator.goBack();
    }
}
