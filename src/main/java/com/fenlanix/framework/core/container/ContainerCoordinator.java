package com.fenlanix.framework.core.container;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroupOverlay;
import android.view.ViewOverlay;

import ui.anim.overlay.removal.listener.OverlayRemovalListener;

import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.screen.ContentScreen;
import com.fenlanix.framework.core.screen.InitializerScreen;
import com.fenlanix.framework.core.ui.ShellRootLayout;
import com.fenlanix.framework.core.util.AnimUtil;

import flow.Direction;
import flow.State;

/**
 * Replaces the shell's top-level container layout only when the next screen needs a different kind
 * of container.
 */
public final class ContainerCoordinator {

    public final ShellMvp.View view;

    public ContainerCoordinator(ShellMvp.View view) {
        this.view = view;
    }

    public void destroyContainer(ScreenContainer container) {
        if (container != null) {
            container.detach();
        }
    }

    public ScreenContainer swapContainer(ScreenContainer oldContainer, ContentScreen newScreen, Direction direction,
                                                ContentScreen previousScreen, State savedState) {
        // Check if we need new container layout
        boolean needNewContainer = (oldContainer == null);
        // An InitializerScreen needs a FullScreenContainer and every other screen a
        // DecoredContainer; a null old container always forces a new one.
        if (newScreen instanceof InitializerScreen) {
            needNewContainer |= !(oldContainer instanceof FullScreenContainer);
        } else {
            needNewContainer |= !(oldContainer instanceof DecoredContainer);
        }
        // If we don't need a container we can return the current one
        if (!needNewContainer) {
            // A container of the right kind is reused, so no inflation, state save or intro
            // animation happens.
            return oldContainer;
        }
        // Instantiate new container instance
        ScreenContainer newContainer;
        if (newScreen instanceof InitializerScreen) {
            newContainer = new FullScreenContainer();
        } else {
            newContainer = new StandardDecoredScreenContainer();
        }
        // Get root layout reference
        ShellRootLayout rootLayout = view.getRootLayout();
        // First get old layout ref
        View oldLayout = rootLayout.getChildAt(0);
        // Inflate view
        View newLayout = LayoutInflater.from(view.getActivity()).inflate(newContainer.getLayoutId(), rootLayout, false);
        // Save state and remove container that's current displayed in container
        if (oldContainer != null && oldLayout != null) {
            // From JELLY_BEAN_MR2 on, the old layout is moved into the root overlay so it stays
            // visible while it animates out; older versions just remove all views.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                oldLayout.setDrawingCacheEnabled(true);
                Bitmap bitmap = oldLayout.getDrawingCache();
                // A null, recycled or zero-sized snapshot skips the overlay step; only the
                // container state is saved.
                if ((bitmap != null) && (!bitmap.isRecycled()) && (bitmap.getWidth() != 0) && (bitmap.getHeight() != 0)) {
                    Bitmap bitmapCopy = Bitmap.createBitmap(bitmap);
                    oldLayout.setDrawingCacheEnabled(false);
                    BitmapDrawable drawable = new BitmapDrawable(oldLayout.getResources(), bitmapCopy);
                    drawable.setBounds(0, 0, oldLayout.getWidth(), oldLayout.getHeight());
                    ViewOverlay overlay = oldLayout.getOverlay();
                    overlay.add(drawable);

                    // State is saved and the fragment removed before the old layout is moved into
                    // the root overlay.
                    saveContainerState(oldContainer, savedState);

                    ViewGroupOverlay groupOverlay = rootLayout.getOverlay();
                    // Adding a view to a ViewGroupOverlay first removes it from its current
                    // parent, which clears the main container slot.
                    groupOverlay.add(oldLayout);

                    ViewPropertyAnimatorCompat fadeOut = ViewCompat.animate(oldLayout);
                    fadeOut.alpha(0.0f);
                    fadeOut.setDuration(100L);
                    fadeOut.withLayer();
                    // The listener receives the overlay, drawable, group overlay and view that
                    // were added above.
                    fadeOut.setListener(new OverlayRemovalListener(overlay, drawable, groupOverlay, oldLayout));
                } else {
                    oldLayout.setDrawingCacheEnabled(false);
                    saveContainerState(oldContainer, savedState);
                }
            } else {
                saveContainerState(oldContainer, savedState);
                // Views are dropped at once here because no overlay exists on these versions.
                rootLayout.removeAllViews();
            }
        }
        // Add new container to root layout
        rootLayout.setMainContainerLayout(newLayout);
        // Animate intro if layout is inflated and old view (not very smooth ;(... i know ;)
        if ((oldContainer != null)) {
            // The height is 0 until layout, so the offset waits for it; a 1920 px tall layout
            // starts 192 px lower.
            AnimUtil.runWhenLaidOut(newLayout, () -> {
                newLayout.setTranslationY(newLayout.getHeight() * 0.1f);
                newLayout.setAlpha(0);
                // Some random animation
                ViewPropertyAnimatorCompat animator = ViewCompat.animate(newLayout);
                animator.alpha(1.0f);
                animator.translationY(0.0f);
                animator.setDuration(100L);
                animator.withLayer();
            });
        }
        // Attach container
        newContainer.attach(view);
        // Show container
        view.showScreenContainer(newContainer);

        return newContainer;
    }

    /**
     * Stores the fragment's view hierarchy state in the Flow state under its root view id, then
     * removes the fragment. A null savedState skips the save, but the fragment is still removed.
     */
    public final void saveContainerState(ScreenContainer container, State savedState) {
        // Get FragmentManager
        FragmentManager fragmentManager = view.getActivity().getSupportFragmentManager();
        // Find the current displayed fragment
        Fragment currentFragment = fragmentManager.findFragmentById(container.getContainerId());
        if (currentFragment != null) {
            View currentFragmentView = currentFragment.getView();
            // Save ViewTree state to Flow State
            if ((currentFragmentView != null) && (savedState != null)) {
                // State is keyed by the root view id, so a root view with id 0 cannot be stored.
                // showScreen looks up restored state under this same id.
                savedState.save(currentFragmentView);
            }
            // Remove the fragment from the container
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(currentFragment);
            transaction.commitAllowingStateLoss();
        }
    }

}
