/*
 * Fetches one page of videos through YtApiFacade and wraps it in an Rx Observable, with mode
 * choosing between searchChannelVideos and fetchPlaylistVideos on the same id. The facade call
 * runs synchronously inside execute(), and pageList is passed through unchanged.
 */
package com.fenlanix.framework.media.usecase;

import com.fenlanix.framework.core.usecase.Usecase;
import com.fenlanix.framework.media.api.YtApiFacade;
import com.fenlanix.framework.media.data.YtVideoList;

import rx.Observable;

public class FetchYtVideoListUsecase implements Usecase<YtVideoList> {
	public static final int MODE_SEARCH = 0;  //search the channel's videos
	public static final int MODE_LIST = 1;    //get the videos of a list

	public final YtApiFacade apiFacade;
	public final String listId;
	public final int mode;
	public final YtVideoList pageList;

	public FetchYtVideoListUsecase(YtApiFacade apiFacade,
								   String channelId,
								   int mode,
								   YtVideoList pageList) {
		this.apiFacade = apiFacade;
		// The channelId argument is stored as listId and is also what fetchPlaylistVideos receives
		// in MODE_LIST.
		this.listId = channelId;
		this.mode = mode;
		this.pageList = pageList;
	}

	@Override
	public Observable execute() {
		switch (mode) {
			case MODE_SEARCH:
				YtVideoList list = apiFacade.searchChannelVideos(listId, pageList);
				return Observable.just(list);
			case MODE_LIST:
				YtVideoList listVideos = apiFacade.fetchPlaylistVideos(listId, pageList);
				return Observable.just(listVideos);
		}
		// Any mode other than 0 or 1 emits a single null instead of a list.
		return Observable.just(null);
	}
}
