package com.fenlanix.framework.media.screen.ytdetail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.fenlanix.framework.media.analytics.MediaAnalyticsHelper;
import com.fenlanix.framework.media.api.YtApiFacade;
import com.fenlanix.framework.media.data.AutoValue_YtVideo;
import com.fenlanix.framework.media.data.AutoValue_YtVideoViewModel;
import com.fenlanix.framework.media.data.YtVideoViewModel;
import com.fenlanix.framework.media.usecase.FetchYtVideoItemUsecase;
import com.fenlanix.framework.screenbase.screen.detail.AbsDetailPresenter;
import com.fenlanix.framework.screenbase.screen.detail.DetailMvp$View;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import rx.Observable;

/**
 * Loads the screen's video and starts playing it, in the standalone player or the YouTube app.
 */
public abstract class AbsYtDetailPresenter<V extends DetailMvp$View>
        extends AbsDetailPresenter<V, YtVideoViewModel> {

    public YtApiFacade apiFacade;
    public MediaAnalyticsHelper analyticsHelper;

    @Override
    public Observable<YtVideoViewModel> createObservable() {
        String videoId = ((AbsYtDetailScreen) getView().getScreen()).videoId();
        FetchYtVideoItemUsecase usecase = new FetchYtVideoItemUsecase(apiFacade, videoId);
        // The use case calls the API as soon as it executes, so it runs on subscription.
        return Observable.defer(usecase::execute);
    }

    public void playVideo(Activity activity, YtVideoViewModel viewModel) {
        String videoId = ((AutoValue_YtVideo) ((AutoValue_YtVideoViewModel) viewModel).ytVideo).id;
        activity.startActivity(YouTubeStandalonePlayer.createVideoIntent(
                activity, apiFacade.apiKey, videoId, 0, true, false));
    }

    /**
     * Opens the video in the YouTube app, or on its watch page where the app is missing. Nothing
     * happens before the video is loaded.
     */
    public void openInYoutubeApp(Activity activity, YtVideoViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        String videoId = ((AutoValue_YtVideo) ((AutoValue_YtVideoViewModel) viewModel).ytVideo).id;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
        }
    }
}
