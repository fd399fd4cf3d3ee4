/*
 * Binds one list row to a YtResource: it unwraps the row's view model, shows the title, and either
 * loads the thumbnail URL through Glide as a centre-cropped image with rounded corners or hides
 * the image. The corner radius is computed once per adapter and reused for every row.
 */
package com.pelmelio.ssca.module.media.data.adapter;

import android.content.Context;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.text.TextUtils;
import android.view.View;

import com.pelmelio.ssca.module.common.data.adapter.AbsResourceAdapter;
import com.pelmelio.ssca.module.media.data.entity.AutoValue_YtResource;
import com.pelmelio.ssca.module.media.data.entity.YtResource;
import com.pelmelio.ssca.module.media.data.viewmodel.AutoValue_YtResourceViewModel;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class YtResourceAdapter extends AbsResourceAdapter {

	public final int cornerRadius;

	public YtResourceAdapter(Context context) {
		// Converts 8 dp to pixels once, for this Context's display density, so each bind reuses
		// the same radius.
		this.cornerRadius = (int) AnimationUtilsCompat.dpToPx(context, 8.0F);
	}

	@Override
	public void bindItem(ResourceViewHolder holder, Object obj) {
		// Both casts assume obj is an AutoValue_YtResourceViewModel that wraps an
		// AutoValue_YtResource; any other type throws ClassCastException.
		YtResource yt = ((AutoValue_YtResourceViewModel) obj).ytResource;
		AutoValue_YtResource resource = (AutoValue_YtResource) yt;

		holder.titleText.setText(resource.title);

		String thumbnailUrl = resource.thumbnail;
		// Both branches set visibility, so a recycled holder never keeps the previous row's state;
		// a null or empty URL hides the image.
		if (!TextUtils.isEmpty(thumbnailUrl)) {
			holder.profileImage.setVisibility(View.VISIBLE);
			Context ctx = holder.profileImage.getContext();
			DrawableRequestBuilder builder = Glide.with(ctx).load(thumbnailUrl);
			builder.centerCrop();
			// The margin of 0 rounds the image's own edges rather than an inset area.
			builder.bitmapTransform(new RoundedCornersTransformation(ctx, cornerRadius, 0));
			builder.into(holder.profileImage);
		} else {
			// INVISIBLE keeps the image's space in the layout, so rows without a thumbnail keep
			// the same alignment.
			holder.profileImage.setVisibility(View.INVISIBLE);
		}
	}
}
