/*
 * Loads marker pages for the list and opens the reader when a marker is clicked. fetchList builds
 * a FetchMarkersUsecase from the data manager, the view's current filter and the previous list. It
 * queries either one page or all filtered markers and maps the results into a MarkerList. process
 * clears the page token so that a reset list starts again from the first page. The view must be a
 * SermonMarkerFragment, because fetchList reads the filter from it.
 */
package com.pelmelio.ssca.module.sermon.screen.marker;

import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessListPresenter;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessList;
import com.fenlanix.framework.screenbase.screen.reader.ReaderScreen;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Marker;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;
import com.pelmelio.ssca.module.sermon.data.list.AutoValue_MarkerList;
import com.pelmelio.ssca.module.sermon.data.list.MarkerList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.AutoValue_MarkerSermonViewModel;
import com.pelmelio.ssca.module.sermon.screen.read.SermonReadScreen;
import com.pelmelio.ssca.module.sermon.usecase.FetchMarkersUsecase;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousObservable;

public class SermonMarkerPresenter extends AbsEndlessListPresenter
	implements SermonMarkerMvp$Presenter {

	public SermonDataManager dataManager;
	public SermonMarkerPresenter() {
	}

	@Override public Observable fetchList(EndlessList previousList) {
		MarkerList previous = (MarkerList)previousList;

		FetchMarkersUsecase usecase =
			new FetchMarkersUsecase(dataManager, ((SermonMarkerFragment)getView()).getMarkerFilters(), previous);

		Observable markers;
		if(usecase.hasCursor) {
			// Continue after the last page of the previous list, if there is one
			Long nextPageToken = usecase.previousList != null
				? (Long)((AutoValue_MarkerList)usecase.previousList).nextPageToken : null;
			// When there is no previous list, the token is null, which asks for the first page of
			// pageSize markers.
			markers = usecase.dataManager.toMarkerSermonViewModels(
				Marker.queryPaged(usecase.dataManager.dbManager.briteDatabase, usecase.filter, nextPageToken, usecase.pageSize));
		} else {
			markers = usecase.dataManager.toMarkerSermonViewModels(
				Marker.queryFiltered(usecase.dataManager.dbManager.briteDatabase, usecase.filter));
		}

		// A null query result emits the previous list unchanged instead of failing.
		if(markers == null) {
			return ScalarSynchronousObservable.create(usecase.previousList);
		}
		return markers.map((Func1<List, MarkerList>)usecase::buildMarkerList);
	}

	/**
	 * Copies the list with its next page token set to null, so the next fetchList starts again
	 * from the first page.
	 */
	@Override public EndlessList process(EndlessList listToReset) {
		MarkerList list = (MarkerList)listToReset;
		AutoValue_MarkerList.Builder builder = (AutoValue_MarkerList.Builder)list.toBuilder();
		builder.nextPageToken = null;
		return builder.build();
	}

	@Override public void onItemClick(int position, Object item) {
		Marker marker = ((AutoValue_MarkerSermonViewModel)item).marker;
		SermonReadScreen.Builder builder = SermonReadScreen.builder();
		builder.sermonId(((AutoValue_Marker)marker).sermonId);
		ReaderScreen markerScreen = builder.build();
		// The reader opens scrolled to where the marker's selection starts; selStart is narrowed
		// to int.
		markerScreen.setInitialOffset((int)((AutoValue_Marker)marker).selStart);
		navigator.showScreen(markerScreen);
	}
}
