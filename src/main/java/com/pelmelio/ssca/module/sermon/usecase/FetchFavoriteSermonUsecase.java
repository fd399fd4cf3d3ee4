/*
 * Builds the user's favourite sermons as a live list. A query on the user database yields the
 * favourite extras, and their sermon ids are gathered into a long array for a catalogue lookup.
 * The data manager turns the found sermon volumes into view models, which are wrapped in a single
 * SermonList with no next page.
 */
package com.pelmelio.ssca.module.sermon.usecase;

import com.fenlanix.framework.core.usecase.Usecase;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_SermonExtra;
import com.pelmelio.ssca.module.sermon.data.entity.SermonExtra;
import com.pelmelio.ssca.module.sermon.data.list.AutoValue_SermonList;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.List;

import rx.Observable;

import solid.collectors.ToArrays;
import solid.stream.Stream;

public class FetchFavoriteSermonUsecase implements Usecase<SermonList> {
  public final SermonDataManager dataManager;

  public FetchFavoriteSermonUsecase(SermonDataManager dataManager) {
    this.dataManager = dataManager;
  }

  /**
   * The favourite extras come from the user database, then their sermons from the catalogue.
   */
  @Override
  public Observable<SermonList> execute() {
    SqlDelightStatement statement = SermonExtra.factory.selectFavorites();
    // switchMap drops the lookup for the old ids whenever the favourites query emits again, so
    // only the latest set of favourites reaches the list.
    return dataManager.toSermonViewModels(dataManager.dbManager.briteDatabase
        .createQuery(statement.tables, statement.statement, statement.args)
        .mapToList(SermonExtra.mapper::map)
        .switchMap(extras -> dataManager.dbManager.findSermonVolumes(Stream.stream(extras)
            .map(extra -> ((AutoValue_SermonExtra) extra).sermonId)
            .collect(ToArrays.toLongs()))))
        .map(FetchFavoriteSermonUsecase::buildSermonList);
  }

  public static SermonList buildSermonList(List pageData) {
    AutoValue_SermonList.Builder builder = (AutoValue_SermonList.Builder) new AutoValue_SermonList.Builder() //
        .setItems(pageData);
    // The null token marks the favourites as complete in one list, with nothing left to page.
    builder.nextPageToken = null;

    return builder.build();
  }
}
