package com.fenlanix.framework.core.navigation;

import com.fenlanix.framework.core.screen.ContentScreen;
import com.fenlanix.framework.core.screen.Screen;

import flow.Direction;
import flow.Dispatcher;
import flow.Flow;
import flow.History;
import flow.State;
import flow.Traversal;
import flow.TraversalCallback;

import timber.log.Timber;

/**
 * {@link Dispatcher} implementation, used in MVP architecture. Delegates 'state' dispatches
 * to registered view (screen) instances.
 */
public class FlowDispatcher implements Dispatcher {

    public final Navigator navigator;

    public FlowDispatcher(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void a(Traversal traversal, TraversalCallback callback) {
        Timber.d.a("Dispatcher::dispatch", new Object[0]);

        History nextHistory = traversal.b;
        Object nextKey = nextHistory.d();

        // Only Screen keys are dispatched.
        if (!(nextKey instanceof Screen)) {
            return;
        }

        final Screen nextScreen = (Screen) nextKey;

        // a forward step away from a screen marked as not kept in back stack replaces it
        if (nextHistory.size() > 1 && traversal.c == Direction.FORWARD
                && ((Screen) nextHistory.b.get(nextHistory.b.size() - 1 - 1)).getClass().isAnnotationPresent(NotBackstack.class)) {
            // The new top and the marked screen below it are removed, then the new top is
            // re-added. For example, [A, B, C] with B marked becomes [A, C].
            History.Builder newHistory = nextHistory.b();
            newHistory.a(2);
            newHistory.a.add(nextScreen);
            // This starts a fresh traversal; the current one still completes through the callback
            // below.
            navigator.setHistory(newHistory.a(), traversal.c);
        } else {
            Direction direction = traversal.c;
            boolean historyChanged = false;

            // the router may substitute another screen; rebuild the history around it
            Screen resolvedScreen = navigator.router.resolveScreen(nextScreen);
            // This is an identity check, so an equal but distinct instance from the router also
            // counts as a redirect.
            if (resolvedScreen != nextScreen) {
                int size = nextHistory.size();
                History.Builder redirectHistory = nextHistory.b();
                // A single-entry history becomes [home, resolved] so back leads home. Otherwise
                // only the top is replaced: [A, X] becomes [A, R].
                if (size < 2) {
                    redirectHistory.b();
                    Screen homeScreen = navigator.router.getHomeScreen();
                    redirectHistory.a.add(homeScreen);
                } else {
                    redirectHistory.a(1);
                }
                redirectHistory.a.add(resolvedScreen);
                navigator.setHistory(redirectHistory.a(), direction);
                historyChanged = true;
            }

            // if the router did not redirect, continue with normal dispatching
            if (!historyChanged) {
                int menuId = navigator.router.indexOfScreen(nextScreen);
                // Menu id 0 or a one-entry history is shown directly. Any other menu screen has
                // its history collapsed first.
                if (menuId == 0 || nextHistory.size() <= 1) {
                    State nextState = traversal.d.b(nextScreen);

                    History prevHistory = traversal.a;
                    // null when there is no previous history or its top is not a ContentScreen.
                    ContentScreen prevScreen = prevHistory != null && prevHistory.d() instanceof ContentScreen
                            ? (ContentScreen) traversal.a.d() : null;

                    State prevState = prevScreen != null ? traversal.d.b(prevScreen) : null;

                    // Every Screen reaching this branch must be a ContentScreen, or the cast
                    // throws.
                    navigator.shellView.transitionScreens((ContentScreen) nextScreen, nextState, prevScreen, prevState, traversal.c);
                } else {
                    navigator.setHistoryWithMenu(nextHistory, nextScreen, menuId, traversal.c);
                }
            }
        }

        /**
         * needs to be always called to update the history, so it will also save the history
         */
        ((Flow.PendingTraversal) callback).c();
    }
}
