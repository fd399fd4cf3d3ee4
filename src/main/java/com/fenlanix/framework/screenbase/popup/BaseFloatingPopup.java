package com.fenlanix.framework.screenbase.popup;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Base implementation of a {@link PopupWindow} shown at an anchor view or at given coordinates.
 */
public abstract class BaseFloatingPopup extends PopupWindow {
  public final Context context;
  public int gravity = Gravity.NO_GRAVITY;

  public BaseFloatingPopup(Context context) {
    super(context);
    this.context = context;
  }

  /**
   * Abstraction for fully "inflating" the popup's view.
   */
  public abstract View createContentView(LayoutInflater inflater);

  /**
   * Wraps the height and sizes the width to the measured content view.
   */
  public void applySize(View contentView, View anchor) {
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    contentView.measure(0, 0);
    setWidth(contentView.getMeasuredWidth());
  }

  /**
   * Generates an appropriate popup Point as its based on a given anchor point along
   * with the calculated width of this window.
   */
  public Point calculatePosition(View contentView, View anchor, Point position) {
    int[] location = new int[2];
    int xoff =  0;
    int yoff =  0;

    // A given position is used as is, and the anchor's size then adds no offset. Without a
    // position, the anchor's location in its window is used.
    if (position != null) {
      location[0] = position.x;
      location[1] = position.y;
    } else {
      anchor.getLocationInWindow(location);
    }

    contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    int width = contentView.getMeasuredWidth();
    if (position == null) {
      xoff =  anchor.getWidth(); //because this is the full width of the anchor view
    }

    if (position == null) {
      yoff =  anchor.getHeight(); //this will bump it below the anchor view
    }

    // Centers the popup on the anchor and places it just below. Example: anchor at (100,200), 80
    // wide and 40 high, popup 60 wide, gives (110,240). A position (50,70) gives (20,70), centered
    // on that point.
    int x = location[0] + xoff / 2 - width / 2;
    int y = location[1] + yoff;
    return new Point(x, y);
  }

  /**
   * Open the popup window at the specified location.
   *
   * @param anchor {@link View} which determines the location of this popup
   * @param position additional {@code x,y} coordinates for this popup
   */
  public void showAt(View anchor, Point position) {
    // A fresh content view is inflated and set on every call.
    View contentView = createContentView(LayoutInflater.from(context));
    setContentView(contentView);

    applySize(contentView, anchor);

    setTouchable(true);
    setClippingEnabled(true);
    // setWindowLayoutType exists only from API 23, so older devices must skip it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
    }

    Point screenPosition = calculatePosition(contentView, anchor, position);

    // gravity defaults to NO_GRAVITY. A subclass that changes it changes how x and y are read.
    showAtLocation(anchor, gravity, screenPosition.x, screenPosition.y);
  }

}
