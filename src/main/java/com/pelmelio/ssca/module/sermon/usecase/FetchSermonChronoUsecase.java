/*
 * Lists the sermons of one volume in a single SermonList. The volume query runs on cipherDatabase,
 * and rows map through volumeMapper. toSermonViewModels adds each sermon's extras before
 * buildSermonList wraps the view models without a next-page token.
 */
package com.pelmelio.ssca.module.sermon.usecase;

import com.fenlanix.framework.core.usecase.Usecase;
import com.fenlanix.framework.sqlcipher.brite.CipherBriteDatabase;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.Sermon;
import com.pelmelio.ssca.module.sermon.data.list.AutoValue_SermonList;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.List;

import rx.Observable;

public class FetchSermonChronoUsecase implements Usecase<SermonList> {
  public final SermonDataManager dataManager;
  public final int volume;

  public FetchSermonChronoUsecase(SermonDataManager dataManager, int volume) {
    this.dataManager = dataManager;
    this.volume = volume;
  }

  /**
   * The sermons of one volume, with their extras.
   */
  @Override
  public Observable<SermonList> execute() {
    CipherBriteDatabase database = dataManager.dbManager.cipherDatabase;
    SqlDelightStatement statement = Sermon.factory.selectSermonsByVolume(volume);
    // mapToList maps every emission of the query again, so each change to the queried tables
    // yields a fresh list for toSermonViewModels.
    return dataManager.toSermonViewModels(
        database.createQuery(statement.tables, statement.statement, statement.args).mapToList(Sermon.volumeMapper::map))
        .map(FetchSermonChronoUsecase::buildSermonList);
  }

  public static SermonList buildSermonList(List pageData) {
    AutoValue_SermonList.Builder builder = (AutoValue_SermonList.Builder) new AutoValue_SermonList.Builder() //
        .setItems(pageData);
    // Every sermon of the volume is in this one list; the null token leaves nothing to page.
    builder.nextPageToken = null;

    return builder.build();
  }
}
