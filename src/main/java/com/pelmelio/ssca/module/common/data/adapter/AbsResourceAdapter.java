/*
 * Base adapter for endless lists of resources. Item rows use the resource_list_item layout, and an
 * empty list shows view_list_empty. Subclasses only supply bindItem, which gets the row holder and
 * the list item at the index the base adapter passes in.
 */
package com.pelmelio.ssca.module.common.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessList;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdapter;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.R2;

public abstract class AbsResourceAdapter<E, L extends EndlessList<E>> extends EndlessListAdapter<E, L> {

  public abstract void bindItem(ResourceViewHolder holder, E data);

  @Override
  public void bindItemViewHolder(ViewHolder viewHolder, int index, int position) {
    // The cast holds because createItemViewHolder always makes a ResourceViewHolder. index
    // addresses the list data; position is not used here.
    bindItem((ResourceViewHolder) viewHolder, list.getItem(index));
  }

  @Override
  public ViewHolder createEmptyViewHolder(LayoutInflater inflater, ViewGroup parent) {
    View itemView = inflater.inflate(R.layout.view_list_empty, parent, false);

    return new ViewHolder(itemView);
  }

  @Override
  public ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
    View itemView = inflater.inflate(R.layout.resource_list_item, parent, false);

    return new ResourceViewHolder(itemView);
  }

  /**
   * The generated binding fills these fields from the same ids the annotations name, and clears
   * them on unbind.
   */
  public class ResourceViewHolder extends EndlessListAdapter<E, L>.ClickableViewHolder {
    @BindView(R2.id.text_title)
    public TextView titleText;

    @BindView(R2.id.profile_image)
    public ImageView profileImage;

    public ResourceViewHolder(View itemView) {
      super(itemView);
    }
  }
}
