/*
 * Shows a sheet layout that a floating action button expands into and collapses back into.
 * attachSheet keeps the FAB and an optional dim overlay as weak references, inflates the sheet as
 * the only child and makes a FAB click call expand. expand and collapse go through one
 * Transformation, which measures both views in computeAnimParams and animates through
 * AnimationHelper, or, before the first layout, applies the end state at the next pre-draw;
 * listeners hear of the change once it finishes. The expanded flag survives state saving via
 * Icepick, and Behavior lifts the container above a Snackbar.
 */
package com.fenlanix.framework.core.ui;

import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.fenlanix.framework.core.helper.AnimationHelper;

import icepick.Icepick;
import icepick.State;

import io.codetail.widget.RevealFrameLayout;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import rx.functions.Action0;

import timber.log.Timber;

@CoordinatorLayout.DefaultBehavior(FabSheetContainerLayout.Behavior.class)
public class FabSheetContainerLayout extends RevealFrameLayout {
  /**
   * Weak references, so this layout does not keep the FAB or overlay reachable; either getter can
   * return null after reset or collection.
   */
  public WeakReference<View> fabRef;
  public WeakReference<View> dimOverlayRef;
  public @State boolean savedExpandedState;
  /**
   * True only while attachSheet inflates the sheet; addView rejects children at any other time.
   */
  public boolean addingChild;
  public Transformation transformation;
  /**
   * A set, so a listener added twice is called once; reset clears it, and attachSheet calls reset
   * first, so listeners must be added after attaching.
   */
  public final Set<OnFabSheetStateChangedListener> listeners = new HashSet<>();

  private View getFab() {
    return fabRef == null ? null : fabRef.get();
  }

  private View getDimOverlay() {
    return dimOverlayRef == null ? null : dimOverlayRef.get();
  }

  public final void initTransformation() {
    transformation = new Transformation();
  }

  /**
   * No-op without a FAB and sheet; listeners are called only if the transformation actually runs,
   * since animate drops requests during a run without calling back.
   */
  public final void expand() {
    final View fab = getFab();
    final View fabSheet = getFabSheet();
    if (fab == null || fabSheet == null) return;

    // 200 ms in total, split by computeAnimParams between moving the FAB and growing the reveal.
    transformation.animate(true, this, 200, () -> {
      for (OnFabSheetStateChangedListener listener : listeners) {
        listener.onFabSheetExpanded(fab, fabSheet);
      }
    });
  }

  public final void collapse() {
    final View fab = getFab();
    final View fabSheet = getFabSheet();
    if (fab == null || fabSheet == null) return;

    transformation.animate(false, this, 200, () -> {
      for (OnFabSheetStateChangedListener listener : listeners) {
        listener.onFabSheetCollapsed(fab, fabSheet);
      }
    });
  }

  public static View fabOf(FabSheetContainerLayout layout) {
    return layout.getFab();
  }

  public static View dimOverlayOf(FabSheetContainerLayout layout) {
    return layout.getDimOverlay();
  }

  public static void collapseSheet(FabSheetContainerLayout layout) {
    layout.collapse();
  }

  public FabSheetContainerLayout(Context context) {
    super(context);
    initTransformation();
  }

