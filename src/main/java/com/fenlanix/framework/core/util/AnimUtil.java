package com.fenlanix.framework.core.util;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import rx.functions.Action0;

/**
 * Shared interpolator instances that every caller uses.
 */
@SuppressWarnings("unused")
public final class AnimUtil {

    public static final AccelerateInterpolator   accelerateInterpolator   = new AccelerateInterpolator();
    public static final DecelerateInterpolator   decelerateInterpolator   = new DecelerateInterpolator();
    public static final AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();


    /** Runs the action right away if the view is ready, otherwise just before its next draw */
    public static void runWhenLaidOut(final View view, final Action0 action) {
        // view is ready and not in edit mode: run right away
        if (ViewCompat.isLaidOut(view) && !view.isInEditMode() ) {
            action.call();
            return;
        }

        // otherwise run once, just before the view is drawn
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener is removed before the action runs, so the action runs only
                        // once even if it triggers another draw. The observer is fetched again
                        // rather than captured.
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        action.call();
                        // Returning true lets the pending draw go ahead.
                        return true;
                    }
                }
        );
    }
}
