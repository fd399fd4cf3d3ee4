/*
 * Moves the toggle's indicator to any slide offset on demand by calling onDrawerSlide with a null
 * drawer, independently of the drawer itself. animateOffset either jumps to the target or runs a
 * decelerating ValueAnimator from the stored offset, and restoreState plus syncState carry the
 * stored offset across recreation by reapplying it right after super.syncState().
 */
package com.fenlanix.framework.core.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.animation.DecelerateInterpolator;

public class AnimatedActionBarDrawerToggle extends ActionBarDrawerToggle {
  public float offset;

  public AnimatedActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout,
      int openDrawerContentDescRes, int closeDrawerContentDescRes) {
    super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
  }

  public final void animateOffset(final float target, boolean animate) {
    if (!animate) {
      setOffset(target);
      onDrawerSlide(null, offset);
    } else {
      ValueAnimator anim = ValueAnimator.ofFloat(offset, target);
      anim.addUpdateListener(valueAnimator -> {
        float slideOffset = (float) valueAnimator.getAnimatedValue();
        onDrawerSlide(null, slideOffset);
        setOffset(slideOffset);
      });
      anim.addListener(new AnimatorListenerAdapter() {
        @Override public void onAnimationEnd(Animator animation) {
          setOffset(target);
          onDrawerSlide(null, offset);
        }
        // A cancelled run also lands on the target, so offset never stays at an intermediate
        // value.
        @Override public void onAnimationCancel(Animator animation) {
          setOffset(target);
          onDrawerSlide(null, offset);
        }
      });
      anim.setInterpolator(new DecelerateInterpolator());
      // This value of 300 is adjustable.
      anim.setDuration((long) (Math.abs(target - offset) * 300));
      anim.start();
    }
  }

  public final void setOffset(float offset) {
    // The clamped value is not used; the offset is stored as given.
    Math.max(0.0f, Math.min(1.0f, offset));
    this.offset = offset;
  }

  public void restoreState(Bundle savedInstanceState) {
    // Reads 0 when the key is absent; the bundle itself must not be null.
    offset = savedInstanceState.getFloat("state.indicator.offset", 0.00f);
  }

  @Override public void syncState() {
    super.syncState();
    animateOffset(offset, false);
  }
}
