/*
 * Static helper that wraps a raw list of resources in a YtResourceList by passing it straight to
 * setItems on the generated AutoValue builder.
 */
package com.pelmelio.ssca.module.media.usecase;

import com.pelmelio.ssca.module.media.data.list.AutoValue_YtResourceList;
import com.pelmelio.ssca.module.media.data.list.YtResourceList;

import java.util.List;

public class FetchYtResourceUsecase {
  public static YtResourceList create(List youtubeResources) {
    AutoValue_YtResourceList.Builder builder = (AutoValue_YtResourceList.Builder) new AutoValue_YtResourceList.Builder()
        .setItems(youtubeResources);
    return builder.build();
  }
}