  public FabSheetContainerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initTransformation();
  }

  public FabSheetContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initTransformation();
  }

  public void addListener(OnFabSheetStateChangedListener listener) {
    listeners.add(listener);
  }

  /**
   * Rejects 0 since it names no layout. reset drops any earlier FAB, overlay, sheet and listeners
   * and hides this container, which stays GONE until an expand.
   */
  public void attachSheet(View fab, int layoutRes,
      View dimOverlay) {
    if (layoutRes == 0) {
      throw new IllegalArgumentException("Fab sheet layout must be a valid layout resource.");
    }

    reset();

    fabRef = new WeakReference<>(fab);
    if (dimOverlay != null) {
      dimOverlayRef = new WeakReference<>(dimOverlay);
    }

    // Inflating with this as parent goes through addView, which accepts children only while the
    // flag is set; it is cleared right after, so later direct adds throw.
    addingChild = true;
    LayoutInflater.from(getContext()).inflate(layoutRes, this);
    addingChild = false;
    fab.setOnClickListener(v -> expand());
  }

  @Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
    if (!addingChild) {
      throw new IllegalStateException("Cannot add a child directly.");
    }
    super.addView(child, index, params);
  }

  public View getFabSheet() {
    // The first child is the sheet; null when nothing is attached, which expand and collapse treat
    // as nothing to do.
    return getChildAt(0);
  }

  public boolean isExpanded() {
    // False with no child; otherwise both the container and its sheet must be VISIBLE.
    return getVisibility() == VISIBLE && getChildCount() > 0 && getChildAt(0).getVisibility() == VISIBLE;
  }

  public void setExpanded(boolean expanded) {
    if (expanded) {
      expand();
    } else {
      collapse();
    }
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Detaching also clears the FAB's click handler and the listeners, so attachSheet must be
    // called again before the sheet works after reattaching.
    reset();
  }

  @Override public Parcelable onSaveInstanceState() {
    savedExpandedState = isExpanded();
    return Icepick.saveInstanceState(this, super.onSaveInstanceState());
  }

  @Override public void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state));

    // Expands only if a FAB and sheet are attached by now; before layout this sets the end state
    // at the next pre-draw instead of animating.
    if (savedExpandedState) {
      expand();
    }
  }

  /**
   * Puts the FAB back visible with no translation, hides the overlay, removes the sheet and hides
   * this container; each step allows for nothing being attached.
   */
  public void reset() {
    View fab = getFab();
    if (fab != null) {
      fab.setOnClickListener(null);
      fab.setVisibility(VISIBLE);
      ViewCompat.setTranslationX(fab, 0f);
      fab.setTranslationY(0f);
    }
    fabRef = null;

    View dimOverlay = getDimOverlay();
    if (dimOverlay != null) {
      dimOverlay.setOnClickListener(null);
      dimOverlay.setVisibility(GONE);
    }
    dimOverlayRef = null;

    removeAllViews();
    setVisibility(GONE);

    listeners.clear();
  }

  public interface OnFabSheetStateChangedListener {
    void onFabSheetExpanded(View fab, View fabSheet);

    void onFabSheetCollapsed(View fab, View fabSheet);
  }

  /**
   * running serialises transitions: a request while it is set is logged and dropped, and its
   * callback never fires.
   */
  public static class Transformation {
    /**
     * One static scratch array for getLocationOnScreen; each fill is read into locals before the
     * next call overwrites it.
     */
    public static final int[] location = new int[2];
    public boolean running;

    /**
     * Works in screen pixels for the FAB's move, but expresses the reveal centre in the sheet's
     * parent coordinates through getLeft and getTop.
     */
    public static AnimParams computeAnimParams(final View fab, final View fabSheet, int duration) {
      AnimParams params = new AnimParams();

      fab.getLocationOnScreen(location);

      final int fabLeft = location[0];
      final int fabTop = location[1];
      final int fabWidth = fab.getWidth();
      final int fabHeight = fab.getHeight();
      final int fabRight = fabLeft + fabWidth;
      final int fabBottom = fabTop + fabHeight;
      final int fabPadding = fab.getLeft();
      final int fabTopPadding = fab.getTop();

      final int fabCenterX = fabLeft + (fabWidth / 2);
      final int fabCenterY = fabTop + (fabHeight / 2);

      fabSheet.getLocationOnScreen(location);

      final int fabSheetLeft = location[0];
      final int fabSheetTop = location[1];
      final int fabSheetWidth = fabSheet.getWidth();
      final int fabSheetHeight = fabSheet.getHeight();
      final int fabSheetPadding = fabSheet.getLeft();
      final int fabSheetTopPadding = fabSheet.getTop();
      final int fabSheetRight = fabSheetPadding + fabSheetWidth;
      final int fabSheetBottom = fabSheetTopPadding + fabSheetHeight;

      final int sheetCenterX = fabSheetPadding + (fabSheetWidth / 2);
      final int sheetCenterY = fabSheetTopPadding + (fabSheetHeight / 2);

      final int viewDiffX = fabLeft - fabSheetLeft;
      final int viewDiffY = fabTop - fabSheetTop;
      int translationX = fabRight - (fabSheetLeft + fabSheetWidth);
      int translationY = fabBottom - (fabSheetTop + fabSheetHeight);
      final int visibilityDiffX = fabCenterX - (fabSheetLeft + (fabSheetWidth / 2));
      final int visibilityDiffY = fabCenterY - (fabSheetTop + (fabSheetHeight / 2));

      // Horizontally: a FAB whose right edge passes the sheet's keeps that overhang as its offset,
      // or centres on the sheet if it also starts at or left of the sheet's left; otherwise it
      // stays put, or shifts right to align left edges when it starts left of the sheet.
      if (translationX > 0) {
        if (viewDiffX <= 0) {
          translationX = -visibilityDiffX;
        }
      } else {
        if (viewDiffX > 0) {
          translationX = 0;
        } else {
          translationX = -viewDiffX;
        }
      }

      // Vertically: starting above the sheet's top, it aligns tops if its bottom is above the
      // sheet's bottom, else centres; starting lower, it stays put if its bottom is above the
      // sheet's bottom, else moves up to align bottoms.
      if (viewDiffY < 0) {
        if (translationY < 0) {
          translationY = -viewDiffY;
        } else {
          translationY = -visibilityDiffY;
        }
      } else {
        if (translationY < 0) {
          translationY = 0;
        } else {
          translationY = -translationY;
        }
      }

      // Example: a 100×100 FAB at screen (800,1700) and an 800×600 sheet at (100,1000) with
      // getLeft and getTop 0 give translation (0,-200) and visibility diffs (350,450), so the
      // centre is (750,550), the FAB's centre inside the sheet after it moves up.
      final int centerX = sheetCenterX + visibilityDiffX + translationX;
      final int centerY = sheetCenterY + visibilityDiffY + translationY;
      final float startRadius = (float) (fab.getWidth() / 2.0);
      final float startDistance = (float) Math.hypot(translationX, translationY);
      final float targetDistance = Math.max(Math.abs(centerX - fabSheetPadding),
          Math.abs(centerX - fabSheetRight));
      final float xMax = targetDistance;
      final float yMax = Math.max(Math.abs(centerY - fabSheetTopPadding),
          Math.abs(centerY - fabSheetBottom));
      // Radius reaching the farthest sheet corner; in the example hypot(750,550) ≈ 930, grown from
      // the FAB's half-width of 50.
      final float endRadius = (float) Math.hypot(xMax, yMax);

      // Time split by path length: FAB travel 200 against radius growth 930 − 50 gives 200 × 200 /
      // 1080 = 37 ms for the move and 163 ms for the reveal.
      int startDuration = (int) (duration * startDistance /
          (startDistance + endRadius - startRadius));

      params.translationX = translationX;
      params.translationY = translationY;
      params.centerX = centerX;
      params.centerY = centerY;
      params.startRadius = startRadius;
      params.endRadius = endRadius;
      params.startDuration = startDuration;
      params.endDuration = duration - startDuration;

      return params;
    }

    /**
     * Both paths clear running before calling callback. When the layout has not been laid out
     * there is nothing to measure, so the end state is applied without animation on the next
     * pre-draw.
     */
    public void animate(final boolean entering, final FabSheetContainerLayout frameLayout, int duration, final Action0 callback) {
      if (running) {
        Timber.d("Transformation is still running.");
        return;
      }

      final View fab = fabOf(frameLayout);
      final View fabSheet = frameLayout.getFabSheet();
      if (fab == null || fabSheet == null) {
        Timber.d("FAB and/or sheet is null.");
        return;
      }

      // Set before branching so a second request arriving before the animation end or the pre-draw
      // is dropped.
      running = true;
      final View dimOverlay = dimOverlayOf(frameLayout);

      if (entering) {
        if (ViewCompat.isLaidOut(frameLayout)) {
          final AnimParams params = computeAnimParams(fab, fabSheet, duration);

          AnimationHelper.expandSheet(frameLayout, fab, fabSheet, dimOverlay, params, () -> {
            running = false;
            if (callback != null) {
              callback.call();
            }
          });
        } else {
          // Made visible first so the sheet gets laid out and a pre-draw pass reaches the
          // listener.
          frameLayout.setVisibility(VISIBLE);
          frameLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override public boolean onPreDraw() {
              frameLayout.getViewTreeObserver().removeOnPreDrawListener(this);

              final AnimParams params = computeAnimParams(fab, fabSheet, duration);

              ViewCompat.setTranslationX(fab, params.translationX);
              fab.setTranslationY(params.translationY);
              fab.setVisibility(INVISIBLE);
              if (dimOverlay != null) {
                dimOverlay.setVisibility(VISIBLE);
                dimOverlay.setOnClickListener(v -> collapseSheet(frameLayout));
              }

              running = false;
              if (callback != null) {
                callback.call();
              }

              return true;
            }
          });
        }
      } else {
        if (ViewCompat.isLaidOut(frameLayout)) {
          final AnimParams params = computeAnimParams(fab, fabSheet, duration);

          AnimationHelper.collapseSheet(frameLayout, fab, fabSheet, dimOverlay, params, () -> {
            running = false;
            if (callback != null) {
              callback.call();
            }
          });
        } else {
          frameLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override public boolean onPreDraw() {
              frameLayout.getViewTreeObserver().removeOnPreDrawListener(this);

              fab.setVisibility(VISIBLE);
              ViewCompat.setTranslationX(fab, 0f);
              fab.setTranslationY(0f);
              if (dimOverlay != null) {
                dimOverlay.setVisibility(GONE);
                dimOverlay.setOnClickListener(null);
              }
              frameLayout.setVisibility(GONE);

              running = false;
              if (callback != null) {
                callback.call();
              }

              return true;
            }
          });
        }
      }
    }
  }

  /**
   * translationX/Y are FAB offsets in pixels, centerX/Y the reveal centre in the sheet's parent
   * coordinates, and startDuration plus endDuration equals the duration given to
   * computeAnimParams.
   */
  public static class AnimParams {
    public int translationX;
    public int translationY;
    public int centerX;
    public int centerY;
    public float startRadius;
    public float endRadius;
    public int startDuration;
    public int endDuration;
  }

  /**
   * Installed by the DefaultBehavior annotation, so a CoordinatorLayout parent calls these
   * callbacks for each Snackbar.
   */
  public static class Behavior extends CoordinatorLayout.Behavior {
    public static final boolean supported;

    static {
      int sdkInt = Build.VERSION.SDK_INT;
      supported = true;
    }

    public boolean isSnackbar(View dependency) {
      return supported && dependency instanceof Snackbar.SnackbarLayout;
    }

    public boolean updateTranslation(FabSheetContainerLayout child, View dependency) {
      // Example: a 144 px Snackbar with translationY 0 gives min(0, −144) = −144, lifting the
      // container by its height; with translationY 144 while it slides in, the result is 0.
      float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
      child.setTranslationY(translationY);
      return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
      FabSheetContainerLayout fabSheet = (FabSheetContainerLayout) child;
      return isSnackbar(dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
      FabSheetContainerLayout fabLayout = (FabSheetContainerLayout) child;
      return updateTranslation(fabLayout, dependency);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
      // Restores the resting position once the Snackbar is gone.
      child.setTranslationY(0f);
    }
  }
}
