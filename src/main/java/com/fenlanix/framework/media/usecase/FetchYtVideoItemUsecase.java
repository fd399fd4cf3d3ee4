/*
 * Wraps a single video lookup through YtApiFacade as an Rx Observable; the facade call runs when
 * execute() is called, not on subscription, and the resulting model is emitted once to each
 * subscriber.
 */
package com.fenlanix.framework.media.usecase;

import com.fenlanix.framework.core.usecase.Usecase;
import com.fenlanix.framework.media.api.YtApiFacade;
import com.fenlanix.framework.media.data.YtVideoViewModel;

import rx.Observable;

public class FetchYtVideoItemUsecase implements Usecase<YtVideoViewModel> {

	public final YtApiFacade apiFacade;
	public final String videoId;

	public FetchYtVideoItemUsecase(YtApiFacade apiFacade, String videoId) {
		this.apiFacade = apiFacade;
		this.videoId = videoId;
	}

	@Override
	public Observable execute() {
		YtVideoViewModel model = apiFacade.fetchVideo(videoId);
		return Observable.just(model);
	}
}
