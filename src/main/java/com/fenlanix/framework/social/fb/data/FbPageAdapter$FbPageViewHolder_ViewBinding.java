/*
 * Wires the views of one page-list item into the public fields of an FbPageAdapter view holder and
 * later releases them. The constructor looks up each view in the inflated item by id and assigns
 * it to the holder. unbind clears the holder reference first and then nulls every field the
 * constructor set, so both lists must change together whenever a view field is added or removed.
 */
package com.fenlanix.framework.social.fb.data;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlanix.framework.social.fb.R;

public class FbPageAdapter$FbPageViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
     */
    public FbPageAdapter.FbPageViewHolder target;

    public FbPageAdapter$FbPageViewHolder_ViewBinding(FbPageAdapter.FbPageViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception quoting the given field description if the id is missing
        // from source or the view has another type, so a layout lacking any of these fifteen ids
        // cannot be bound.
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.itemAge = Utils.findRequiredViewAsType(source, R.id.item_age, "field 'itemAge'", TextView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.mediaContainer = Utils.findRequiredViewAsType(source, R.id.media_container, "field 'mediaContainer'", ViewGroup.class);
        target.media = Utils.findRequiredViewAsType(source, R.id.media, "field 'media'", ImageView.class);
        target.mediaOverlay = Utils.findRequiredViewAsType(source, R.id.media_overlay, "field 'mediaOverlay'", ImageView.class);
        target.linkContainer = Utils.findRequiredViewAsType(source, R.id.link_container, "field 'linkContainer'", ViewGroup.class);
        target.linkName = Utils.findRequiredViewAsType(source, R.id.link_name, "field 'linkName'", TextView.class);
        target.linkDescription = Utils.findRequiredViewAsType(source, R.id.link_description, "field 'linkDescription'", TextView.class);
        target.linkCaption = Utils.findRequiredViewAsType(source, R.id.link_caption, "field 'linkCaption'", TextView.class);
        target.countContainer = Utils.findRequiredViewAsType(source, R.id.count_container, "field 'countContainer'", ViewGroup.class);
        target.likesCount = Utils.findRequiredViewAsType(source, R.id.likes_count, "field 'likesCount'", TextView.class);
        target.commentsCount = Utils.findRequiredViewAsType(source, R.id.comments_count, "field 'commentsCount'", TextView.class);
        target.sharesCount = Utils.findRequiredViewAsType(source, R.id.shares_count, "field 'sharesCount'", TextView.class);
    }

    @Override
    public void unbind() {
        FbPageAdapter.FbPageViewHolder target = this.target;
        // A second call to unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        // Nulling each field drops the holder's references to the item views.
        target.profileImage = null;
        target.username = null;
        target.itemAge = null;
        target.message = null;
        target.mediaContainer = null;
        target.media = null;
        target.mediaOverlay = null;
        target.linkContainer = null;
        target.linkName = null;
        target.linkDescription = null;
        target.linkCaption = null;
        target.countContainer = null;
        target.likesCount = null;
        target.commentsCount = null;
        target.sharesCount = null;
    }
}
