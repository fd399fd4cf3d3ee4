/*
 * Wires the two views of a resource list row into the fields of its view holder, and clears them
 * again on unbind. The constructor looks up each view by id inside the row and fails if a view is
 * missing or has the wrong type.
 */
package com.pelmelio.ssca.module.common.data.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelio.ssca.module.R;

public class AbsResourceAdapter$ResourceViewHolder_ViewBinding implements Unbinder {
  public AbsResourceAdapter.ResourceViewHolder target;

  public AbsResourceAdapter$ResourceViewHolder_ViewBinding(AbsResourceAdapter.ResourceViewHolder target,
      View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AbsResourceAdapter.ResourceViewHolder target = this.target;
    // Unbind may run only once: the first call clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.profileImage = null;
  }
}
