package com.pelmelio.ssca.module.sermon.usecase;

import com.fenlanix.framework.core.usecase.Usecase;
import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessList;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon_SermonVolume;
import com.pelmelio.ssca.module.sermon.data.entity.Sermon;
import com.pelmelio.ssca.module.sermon.data.list.AutoValue_SermonList;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.AutoValue_SermonViewModel;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.text.TextUtils;

import rx.Observable;

public class FetchSermonByQueryUsecase implements Usecase<SermonList> {
  /**
   * Splits a query into bare words and double- or single-quoted phrases, quotes kept: grace "holy
   * spirit" gives grace and "holy spirit".
   */
  public static final Pattern TOKEN_PATTERN =
      Pattern.compile("[^\\s\"']+|\"[^\"]*\"|'[^']*'");
  public final SermonDataManager dataManager;

  /** A quoted phrase without its quotes; a bare word as it is. */
  public static String unquote(String term) {
    return term.startsWith("\"") || term.startsWith("'") ? term.substring(1, term.length() - 1) : term;
  }
  public final SermonList previousList;
  public final boolean hasCursor = true;
  public final int pageSize = 50;
  public final String query;

  public FetchSermonByQueryUsecase(SermonDataManager dataManager, SermonList previousList, String query) {
    this.dataManager = dataManager;
    this.previousList = previousList;
    this.query = query;
  }

  /**
   * Every term of the query becomes a LIKE pattern on the title, the terms joined with OR. Pages
   * continue after the title the previous list ended on.
   */
  @Override
  public Observable<SermonList> execute() {
    StringBuilder where = new StringBuilder();
    Matcher matcher = TOKEN_PATTERN.matcher(query);
    while (matcher.find()) {
      if (where.length() > 0) {
        where.append(" OR ");
      }
      String term = unquote(matcher.group().trim());
      // Quotes are doubled so a term cannot end the SQL string literal
      where.append(String.format(Locale.US, "(%s.%s LIKE '%s')", "sermons", "title",
          "%" + term.replace("'", "''") + "%"));
    }
    String selection = where.toString();

    Observable<List<SermonViewModel>> observable;
    if (hasCursor) {
      String pageToken = previousList != null ? (String) ((AutoValue_SermonList) previousList).nextPageToken : null;
      // A list without a token has no further page: it is emitted unchanged.
      if (previousList != null && TextUtils.isEmpty(pageToken)) {
        return Observable.just(previousList);
      }
      observable = dataManager.searchSermons(selection, pageToken, pageSize);
    } else {
      observable = dataManager.searchSermons(selection, null, 0);
    }
    return observable.map(this::buildSermonList);
  }

  public SermonList buildSermonList(List pageData) {
    // Append the new page to the items that were already loaded
    AbsEndlessList previous = this.previousList;
    List adaptedData;
    // With no previous items, pageData is used as is and may be null.
    if (previous != null && previous.size() > 0) {
      // The items go into a new list, so the previous list is not modified.
      adaptedData = new ArrayList<>(previousList.getItems());
      if (pageData != null) {
        adaptedData.addAll(pageData);
      }
    } else {
      adaptedData = pageData;
    }

    // A full page means there may be more: remember the title of its last sermon
    String lastIndex = null;
    if (hasCursor) {
      int pageDataSize = pageData != null ? pageData.size() : 0;

      // With pageSize 50, a 50-item page makes its last sermon's title the token. Fewer items
      // leave it null.
      if (pageDataSize != 0 && pageDataSize >= pageSize) {
        // Each item must be an AutoValue_SermonViewModel whose sermonVolume and sermon are
        // AutoValue types, or the cast throws.
        lastIndex = ((AutoValue_Sermon) ((AutoValue_Sermon_SermonVolume) ((AutoValue_SermonViewModel) pageData
            .get(pageDataSize - 1)).sermonVolume).sermon).title;
      }
    }

    AutoValue_SermonList.Builder builder = (AutoValue_SermonList.Builder) new AutoValue_SermonList.Builder()
        //
        .setItems(adaptedData);
    builder.nextPageToken = lastIndex;

    return builder.build();
  }
}
