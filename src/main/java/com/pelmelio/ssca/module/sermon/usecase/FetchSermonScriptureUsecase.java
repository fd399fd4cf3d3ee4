/*
 * Looks up the sermons for one book by its id and emits them as an unpaged SermonList. The book
 * query runs on cipherDatabase, and each row maps to a sermon volume. toSermonViewModels adds
 * extras, and buildSermonList wraps the result.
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

public class FetchSermonScriptureUsecase implements Usecase<SermonList> {
  public final SermonDataManager dataManager;
  public final long bookId;

  public FetchSermonScriptureUsecase(SermonDataManager dataManager, long bookId) {
    this.dataManager = dataManager;
    this.bookId = bookId;
  }

  /**
   * The sermons whose first scripture reference is in the book, with their extras.
   */
  @Override
  public Observable<SermonList> execute() {
    CipherBriteDatabase database = dataManager.dbManager.cipherDatabase;
    SqlDelightStatement statement = Sermon.factory.selectSermonsByBook(bookId);
    // The query stream stays open, so when its tables change a new list is built and emitted
    // through the same chain.
    return dataManager.toSermonViewModels(
        database.createQuery(statement.tables, statement.statement, statement.args).mapToList(Sermon.volumeMapper::map))
        .map(FetchSermonScriptureUsecase::buildSermonList);
  }

  public static SermonList buildSermonList(List pageData) {
    AutoValue_SermonList.Builder builder = (AutoValue_SermonList.Builder) new AutoValue_SermonList.Builder() //
        .setItems(pageData);
    // nextPageToken stays null: all of the book's sermons arrive in one emission.
    builder.nextPageToken = null;

    return builder.build();
  }
}
