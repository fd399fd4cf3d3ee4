/*
 * Looks up the three reader views by id in the given root view and assigns them to the fragment's
 * fields, failing if a view is missing or has the wrong type; unbind clears them again.
 */
package com.fenlanix.framework.screenbase.screen.reader;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlanix.framework.screenbase.R;
import com.fenlanix.framework.screenbase.widget.ReaderScrollView;
import com.fenlanix.framework.screenbase.widget.ReaderTextView;

public class AbsReaderFragment_ViewBinding implements Unbinder {
  public AbsReaderFragment target;

  public AbsReaderFragment_ViewBinding(AbsReaderFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the view cannot be found.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.readerScrollView = Utils.findRequiredViewAsType(source, R.id.reader_scrollview, "field 'readerScrollView'", ReaderScrollView.class);
    target.readerTextView = Utils.findRequiredViewAsType(source, R.id.reader_text, "field 'readerTextView'", ReaderTextView.class);
  }

  @Override
  public void unbind() {
    AbsReaderFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.readerScrollView = null;
    target.readerTextView = null;
  }
}
