package com.pelmelio.ssca.module.social.screen.fbresource;

import com.fenlanix.framework.core.util.AnimationUtilsCompat;

import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessListPresenter;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessList;
import com.fenlanix.framework.sqlcipher.brite.CipherBriteDatabase;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.social.data.entity.$AutoValue_FbResource;
import com.pelmelio.ssca.module.social.data.entity.FbResource;
import com.pelmelio.ssca.module.social.data.list.AutoValue_FbResourceList;
import com.pelmelio.ssca.module.social.data.list.FbResourceList;
import com.pelmelio.ssca.module.social.data.viewmodel.$AutoValue_FbResourceViewModel;
import com.pelmelio.ssca.module.social.usecase.FetchFbResourceUsecase;
import com.squareup.sqldelight.SqlDelightStatement;

import rx.Observable;

/**
 * Presenter for the resource list. fetchList queries the cipher database for resources and turns
 * the rows into a list, process strips the paging token from each list, and onItemClick opens the
 * page named by the clicked row. sermonDataManager must be set before fetchList runs; the factory
 * sets it right after construction.
 */
public class FbResourcePresenter
        extends AbsEndlessListPresenter {

    public SermonDataManager sermonDataManager;

    @Override
    public void onItemClick(int position, Object item) {
        // The item must be a $AutoValue_FbResourceViewModel and its fbResource a
        // $AutoValue_FbResource, or the casts throw ClassCastException.
        FbResource fbResource = (($AutoValue_FbResourceViewModel) item).fbResource;

        FbResourceFragment view = (FbResourceFragment) getView();

        AnimationUtilsCompat.openFacebookPage(view.getActivity(), (($AutoValue_FbResource) fbResource).pageName);
    }

    @Override
    public Observable fetchList(EndlessList currentList) {
        // The statement has no page or offset input, so each call asks for every resource row; the
        // rows go through rowMapper, then become view models, then a FbResourceList.
        CipherBriteDatabase database = sermonDataManager.dbManager.cipherDatabase;
        SqlDelightStatement statement = FbResource.resourceFactory.selectFbresource();
        return database
                .createQuery(statement.tables, statement.statement, statement.args)
                .mapToList(FbResource.rowMapper::map)
                .map(SermonDataManager::fbResourcesToViewModels)
                .map(FetchFbResourceUsecase::createFromList);
    }

    @Override
    public EndlessList process(EndlessList list) {
        AutoValue_FbResourceList.Builder builder =
                (AutoValue_FbResourceList.Builder) ((FbResourceList) list).toBuilder();
        // Setting nextPageToken to null leaves the processed list with no token for a following
        // page.
        builder.nextPageToken = null;
        return builder.build();
    }
}
