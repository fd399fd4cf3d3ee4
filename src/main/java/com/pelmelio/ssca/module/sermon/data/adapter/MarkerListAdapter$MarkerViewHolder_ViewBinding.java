/*
 * Binds the three TextViews of a MarkerViewHolder to the views with matching ids in its item
 * layout, and clears them again on unbind. The constructor must run before unbind, and unbind may
 * run only once: a second call throws IllegalStateException because target is already null.
 */
package com.pelmelio.ssca.module.sermon.data.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelio.ssca.module.R;

public class MarkerListAdapter$MarkerViewHolder_ViewBinding implements Unbinder {
  public MarkerListAdapter.MarkerViewHolder target;

  public MarkerListAdapter$MarkerViewHolder_ViewBinding(MarkerListAdapter.MarkerViewHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_sermon_title, "field 'titleView'", TextView.class);
    target.selectedTextView = Utils.findRequiredViewAsType(source, R.id.selected_text, "field 'selectedTextView'", TextView.class);
    target.notesView = Utils.findRequiredViewAsType(source, R.id.text_notes, "field 'notesView'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkerListAdapter.MarkerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.selectedTextView = null;
    target.notesView = null;
  }
}
