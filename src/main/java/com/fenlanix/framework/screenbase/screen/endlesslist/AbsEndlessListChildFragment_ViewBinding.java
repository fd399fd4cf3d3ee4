/*
 * Binds the swipe-refresh layout and recycler view of an AbsEndlessListChildFragment from an
 * inflated view, and clears them again on unbind.
 */
package com.fenlanix.framework.screenbase.screen.endlesslist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlanix.framework.screenbase.R;

@SuppressWarnings("unchecked")
public class AbsEndlessListChildFragment_ViewBinding implements Unbinder {

  public AbsEndlessListChildFragment target;

  public AbsEndlessListChildFragment_ViewBinding(AbsEndlessListChildFragment target,
      View source) {
    this.target = target;

    // Butter Knife throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AbsEndlessListChildFragment target = this.target;
    // A second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.swiperefreshlayout = null;
    target.recyclerView = null;
  }
}
