/*
 * Binds one list row. It unwraps the view model to its resource and writes the title into the row.
 * It then loads the avatar URL with Glide, center-cropped with rounded corners, and hides the
 * image when there is no URL.
 */
package com.pelmelio.ssca.module.social.data.adapter;

import android.content.Context;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.text.TextUtils;
import android.view.View;

import com.pelmelio.ssca.module.common.data.adapter.AbsResourceAdapter;
import com.pelmelio.ssca.module.social.data.entity.$AutoValue_FbResource;
import com.pelmelio.ssca.module.social.data.entity.FbResource;
import com.pelmelio.ssca.module.social.data.viewmodel.$AutoValue_FbResourceViewModel;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FbResourceAdapter extends AbsResourceAdapter {

    @Override
    public void bindItem(ResourceViewHolder holder, Object item) {
        // The item must be an $AutoValue_FbResourceViewModel whose resource is an
        // $AutoValue_FbResource, or these casts throw ClassCastException.
        final FbResource fbResource = (($AutoValue_FbResourceViewModel) item).fbResource;
        final $AutoValue_FbResource resource = ($AutoValue_FbResource) fbResource;

        holder.titleText.setText(resource.title);
        final String url = resource.avatar;
        if (!TextUtils.isEmpty(url)) {
            holder.profileImage.setVisibility(View.VISIBLE);
            final Context context = holder.profileImage.getContext();
            final DrawableRequestBuilder glideBuilder = Glide.with(context).load(url);
            glideBuilder.centerCrop();
            // The corner radius is 8 dp converted by dpToPx and truncated to int; the trailing 0
            // is the transformation's margin.
            glideBuilder.bitmapTransform(
                    new RoundedCornersTransformation(
                            context,
                            (int) AnimationUtilsCompat.dpToPx(context, 8.0f), 0));
            glideBuilder.into(holder.profileImage);
        } else {
            // A null or empty avatar leaves the image INVISIBLE rather than GONE, so it still
            // takes its space in the row, and setting visibility on both branches resets a
            // recycled holder.
            holder.profileImage.setVisibility(View.INVISIBLE);
        }
    }
}
