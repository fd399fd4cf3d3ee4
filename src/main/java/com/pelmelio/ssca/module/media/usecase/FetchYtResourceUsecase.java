package com.pelmelio.ssca.module.media.usecase;

import com.fenlanix.framework.core.usecase.Usecase;
import com.pelmelio.ssca.module.media.data.list.AutoValue_YtResourceList;
import com.pelmelio.ssca.module.media.data.list.YtResourceList;

import java.util.List;

public class FetchYtResourceUsecase implements Usecase<YtResourceList> {
  /**
   * Only items is set. nextPage is read from the builder without being set, and the third
   * constructor value is always null.
   */
  public static YtResourceList create(List youtubeResources) {
    AutoValue_YtResourceList.Builder builder = (AutoValue_YtResourceList.Builder) new AutoValue_YtResourceList.Builder()
        .items(youtubeResources);
    return new AutoValue_YtResourceList(builder.items, builder.nextPage, null);
  }
}
