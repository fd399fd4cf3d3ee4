/*
 * Binds the handle text view of a web resource row on top of the base resource bindings set by the
 * superclass. The constructor finds the view by id and unbind clears it; after that, the binding
 * must not be unbound again.
 */
package com.pelmelio.ssca.module.webresource.data.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.common.data.adapter.AbsResourceAdapter$ResourceViewHolder_ViewBinding;

public class WebResourceAdapter$WebResourceViewHolder_ViewBinding extends AbsResourceAdapter$ResourceViewHolder_ViewBinding {
  public WebResourceAdapter.WebResourceViewHolder target;

  public WebResourceAdapter$WebResourceViewHolder_ViewBinding(WebResourceAdapter.WebResourceViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the row layout has no text_handle view of type TextView, and names the field in
    // the message.
    target.handleText = Utils.findRequiredViewAsType(source, R.id.text_handle, "field 'handleText'", TextView.class);
  }

  @Override
  public void unbind() {
    WebResourceAdapter.WebResourceViewHolder target = this.target;
    // A second unbind throws instead of clearing twice; target is set to null before the
    // superclass unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.handleText = null;

    super.unbind();
  }
}
