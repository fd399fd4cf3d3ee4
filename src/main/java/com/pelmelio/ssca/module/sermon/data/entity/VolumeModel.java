/*
 * Reads rows of the vols table. The Factory builds a statement for every row, plus a Mapper that
 * passes cursor columns 0–3 to the Creator.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Collections;

public interface VolumeModel {
  interface Creator<T extends VolumeModel> {
    /**
     * first_service and last_service are boxed so that a null column stays null; _id and num are
     * primitives.
     */
    T create(long _id, int num, Integer first_service, Integer last_service);
  }

  final class Mapper<T extends VolumeModel> implements RowMapper<T> {
    public final Factory<T> volumeModelFactory;

    public Mapper(Factory<T> volumeModelFactory) {
      this.volumeModelFactory = volumeModelFactory;
    }

    @Override public T map(Cursor cursor) {
      return volumeModelFactory.creator.create(
          cursor.getLong(0),
          cursor.getInt(1),
          cursor.isNull(2) ? null : cursor.getInt(2),
          cursor.isNull(3) ? null : cursor.getInt(3)
      );
    }
  }

  final class Factory<T extends VolumeModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    /**
     * Takes no parameters, so it passes an empty argument array and lists only vols.
     */
    public SqlDelightStatement selectAll() {
      return new SqlDelightStatement(""
          + "SELECT *\n"
          + "FROM vols", new String[0],
          Collections.singleton("vols"));
    }

    public Mapper<T> mapper() {
      return new Mapper<>(this);
    }
  }
}
