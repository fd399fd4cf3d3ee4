/*
 * Holds the sermon_extra data for a sermon: a Boolean favorite flag and notes. Rows map through
 * newBuilder in the same way as Marker. sparseMapper runs a SqlBrite query and stores each mapped
 * row in a SparseValueArray keyed by sermon id. It closes the cursor once all rows are read.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

import android.database.Cursor;

import com.fenlanix.framework.core.util.SparseValueArray;
import com.squareup.sqlbrite.SqlBrite;
import com.squareup.sqldelight.RowMapper;

import rx.functions.Func1;

/**
 * SermonModel Extras/Info
 */
public abstract class SermonExtra implements SermonExtraModel {
  public static final Factory<SermonExtra> factory = new Factory<>(
      (_id, sermon_id, favorite, notes) -> {
        AutoValue_SermonExtra.Builder builder = (AutoValue_SermonExtra.Builder) newBuilder();
        builder.id = _id;
        builder.sermonId = sermon_id;
        builder.favorite = favorite;
        builder.notes = notes;
        return builder.build();
      });
  public static final RowMapper<SermonExtra> mapper = factory.mapper();
  /**
   * When query.run() returns no cursor, the mapper emits null rather than an empty array. The
   * array is sized to the row count, and each key is the sermon id cast to int.
   */
  public static final Func1<SqlBrite.Query, SparseValueArray<SermonExtra>> sparseMapper = query -> {
    //noinspection ConstantConditions
    Cursor cursor = query.run();
    if (cursor == null) {
      return null;
    }

    try {
      SparseValueArray<SermonExtra> list = new SparseValueArray<>(cursor.getCount());
      while (cursor.moveToNext()) {
        SermonExtra item = mapper.map(cursor);
        list.put((int) ((AutoValue_SermonExtra) item).sermonId, item);
      }
      return list;
    } finally {
      // Closing in finally releases the cursor even if mapping a row throws.
      cursor.close();
    }
  };

  public static Builder newBuilder() {
    AutoValue_SermonExtra.Builder builder = new AutoValue_SermonExtra.Builder();
    // As in Marker, id starts at -1 until a row id is written.
    builder.id = -1L;
    return builder;
  }

  public abstract long id();

  public abstract long sermonId();

  public abstract Boolean favorite();

  public abstract static class Builder {
    public abstract SermonExtra build();
  }
}
