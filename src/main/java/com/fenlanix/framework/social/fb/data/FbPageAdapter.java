/*
 * Builds and fills the rows of an endless list of page posts. The base adapter asks for an
 * empty-state row or an item row. bindItemViewHolder reads the FbPage behind the view model at a
 * position and writes its author, age, message, media, link preview and counts into the holder's
 * views. Tapping the media picks a viewer: direct MP4 links open in MediaViewerActivity, YouTube
 * links in the standalone YouTube player, other video links through an ACTION_VIEW intent, and
 * pictures in the image viewer. FbPageViewHolder carries the views, which its ViewBinding fills.
 */
package com.fenlanix.framework.social.fb.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlanix.framework.core.util.TimeUtil;
import com.fenlanix.framework.media.viewer.MediaViewerActivity;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdapter;
import com.fenlanix.framework.social.fb.R;
import com.fenlanix.framework.social.fb.R2;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FbPageAdapter extends EndlessListAdapter<FbPageViewModel, FbPageList> {

    @Override
    public ViewHolder createEmptyViewHolder(final LayoutInflater layoutInflater, final ViewGroup parent) {
        // Inflated with attachToRoot false so the parent only supplies layout params and the list
        // attaches the row itself.
        final View emptyView = layoutInflater.inflate(R.layout.view_list_empty, parent, false);
        return new ViewHolder(emptyView);
    }

    @Override
    public ViewHolder createItemViewHolder(final LayoutInflater layoutInflater, final ViewGroup parent, final int viewType) {
        final View itemView = layoutInflater.inflate(R.layout.fb_page_list_item, parent, false);
        return new FbPageViewHolder(itemView);
    }

    @Override
    public void bindItemViewHolder(final ViewHolder holder, final int position, final int realPosition) {
        final FbPageViewHolder fbPageViewHolder = (FbPageViewHolder) holder;

        // Items come from the adapter's FbPageList and are indexed by position. The view model is
        // cast to its concrete class to reach the wrapped FbPage fields.
        final List<FbPageViewModel> items = list.getItems();
        final FbPageViewModel item = (items != null) ? items.get(position) : null;
        final AutoValue_FbPage fbPage = (AutoValue_FbPage) ((AutoValue_FbPageViewModel) item).fbPage;

        // Bind profile name & image

        final String profileImageUrl = fbPage.fromProfileImage;
        // Glide loads the author image with center crop and shows the blank square while loading.
        // With no URL, the same drawable is set directly, which also replaces any image the holder
        // showed before.
        if (!TextUtils.isEmpty(profileImageUrl)) {
            final DrawableTypeRequest request = Glide.with(fbPageViewHolder.profileImage.getContext()).load(profileImageUrl);
            request.centerCrop();
            request.placeholder(R.drawable.com_facebook_profile_picture_blank_square);
            request.into(fbPageViewHolder.profileImage);
        }
        else {
            fbPageViewHolder.profileImage.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
        }
        fbPageViewHolder.username.setText(fbPage.fromName);

        // Bind time

        fbPageViewHolder.itemAge.setText(TimeUtil.getTimeAgo(fbPage.createdTime));

        // Bind message

        fbPageViewHolder.message.setText(fbPage.message);

        // Bind top media/thumbnail

        final String mediaUrl = fbPage.fullPicture;
        // Only a non-empty fullPicture shows the media block. Otherwise the image is cleared and
        // the container hidden, so nothing from an earlier bind stays visible.
        if (!TextUtils.isEmpty(mediaUrl)) {
            fbPageViewHolder.mediaContainer.setVisibility(View.VISIBLE);

            final String mediaType = fbPage.contentType;
            // The comparison ignores case, so 'Video' or 'VIDEO' also count as video and show the
            // play overlay.
            final boolean isVideo = "video".equalsIgnoreCase(mediaType);

            fbPageViewHolder.mediaOverlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);

            final DrawableTypeRequest mediaRequest = Glide.with(fbPageViewHolder.media.getContext()).load(mediaUrl);
            mediaRequest.centerCrop();
            mediaRequest.placeholder(R.color.material_color_black_06_percent);
            mediaRequest.crossFade();
            mediaRequest.into(fbPageViewHolder.media);

            // The listener captures this item's fbPage, so each bind replaces the previous
            // listener with one for the current post.
            fbPageViewHolder.media.setOnClickListener(v -> {
                final String newMediaType = fbPage.contentType;
                final Context context = v.getContext();
                if ("video".equalsIgnoreCase(newMediaType)) {
                    // Url to open in video player
                    String videoSource = fbPage.videoSource;
                    // An empty videoSource falls back to linkUrl; if both are empty the tap does
                    // nothing.
                    if (TextUtils.isEmpty(videoSource)) {
                        videoSource = fbPage.linkUrl;
                    }

                    if (!TextUtils.isEmpty(videoSource)) {
                        String extension = "";

                        int i = videoSource.lastIndexOf('.');
                        if (!TextUtils.isEmpty(videoSource) && i > 0) {
                            extension = videoSource.substring(i);
                        }

                        if (!TextUtils.isEmpty(extension) && extension.contains(".mp4")) {
                            // Open direct MP4 video link in our own video player
                            MediaViewerActivity.start(context, videoSource, "mode.video");
                        }
                        else {
                            // Non-MP4 sources are routed by host. A string without a host gives
                            // null here, which sends the link to the generic intent.
                            Uri uri = Uri.parse(videoSource);
                            String host = uri.getHost();

                            if (!TextUtils.isEmpty(host) &&
                                    (host.contains("youtube.com") || host.contains("youtu.be"))) {
                                // Everything on the same activity
                                Activity activity = (Activity) context;
                                // The player needs an API key read from string resources. The
                                // context is cast to Activity because the player intent is started
                                // from it.
                                String youtubeApiKey = context.getString(R.string.yt_data_api_key);
                                String youtubeVideoId = null;
                                // Get video id
                                String videoLink = videoSource;
                                if (videoLink != null && videoLink.trim().length() > 0) {
                                    String pattern
                                            = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";
                                    Pattern compiledPattern = Pattern.compile(pattern);
                                    Matcher matcher = compiledPattern.matcher(videoLink);
                                    try {
                                        if (matcher.find()) {
                                            youtubeVideoId = matcher.group();
                                        }
                                    } catch (ArrayIndexOutOfBoundsException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                // A start time of 0 with autoplay and lightbox both false opens
                                // the video full screen in the standalone player.
                                activity.startActivity(YouTubeStandalonePlayer.createVideoIntent(
                                        activity, youtubeApiKey, youtubeVideoId, 0, false, false));
                            }
                            else {
                                // Any other host is passed as an ACTION_VIEW intent for the URI to
                                // AnimationUtilsCompat.startIfHandled.
                                AnimationUtilsCompat.startIfHandled(context, new Intent(Intent.ACTION_VIEW, uri));
                            }
                        }
                    }
                }
                else {
                    // Non-video content opens fullPicture, the same URL shown in the row, in the
                    // image viewer.
                    MediaViewerActivity.start(context, fbPage.fullPicture, "mode.image");
                }
            });
        }
        else {
            fbPageViewHolder.media.setImageDrawable(null);
            fbPageViewHolder.mediaContainer.setVisibility(View.GONE);
        }

        // Bind social links content (if any)

        final String linkName = fbPage.linkName;
        // Each link field is shown only when non-empty and hidden otherwise, so an earlier item's
        // text cannot remain visible.
        if (!TextUtils.isEmpty(linkName)) {
            fbPageViewHolder.linkName.setVisibility(View.VISIBLE);
            fbPageViewHolder.linkName.setText(linkName);
        }
        else {
            fbPageViewHolder.linkName.setVisibility(View.GONE);
        }

        final String linkDescription = fbPage.linkDescription;
        if (!TextUtils.isEmpty(linkDescription)) {
            fbPageViewHolder.linkDescription.setVisibility(View.VISIBLE);
            fbPageViewHolder.linkDescription.setText(linkDescription);
        }
        else {
            fbPageViewHolder.linkDescription.setVisibility(View.GONE);
        }

        final String linkCaption = fbPage.linkCaption;
        final TextView linkCaption2 = fbPageViewHolder.linkCaption;
        if (!TextUtils.isEmpty(linkCaption)) {
            linkCaption2.setVisibility(View.VISIBLE);
            linkCaption2.setText(linkCaption);
        }
        else {
            linkCaption2.setVisibility(View.GONE);
        }

        // Bind counts

        final int likesCount = fbPage.likesCount;
        // Counts are plain ints, so a post with no likes shows '0' rather than hiding the field.
        fbPageViewHolder.likesCount.setText(Integer.toString(likesCount));

        final int commentsCount = fbPage.commentsCount;
        fbPageViewHolder.commentsCount.setText(Integer.toString(commentsCount));

        final int sharesCount = fbPage.sharesCount;
        fbPageViewHolder.sharesCount.setText(Integer.toString(sharesCount));
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class FbPageViewHolder extends ClickableViewHolder {

        /**
         * The annotations use R2 ids, which are constants usable in annotations, while the binding
         * class looks up the same views by their R ids.
         */
        @BindView(R2.id.profile_image)
        public ImageView profileImage;

        @BindView(R2.id.username)
        public TextView username;

        @BindView(R2.id.item_age)
        public TextView itemAge;

        @BindView(R2.id.message)
        public TextView message;

        @BindView(R2.id.media_container)
        public ViewGroup mediaContainer;

        @BindView(R2.id.media)
        public ImageView media;

        @BindView(R2.id.media_overlay)
        public ImageView mediaOverlay;

        @BindView(R2.id.link_container)
        public ViewGroup linkContainer;

        @BindView(R2.id.link_name)
        public TextView linkName;

        @BindView(R2.id.link_description)
        public TextView linkDescription;

        @BindView(R2.id.link_caption)
        public TextView linkCaption;

        @BindView(R2.id.count_container)
        public ViewGroup countContainer;

        @BindView(R2.id.likes_count)
        public TextView likesCount;

        @BindView(R2.id.comments_count)
        public TextView commentsCount;

        @BindView(R2.id.shares_count)
        public TextView sharesCount;

        /**
         * The view fields are filled by FbPageAdapter$FbPageViewHolder_ViewBinding rather than in
         * this constructor.
         */
        public FbPageViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
