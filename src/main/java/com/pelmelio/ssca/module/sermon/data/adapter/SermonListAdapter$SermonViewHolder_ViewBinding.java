/*
 * Binds a sermon row holder's view fields to the child views with matching ids under a source
 * view, and clears them again on unbind. The constructor looks up each view through ButterKnife's
 * Utils, which throws if a view is missing or has the wrong type. It also resolves the card action
 * color from the source view's context. unbind may run only once.
 */
package com.pelmelio.ssca.module.sermon.data.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmelio.ssca.module.R;

public class SermonListAdapter$SermonViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and so marks the binding as cleared.
   */
  public SermonListAdapter.SermonViewHolder target;

  public SermonListAdapter$SermonViewHolder_ViewBinding(SermonListAdapter.SermonViewHolder target,
      View source) {
    this.target = target;

    target.sermonNumber = Utils.findRequiredViewAsType(source, R.id.text_sermon_number, "field 'sermonNumber'", TextView.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.text_volume, "field 'volume'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'title'", TextView.class);
    target.reference = Utils.findRequiredViewAsType(source, R.id.text_ref, "field 'reference'", TextView.class);
    target.buttonLike = Utils.findRequiredViewAsType(source, R.id.button_like, "field 'buttonLike'", ImageButton.class);
    target.buttonShare = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'buttonShare'", ImageButton.class);
    // Resolved from the source view's context rather than looked up by id; unbind leaves it in
    // place.
    target.colorCardItemAction = ContextCompat.getColorStateList(source.getContext(), R.color.card_item_action_dark_theme);
  }

  @Override
  public void unbind() {
    SermonListAdapter.SermonViewHolder target = this.target;
    // A second unbind finds target already null and throws here, before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as spent even if a later line
    // fails.
    this.target = null;

    target.sermonNumber = null;
    target.volume = null;
    target.title = null;
    target.reference = null;
    target.buttonLike = null;
    target.buttonShare = null;
  }
}
