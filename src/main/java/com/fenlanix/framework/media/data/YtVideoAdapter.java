/*
 * Shows video view models as rows of an endless list built on EndlessListAdsAdapter.
 * createItemViewHolder inflates item_video_yt into a VideoViewHolder. bindItemViewHolder then
 * fills its title, description and thumbnail from the video at the matching data position.
 */
package com.fenlanix.framework.media.data;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlanix.framework.media.R;
import com.fenlanix.framework.media.R2;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdapter;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdsAdapter;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

public class YtVideoAdapter extends EndlessListAdsAdapter<YtVideoViewModel, YtVideoList> {

    @Override
    public void bindItemViewHolder(EndlessListAdapter.ViewHolder viewHolder, int position, int viewType) {

        VideoViewHolder holder = (VideoViewHolder) viewHolder;

        // The row's adapter position is converted by toDataPosition before it indexes list. The
        // view model and the video are cast to their concrete classes to read their fields.
        int dPosition = toDataPosition(position);
        YtVideo video = ((AutoValue_YtVideoViewModel) list.getItem(dPosition)).ytVideo;

        holder.title.setText(((AutoValue_YtVideo) video).title);
        holder.description.setText(((AutoValue_YtVideo) video).description);

        String image_url = ((AutoValue_YtVideo) video).thumbnail;

        // A null or empty thumbnail URL skips loading and sets the placeholder directly, so a
        // reused holder does not keep the image of the row it showed before.
        if (!TextUtils.isEmpty(image_url)) {
            DrawableTypeRequest request = Glide
                    .with(holder.thumbnail.getContext())
                    .load(image_url);
            // Glide shows ph_photo until the image arrives, crops the image to fill the view, and
            // then places it into the thumbnail ImageView.
            request.placeholder(R.drawable.ph_photo);
            request.centerCrop();
            request.into(holder.thumbnail);
        } else {
            holder.thumbnail.setImageResource(R.drawable.ph_photo);
        }
    }

    @Override
    public EndlessListAdapter.ViewHolder createItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new VideoViewHolder(inflater.inflate(R.layout.item_video_yt, parent, false));
    }

    public class VideoViewHolder extends ClickableViewHolder {
        /**
         * The annotations use R2 ids because those are compile-time constants; the generated
         * binding finds the same views through R.
         */
        @BindView(R2.id.yt_thumbnail)
        public ImageView thumbnail;

        @BindView(R2.id.yt_title)
        public TextView title;
        @BindView(R2.id.yt_description)
        public TextView description;

        public VideoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
