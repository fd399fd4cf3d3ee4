/*
 * Draws one loaded YouTube video into the detail layout. showViewModel overrides the detail
 * fragment's hook: it keeps the model in the public field, then fills the title, publish date,
 * counts and description views.
 */
package com.fenlanix.framework.media.screen.ytdetail;

import android.text.format.DateUtils;
import android.widget.TextView;

import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.media.R;
import com.fenlanix.framework.media.data.AutoValue_YtVideo;
import com.fenlanix.framework.media.data.AutoValue_YtVideoViewModel;
import com.fenlanix.framework.media.data.YtVideo;
import com.fenlanix.framework.media.data.YtVideoViewModel;
import com.fenlanix.framework.screenbase.screen.detail.AbsDetailFragment;

/**
 * Shows the title, date, counts and description of the screen's video.
 */
public abstract class AbsYtDetailFragment<C extends ScreenComponent, P extends AbsYtDetailPresenter>
        extends AbsDetailFragment<C, P, YtVideoViewModel> {

    /**
     * The last shown view model; null until the video is loaded.
     */
    public YtVideoViewModel viewModel;

    /**
     * The layout must contain the four text views that showViewModel looks up by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.ytdetail_screen;
    }

    @Override
    public void showViewModel(YtVideoViewModel viewModel) {
        // The model is stored before the checks, so the field holds the latest model even when it
        // is null or nothing can be drawn yet.
        this.viewModel = viewModel;
        // The video id may match no video, which gives a null view model.
        if (viewModel == null || getView() == null) {
            return;
        }
        // The casts to the generated value classes read their fields directly, so any other view
        // model implementation throws ClassCastException. publishedAt is formatted in milliseconds
        // as a date only.
        AutoValue_YtVideo video = (AutoValue_YtVideo) ((AutoValue_YtVideoViewModel) viewModel).ytVideo;
        ((TextView) getView().findViewById(R.id.yt_detail_title)).setText(video.title);
        ((TextView) getView().findViewById(R.id.yt_detail_published)).setText(
                DateUtils.formatDateTime(getContext(), video.publishedAt, DateUtils.FORMAT_SHOW_DATE));
        YtVideo.VideoDetail detail = video.detail;
        // Without a detail, the counts view keeps whatever text it already had, such as the layout
        // default.
        if (detail != null) {
            ((TextView) getView().findViewById(R.id.yt_detail_counts)).setText(getString(
                    R.string.format_yt_video_counts,
                    detail.getViewsCount(), detail.getLikesCount(), detail.getDislikesCount()));
        }
        ((TextView) getView().findViewById(R.id.yt_detail_description)).setText(video.description);
    }
}
