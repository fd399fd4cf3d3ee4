package com.pelmelio.ssca.module.sermon.usecase;

import com.fenlanix.framework.core.usecase.Usecase;
import com.pelmelio.ssca.module.sermon.data.list.AutoValue_SermonList;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;

import java.util.List;

public class FetchSermonChronoUsecase implements Usecase<SermonList> {

  /**
   * Wraps pageData as a complete list; the token is always null, so no further page is requested.
   */
  public static SermonList buildSermonList(List pageData) {
    AutoValue_SermonList.Builder builder = (AutoValue_SermonList.Builder) new AutoValue_SermonList.Builder() //
        .setItems(pageData);
    builder.nextPageToken = null;

    return builder.build();
  }
}
