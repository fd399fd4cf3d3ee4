/*
 * Loads the favorite sermons as one list. fetchList queries favorite extras from the local
 * database, looks up the sermons by their ids, converts them to view models and builds a
 * SermonList. process then clears the next-page token. dataManager and analyticsHelper are public
 * fields filled by the factory, and SermonFavoriteFragment's row actions also read them.
 */
package com.pelmelio.ssca.module.sermon.screen.favorite;

import com.fenlanix.framework.core.util.AnimationUtilsCompat;

import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessListPresenter;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessList;
import com.pelmelio.ssca.module.sermon.backend.SermonAnalyticsHelper;
import com.pelmelio.ssca.module.sermon.data.DbManager;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_SermonExtra;
import com.pelmelio.ssca.module.sermon.data.entity.SermonExtra;
import com.pelmelio.ssca.module.sermon.data.list.AutoValue_SermonList;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;
import com.pelmelio.ssca.module.sermon.usecase.FetchFavoriteSermonUsecase;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.SqlDelightStatement;

import rx.Observable;

import solid.collectors.ToArrays;
import solid.stream.Stream;

public class SermonFavoritePresenter extends AbsEndlessListPresenter
        implements SermonFavoriteMvp$Presenter {
    public SermonDataManager dataManager;
    public SermonAnalyticsHelper analyticsHelper;

    @Override
    public void onItemClick(int position, Object item) {
        SermonViewModel sermon = (SermonViewModel) item;
        // Navigation happens only while a view is attached, so a click arriving after the view has
        // detached opens nothing.
        if (isViewAttached()) {
            AnimationUtilsCompat.openSermon(navigator, sermon, analyticsHelper);
        }
    }

    @Override
    public Observable fetchList(EndlessList current) {
        SermonDataManager dataManager = this.dataManager;
        DbManager dbManager = dataManager.dbManager;
        BriteDatabase database = dbManager.briteDatabase;
        // Favorites are queried from the local database first
        SqlDelightStatement statement = SermonExtra.factory.selectFavorites();
        return dataManager.toSermonViewModels(database.createQuery(statement.tables, statement.statement, statement.args)
                .mapToList(SermonExtra.mapper::map)
                .switchMap(extras -> dbManager.findSermonVolumes(Stream.stream(extras).map(extra -> ((AutoValue_SermonExtra) extra).sermonId).collect(ToArrays.toLongs()))))
                .map(FetchFavoriteSermonUsecase::buildSermonList);
    }

    @Override
    public EndlessList process(EndlessList filteredList) {
        // Assumes filteredList is a SermonList whose builder is AutoValue_SermonList.Builder. The
        // copy keeps the items but carries no next-page token.
        AutoValue_SermonList.Builder builder = (AutoValue_SermonList.Builder) ((SermonList) filteredList).toBuilder();
        builder.nextPageToken = null;
        return builder.build();
    }
}
