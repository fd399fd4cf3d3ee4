/*
 * Handles a tap on a video row by opening that video's detail screen. onItemClick unwraps the
 * clicked view model to its video and copies title, id and high-resolution picture into a
 * YtDetailScreen builder. It then checks the id and passes a new detail screen to the inherited
 * navigator.
 */
package com.pelmelio.ssca.module.media.screen.ytlist;

import com.fenlanix.framework.media.data.AutoValue_YtVideo;
import com.fenlanix.framework.media.data.AutoValue_YtVideoViewModel;
import com.fenlanix.framework.media.data.YtVideo;
import com.fenlanix.framework.media.screen.ytlist.AbsYtListPresenter;
import com.pelmelio.ssca.module.media.screen.ytdetail.$AutoValue_YtDetailScreen;
import com.pelmelio.ssca.module.media.screen.ytdetail.AutoValue_YtDetailScreen;
import com.pelmelio.ssca.module.media.screen.ytdetail.YtDetailScreen;

public class YtListPresenter extends AbsYtListPresenter {

  @Override
  public void onItemClick(int position, Object data) {
    // data must be an AutoValue_YtVideoViewModel wrapping an AutoValue_YtVideo; otherwise the
    // casts throw ClassCastException.
    YtVideo model = ((AutoValue_YtVideoViewModel) data).ytVideo;
    YtDetailScreen.Builder builder = YtDetailScreen.newBuilder();
    AutoValue_YtVideo video = (AutoValue_YtVideo) model;
    $AutoValue_YtDetailScreen.Builder detailBuilder = ($AutoValue_YtDetailScreen.Builder) builder;
    detailBuilder.title = video.title;
    String videoId = video.id;
    // A video without an id fails here with NullPointerException, before any screen is created or
    // shown.
    if (videoId == null) {
      throw new NullPointerException("Null videoId");
    }
    detailBuilder.videoId = videoId;
    detailBuilder.hiresThumbnail = video.hiresPicture;
    String missing = "";
    if (detailBuilder.videoId == null) {
      missing += " videoId";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // featureLock is not set on this path, so the detail screen gets whatever the builder's field
    // initially holds.
    AutoValue_YtDetailScreen screen = new AutoValue_YtDetailScreen(
        detailBuilder.title,
        detailBuilder.featureLock,
        detailBuilder.videoId,
        detailBuilder.hiresThumbnail);
    navigator.showScreen(screen);
  }
}
