package com.fenlanix.framework.core.navigation;

import android.app.Activity;
import android.app.Application;

import com.fenlanix.framework.core.app.ActivityLifecycleCallbackAdapter;

import flow.Flow;

import java.util.Iterator;
import java.util.List;

import rx.functions.Action0;

/**
 * One-shot hook that binds the navigator to flow and replays calls made before flow existed.
 */
public final class Navigator$1 extends ActivityLifecycleCallbackAdapter {
    public final Application application;
    public final Navigator navigator;

    @Override
    public void onActivityStarted(Activity activity) {
        // Runs for the first activity started after registration, whichever it is.
        application.unregisterActivityLifecycleCallbacks(this);
        // Flow comes from the shell's activity, not the started one. It is assigned before
        // draining so replayed calls go to flow instead of re-queuing into the list being
        // iterated.
        navigator.flow = Flow.get(navigator.shellView.getActivity());

        List<Action0> pendingActions = navigator.pendingActions;
        if (pendingActions != null) {
            Iterator<Action0> iterator = pendingActions.iterator();
            while (iterator.hasNext()) {
                Action0 action = iterator.next();
                action.call();
                // Each action is removed only after it runs, in the order it was queued.
                iterator.remove();
            }
        }
    }

    public Navigator$1(Application application, Navigator navigator) {
        this.application = application;
        this.navigator = navigator;
    }
}
