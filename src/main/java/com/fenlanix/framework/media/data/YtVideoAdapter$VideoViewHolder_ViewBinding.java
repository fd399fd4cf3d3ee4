/*
 * Sets a VideoViewHolder's three view fields from views found in an inflated item layout, and
 * clears them again on unbind.
 */
package com.fenlanix.framework.media.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlanix.framework.media.R;

public class YtVideoAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    public YtVideoAdapter.VideoViewHolder target;

    public YtVideoAdapter$VideoViewHolder_ViewBinding(YtVideoAdapter.VideoViewHolder target, View source) {
        this.target = target;

        // Each lookup requires a view with that id and of the given type. The quoted text names
        // the field in the error raised when the view is missing or of another type.
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.yt_thumbnail, "field 'thumbnail'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.yt_title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.yt_description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
        YtVideoAdapter.VideoViewHolder target = this.target;
        // Because the first call nulls target, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumbnail = null;
        target.title = null;
        target.description = null;
    }
}
