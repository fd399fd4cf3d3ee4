package com.fenlanix.framework.core.navigation;

import com.fenlanix.framework.core.screen.ContentScreen;
import com.fenlanix.framework.core.screen.Screen;

import flow.Direction;
import flow.Dispatcher;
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
    public void dispatch(Traversal traversal, TraversalCallback callback) {
        Timber.d("Dispatcher::dispatch");

        History nextHistory = traversal.destination;
        Object nextKey = nextHistory.top();

        // Only Screen keys are dispatched; any other key just completes the traversal.
        if (!(nextKey instanceof Screen)) {
            callback.onTraversalCompleted();
            return;
        }

        final Screen nextScreen = (Screen) nextKey;

        // a forward step away from a screen marked as not kept in back stack replaces it
        if (nextHistory.size() > 1 && traversal.direction == Direction.FORWARD
                && nextHistory.peek(1).getClass().isAnnotationPresent(NotBackstack.class)) {
            // The new top and the marked screen below it are removed, then the new top is
            // re-added. For example, [A, B, C] with B marked becomes [A, C].
            History.Builder newHistory = nextHistory.buildUpon();
            newHistory.pop(2);
            newHistory.push(nextScreen);
            // This starts a fresh traversal; the current one still completes through the callback
            // below.
            navigator.setHistory(newHistory.build(), traversal.direction);
        } else {
            Direction direction = traversal.direction;
            boolean historyChanged = false;

            // the router may substitute another screen; rebuild the history around it
            Screen resolvedScreen = navigator.router.prepareScreen(nextScreen);
            // This is an identity check, so an equal but distinct instance from the router also
            // counts as a redirect.
            if (resolvedScreen != nextScreen) {
                int size = nextHistory.size();
                History.Builder redirectHistory = nextHistory.buildUpon();
                // A single-entry history becomes [home, resolved] so back leads home. Otherwise
                // only the top is replaced: [A, X] becomes [A, R].
                if (size < 2) {
                    redirectHistory.clear();
                    Screen homeScreen = navigator.router.getDefaultScreen();
                    redirectHistory.push(homeScreen);
                } else {
                    redirectHistory.pop(1);
                }
                redirectHistory.push(resolvedScreen);
                navigator.setHistory(redirectHistory.build(), direction);
                historyChanged = true;
            }

            // if the router did not redirect, continue with normal dispatching
            if (!historyChanged) {
                int menuId = navigator.router.indexOfScreen(nextScreen);
                // Menu id 0 or a one-entry history is shown directly. Any other menu screen has
                // its history collapsed first.
                if (menuId == 0 || nextHistory.size() <= 1) {
                    State nextState = traversal.getState(nextScreen);

                    History prevHistory = traversal.origin;
                    // null when there is no previous history or its top is not a ContentScreen.
                    ContentScreen prevScreen = prevHistory != null && prevHistory.top() instanceof ContentScreen
                            ? (ContentScreen) traversal.origin.top() : null;

                    State prevState = prevScreen != null ? traversal.getState(prevScreen) : null;

                    // Every Screen reaching this branch must be a ContentScreen, or the cast
                    // throws.
                    navigator.shellView.transitionScreens((ContentScreen) nextScreen, nextState, prevScreen, prevState, traversal.direction);
                } else {
                    navigator.setHistoryWithMenu(nextHistory, nextScreen, menuId, traversal.direction);
                }
            }
        }

        /**
         * needs to be always called to update the history, so it will also save the history
         */
        callback.onTraversalCompleted();
    }
}
