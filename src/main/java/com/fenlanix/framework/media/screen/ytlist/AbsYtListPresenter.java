package com.fenlanix.framework.media.screen.ytlist;

import com.fenlanix.framework.media.api.YtApiFacade;
import com.fenlanix.framework.media.data.YtVideoList;
import com.fenlanix.framework.media.data.YtVideoViewModel;
import com.fenlanix.framework.media.usecase.FetchYtVideoListUsecase;
import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessListPresenter;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListMVP$View;

import rx.Observable;

/**
 * Pages through the videos of the screen's channel or playlist.
 */
public abstract class AbsYtListPresenter<V extends EndlessListMVP$View>
        extends AbsEndlessListPresenter<V, YtVideoViewModel, YtVideoList> {

    public YtApiFacade apiFacade;

    @Override
    public Observable<YtVideoList> fetchList(YtVideoList paging) {
        AbsYtListScreen screen = (AbsYtListScreen) getView().getScreen();
        FetchYtVideoListUsecase usecase =
                new FetchYtVideoListUsecase(apiFacade, screen.yt_id(), screen.yt_type(), paging);
        // The use case calls the API as soon as it executes, so it runs on subscription.
        return Observable.defer(usecase::execute);
    }

    /**
     * After an error the list shows no load-more row until it is refreshed.
     */
    @Override
    public YtVideoList process(YtVideoList items) {
        return items.toBuilder().setNextPageToken(null).build();
    }
}
