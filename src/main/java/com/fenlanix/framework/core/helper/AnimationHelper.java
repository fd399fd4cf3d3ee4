/*
 * Runs the paired expand and collapse animations of a fab sheet, plus simple fade helpers, using
 * view property animators and a circular reveal. Expanding moves wrapperCc over startDuration and
 * fades the sheet in after that same delay. When the move ends, wrapperCc is hidden, the container
 * is shown, and the overlay is revealed over endDuration. Collapsing runs the same steps backward:
 * the sheet fades and the reveal shrinks together, then the container is hidden and wrapperCc
 * slides back. onFinish, if given, runs only after the last step of either sequence.
 */
package com.fenlanix.framework.core.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.fenlanix.framework.core.ui.FabSheetContainerLayout;

import io.codetail.animation.ViewAnimationUtils;

import rx.functions.Action0;

public final class AnimationHelper {
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public static final AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    public static void expandSheet(final FabSheetContainerLayout container,
                                   final View wrapperCc, final View overlay, final View sheet,
                                   final FabSheetContainerLayout.AnimParams animParams,
                                   final Action0 onFinish) {
        // The sheet is optional. Without one, only the wrapper and overlay animate.
        if (sheet != null) {
            // The sheet is made visible at alpha 0 first, so the fade starts from fully
            // transparent. It would otherwise flash at its old alpha.
            sheet.setVisibility(View.VISIBLE);
            sheet.setAlpha(0f);
            ViewPropertyAnimatorCompat sheetAnimator = ViewCompat.animate(sheet);
            sheetAnimator.alpha(1f);
            sheetAnimator.setInterpolator(accelerateDecelerateInterpolator);
            // Delay the fade-in by the duration of the wrapper's translation
            sheetAnimator.setStartDelay(animParams.startDuration);
            sheetAnimator.setDuration(animParams.endDuration);
            sheetAnimator.withLayer();
            // The tap-to-collapse listener is attached only once the fade has ended, so taps
            // during expansion do nothing.
            sheetAnimator.withEndAction(() -> sheet.setOnClickListener(v -> container.setExpanded(false)));
        }

        ViewPropertyAnimatorCompat wrapperAnimator = ViewCompat.animate(wrapperCc);
        wrapperAnimator.translationX(animParams.translationX);
        wrapperAnimator.translationY(animParams.translationY);
        wrapperAnimator.setDuration(animParams.startDuration);
        wrapperAnimator.setInterpolator(accelerateInterpolator);
        wrapperAnimator.withLayer();
        // The container becomes visible only after the wrapper has finished moving. This order
        // keeps the two from showing at once.
        wrapperAnimator.withEndAction(() -> {
                    wrapperCc.setVisibility(View.INVISIBLE);
                    container.setVisibility(View.VISIBLE);
                    Animator circularReveal = ViewAnimationUtils.createCircularReveal(overlay,
                            animParams.centerX, animParams.centerY,
                            animParams.startRadius, animParams.endRadius,
                            2);
                    circularReveal.setInterpolator(decelerateInterpolator);
                    circularReveal.setDuration(animParams.endDuration);
                    // The reveal is the last step of expanding, so onFinish is called from its
                    // end.
                    circularReveal.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (onFinish != null) {
                                onFinish.call();
                            }
                        }
                    });
                    circularReveal.start();
                });
    }

    public static void collapseSheet(final FabSheetContainerLayout container,
                                     final View wrapperCc, final View overlay, final View sheet,
                                     final FabSheetContainerLayout.AnimParams animParams,
                                     final Action0 onFinish) {
        if (sheet != null) {
            // The sheet fade runs at the same time as the shrinking reveal, both taking
            // endDuration.
            ViewPropertyAnimatorCompat sheetAnimator = ViewCompat.animate(sheet);
            sheetAnimator.alpha(0f);
            sheetAnimator.setInterpolator(accelerateDecelerateInterpolator);
            sheetAnimator.setDuration(animParams.endDuration);
            sheetAnimator.withLayer();
            Runnable clearClickListener = () -> sheet.setOnClickListener(null);
            // Clearing the listener as the fade starts stops a second tap from starting another
            // collapse midway.
            sheetAnimator.withStartAction(clearClickListener);
            sheetAnimator.withEndAction(() -> sheet.setVisibility(View.GONE));
        }

        // The start and end radii are swapped compared with expandSheet, so the overlay shrinks
        // back toward the centre point.
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(overlay,
                animParams.centerX, animParams.centerY,
                animParams.endRadius, animParams.startRadius,
                1);
        circularReveal.setInterpolator(accelerateInterpolator);
        circularReveal.setDuration(animParams.endDuration);
        circularReveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animatorProvider) {
                // The container is hidden and wrapperCc is shown before wrapperCc slides back to
                // zero translation over startDuration.
                container.setVisibility(View.GONE);
                wrapperCc.setVisibility(View.VISIBLE);
                // This animator starts on its own without an explicit start call, and onFinish
                // runs when it ends.
                ViewPropertyAnimatorCompat wrapperAnimator = ViewCompat.animate(wrapperCc);
                wrapperAnimator.translationX(0f);
                wrapperAnimator.translationY(0f);
                wrapperAnimator.setDuration(animParams.startDuration);
                wrapperAnimator.setInterpolator(decelerateInterpolator);
                wrapperAnimator.withLayer();
                wrapperAnimator.withEndAction(() -> {
                            if (onFinish != null) {
                                onFinish.call();
                            }
                        });
            }
        });
        circularReveal.start();
    }

    /**
     * The alpha is forced to 0 before animating, so the view always fades in from transparent,
     * whatever its previous alpha.
     */
    public static void fadeInView(final View view, final int duration) {
        view.setVisibility(View.VISIBLE);
        ViewCompat.setAlpha(view, 0f);
        ViewCompat.animate(view)
                .alpha(1f)
                .setDuration(duration)
                .withLayer();
    }

    public static void fadeOutAndRemove(final ViewGroup rootView, final View view,
                                        final boolean hideRootOnEnd) {
        // A null view is a no-op. Otherwise the view fades over a fixed 300 ms, is removed from
        // rootView, and rootView is hidden only when hideRootOnEnd is true.
        if (view != null) {
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
            animator.alpha(0f);
            animator.setDuration(300L);
            animator.withLayer();
            animator.withEndAction(() -> {
                        rootView.removeView(view);
                        if (hideRootOnEnd) {
                            rootView.setVisibility(View.INVISIBLE);
                        }
                    });
        }
    }
}
