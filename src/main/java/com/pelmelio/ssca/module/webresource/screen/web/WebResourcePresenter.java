/*
 * Presenter that loads the web resources for the fragment's category from the database, turns them
 * into a single-page WebResourceList, and opens the url of a tapped resource.
 */
package com.pelmelio.ssca.module.webresource.screen.web;

import com.fenlanix.framework.core.util.AnimationUtilsCompat;

import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessListPresenter;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessList;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.webresource.data.entity.AutoValue_WebResource;
import com.pelmelio.ssca.module.webresource.data.list.AutoValue_WebResourceList;
import com.pelmelio.ssca.module.webresource.data.list.WebResourceList;
import com.pelmelio.ssca.module.webresource.data.viewmodel.AutoValue_WebResourceViewModel;
import com.pelmelio.ssca.module.webresource.usecase.FetchWebResourceUsecase;

import rx.Observable;

public class WebResourcePresenter
        extends AbsEndlessListPresenter
        implements WebResourceMvp$Presenter {

    /**
     * Set by WebResourcePresenter_Factory.get right after construction; fetchList needs it.
     */
    public SermonDataManager sermonDataManager;

    @Override
    public void onItemClick(int position, Object item) {
        // The item must be an AutoValue_WebResourceViewModel wrapping an AutoValue_WebResource,
        // and its url is opened from the fragment's activity.
        AutoValue_WebResourceViewModel webResourceViewModel = (AutoValue_WebResourceViewModel) item;
        AnimationUtilsCompat.openUrl(((WebResourceFragment) getView()).getActivity(),
                ((AutoValue_WebResource) webResourceViewModel.webResource).url);
    }

    @Override
    public Observable fetchList(EndlessList page) {
        // The page argument is not used: each fetch runs the same category query again.
        String category = ((WebResourceFragment) getView()).getCategory();
        return sermonDataManager.dbManager.searchWebResources(category)
                .map(SermonDataManager::webResourcesToViewModels)
                .map(FetchWebResourceUsecase::toWebResourceList);
    }

    @Override
    public EndlessList process(EndlessList page) {
        // Clears nextPageToken on a copy of the page, so hasMore returns false and the list stops
        // after one page; a page with any token comes back with null.
        AutoValue_WebResourceList.Builder builder =
                (AutoValue_WebResourceList.Builder) ((WebResourceList) page).toBuilder();
        builder.nextPageToken = null;
        return builder.build();
    }
}
