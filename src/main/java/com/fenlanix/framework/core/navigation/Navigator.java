/*
 * Sends navigation requests to a flow instance that only exists after an activity has started.
 * Until then, showScreen, goBack and setHistory queue themselves as actions in pendingActions.
 * FlowBinder, registered as an application lifecycle callback, fetches the flow on the first
 * activity start, unregisters itself and replays the queue in order. setHistoryWithMenu collapses
 * the history to one screen and saves the menu id in preferences before setting it. Menu selection
 * goes to the router together with the shell view.
 */
package com.fenlanix.framework.core.navigation;

import com.fenlanix.framework.core.app.AppRouter;
import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.screen.Screen;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import flow.Direction;
import flow.Flow;
import flow.History;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import android.app.Activity;
import android.app.Application;
import com.fenlanix.framework.core.app.ActivityLifecycleCallbackAdapter;
import java.util.Iterator;

/**
 * Basic navigator implementation that delegates navigation requests to
 * flow and stores current navigation state.
 */
public class Navigator {
    public final ShellMvp.View shellView;
    public final AppRouter router;
    public final RxSharedPreferences preferences;

    /**
     * Stays null until something is queued. FlowBinder drains it once flow is set.
     */
    public List<Action0> pendingActions;

    /**
     * Null until FlowBinder assigns it; each navigation method checks it before use.
     */
    public Flow flow;

    public Navigator(ShellMvp.View shellView, AppRouter router, RxSharedPreferences preferences) {
        this.shellView = shellView;
        this.router = router;
        this.preferences = preferences;
    }

    /**
     * Delegates menuId selection to appRouter
     */
    public void selectMenu(int menuId) {
        router.navigateTo(shellView, menuId);
    }

    /**
     * Queues an action to be executed once flow is ready
     */
    public final void executeWhenReady(Action0 action) {
        if (pendingActions == null) {
            pendingActions = new ArrayList<>();
        }

        pendingActions.add(action);
    }

    public final void showScreen(Screen screen) {
        if (flow == null) {
            // The lambda captures screen and re-enters showScreen after flow is set, so the
            // replayed call reaches flow.set instead of queueing again.
            executeWhenReady(() -> showScreen(screen));
            return;
        }

        flow.set(screen);
    }

    public boolean goBack() {
        if (flow == null) {
            executeWhenReady(() -> goBack());
            // Returns false while queued, so the back press counts as unhandled even though the
            // back step still runs later.
            return false;
        }

        // Back is consumed when more than one entry exists or a traversal is still pending. false
        // leaves the back press to the caller.
        return flow.goBack();
    }

    public void setHistory(History history, Direction direction) {
        if (flow == null) {
            executeWhenReady(() -> setHistory(history, direction));
            return;
        }

        flow.setHistory(history, direction);
    }

    public void setHistoryWithMenu(History history, Screen screen, int menuId, Direction direction) {
        History.Builder newHistory = history.buildUpon();
        // Only the builder is reused; clearing drops every earlier entry, so the new history holds
        // just the given screen.
        newHistory.clear();
        newHistory.push(screen);
        History builtHistory = newHistory.build();
        // A menuId of 0 is never saved, which leaves the previously stored id in place; 0 is also
        // the default read for this key.
        if (menuId != 0) {
            preferences.getInteger("pref_recently_used_menuid", 0).set(Integer.valueOf(menuId));
        }

        // Goes through setHistory so the call is still queued when flow is not yet bound.
        setHistory(builtHistory, direction);
    }

    public static final class FlowBinder extends ActivityLifecycleCallbackAdapter {
        public final Application application;
        public final Navigator navigator;

        @Override
        public void onActivityStarted(Activity activity) {
            // Unregistering first makes the binder run on the first started activity only.
            application.unregisterActivityLifecycleCallbacks(this);
            // Flow is looked up from the shell view's activity, not from the activity passed to
            // this callback.
            navigator.flow = Flow.get(navigator.shellView.getActivity());

            List<Action0> pendingActions = navigator.pendingActions;
            if (pendingActions != null) {
                // Actions run in the order they were queued, and each is removed after it runs;
                // since flow is already set, they go straight to flow.
                Iterator<Action0> iterator = pendingActions.iterator();
                while (iterator.hasNext()) {
                    Action0 action = iterator.next();
                    action.call();
                    iterator.remove();
                }
            }
        }

        public FlowBinder(Application application, Navigator navigator) {
            this.application = application;
            this.navigator = navigator;
        }
    }
}
