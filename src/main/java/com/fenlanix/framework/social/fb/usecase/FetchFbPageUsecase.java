package com.fenlanix.framework.social.fb.usecase;

import com.fenlanix.framework.core.usecase.Usecase;
import com.fenlanix.framework.social.fb.api.FbApiFacade;
import com.fenlanix.framework.social.fb.data.FbPageList;

import rx.Observable;
import rx.internal.util.ScalarSynchronousObservable;

/**
 * Use case that fetches the next page-list state for a page id from the API facade and emits it as
 * a single-item observable.
 */
public class FetchFbPageUsecase implements Usecase<FbPageList> {

	public final FbApiFacade apiFacade;
	public final String pageId;
	public final FbPageList list;

	public FetchFbPageUsecase(FbApiFacade apiFacade, String pageId, FbPageList list) {
		this.apiFacade = apiFacade;
		this.pageId = pageId;
		this.list = list;
	}

	@Override
	public Observable execute() {
		// fetchPages runs synchronously inside execute, and the presenter wraps execute in
		// Observable.defer.
		FbPageList newList = apiFacade.fetchPages(pageId, list);
		// Emits newList once, then completes.
		return ScalarSynchronousObservable.create(newList);
	}

}
