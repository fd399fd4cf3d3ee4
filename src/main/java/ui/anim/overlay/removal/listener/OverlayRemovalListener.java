package ui.anim.overlay.removal.listener;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;
import android.view.ViewGroupOverlay;
import android.view.ViewOverlay;

/**
 * Once the fade-out of an outgoing layout ends, removes its snapshot drawable from the layout's
 * overlay and the layout itself from the root's overlay.
 */
public class OverlayRemovalListener implements ViewPropertyAnimatorListener {
    public final ViewOverlay overlay;
    public final BitmapDrawable drawable;
    public final ViewGroupOverlay groupOverlay;
    public final View view;

    public OverlayRemovalListener(ViewOverlay overlay, BitmapDrawable drawable, ViewGroupOverlay groupOverlay, View view) {
        this.overlay = overlay;
        this.drawable = drawable;
        this.groupOverlay = groupOverlay;
        this.view = view;
    }

    @Override
    public void onAnimationStart(View animatedView) {
    }

    @Override
    public void onAnimationEnd(View animatedView) {
        overlay.remove(drawable);
        groupOverlay.remove(view);
    }

    @Override
    public void onAnimationCancel(View animatedView) {
        onAnimationEnd(animatedView);
    }
}
