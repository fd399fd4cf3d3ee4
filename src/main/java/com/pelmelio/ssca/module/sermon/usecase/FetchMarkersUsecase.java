/*
 * Loads sermon markers one page at a time for an endless list. execute reads the token left by the
 * previous list and queries the next page of markers. The data manager pairs each marker with its
 * sermon. buildMarkerList appends that page to the items already loaded and sets the token for the
 * following call. previousList is fixed at construction, so each further page needs a new instance
 * given the list the last one produced.
 */
package com.pelmelio.ssca.module.sermon.usecase;

import com.fenlanix.framework.core.usecase.Usecase;
import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessList;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Marker;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;
import com.pelmelio.ssca.module.sermon.data.list.AutoValue_MarkerList;
import com.pelmelio.ssca.module.sermon.data.list.MarkerList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.AutoValue_MarkerSermonViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class FetchMarkersUsecase implements Usecase<MarkerList> {

  public final SermonDataManager dataManager;
  public final Marker.Filter filter;
  public final MarkerList previousList;
  public final boolean hasCursor = true;
  /**
   * The page size also decides the token: only a page of at least this many markers leaves a token
   * for the next page.
   */
  public final int pageSize = 100;

  public FetchMarkersUsecase(SermonDataManager dataManager, Marker.Filter filter, MarkerList previousList) {
    this.dataManager = dataManager;
    this.filter = filter;
    this.previousList = previousList;
  }

  /**
   * The next page of markers after the previous list's token, or all markers when paging is off,
   * each with its sermon.
   */
  @Override
  public Observable<MarkerList> execute() {
    Observable<List<Marker>> markers;
    if (hasCursor) {
      // The token is the id of the last marker of the previous page; null asks for the first page.
      Long nextPageToken = previousList != null ? (Long) ((AutoValue_MarkerList) previousList).nextPageToken : null;
      markers = Marker.queryPaged(dataManager.dbManager.briteDatabase, filter, nextPageToken, pageSize);
    } else {
      markers = Marker.queryFiltered(dataManager.dbManager.briteDatabase, filter);
    }
    return dataManager.toMarkerSermonViewModels(markers).map(this::buildMarkerList);
  }

  public MarkerList buildMarkerList(List pageData) {
    // Append the new page to the items that were already loaded
    AbsEndlessList previous = this.previousList;
    List adaptedData;
    if (previous != null && previous.size() > 0) {
      // The earlier items are copied into a new list, so the previous list's own items are left
      // unchanged.
      adaptedData = new ArrayList<>(previousList.getItems());
      if (pageData != null) {
        adaptedData.addAll(pageData);
      }
    } else {
      // With nothing loaded before, the page itself, possibly null, becomes the items.
      adaptedData = pageData;
    }

    // A full page means there may be more: remember the id of its last marker
    Long lastIndex;
    if (hasCursor) {
      int pageDataSize = pageData != null ? pageData.size() : 0;

      // With pageSize 100, a page of 100 markers keeps the id of the 100th as the token; a page of
      // 37 gives null, which ends the paging.
      if (pageDataSize != 0 && pageDataSize >= pageSize) {
        lastIndex = ((AutoValue_Marker) ((AutoValue_MarkerSermonViewModel) pageData.get(pageDataSize - 1)).marker).id;
      } else {
        lastIndex = null;
      }
    } else {
      lastIndex = null;
    }

    AutoValue_MarkerList.Builder builder = (AutoValue_MarkerList.Builder) new AutoValue_MarkerList.Builder()
        //
        .setItems(adaptedData);
    builder.nextPageToken = lastIndex;

    return new AutoValue_MarkerList(builder.nextPageToken, builder.items);
  }
}
