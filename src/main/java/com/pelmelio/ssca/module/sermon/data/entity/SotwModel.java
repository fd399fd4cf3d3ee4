/*
 * Reads rows of the sotw table. The Factory builds a lookup by week, plus a Mapper that passes
 * cursor columns 0–5, in order, to the Creator.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface SotwModel {
  interface Creator<T extends SotwModel> {
    /**
     * Only _id is boxed and may be null; week and the four sermon columns are primitives.
     */
    T create(Long _id, long week, long sermon1, long sermon2, long sermon3, long sermon4);
  }

  final class Mapper<T extends SotwModel> implements RowMapper<T> {
    public final Factory<T> sotwModelFactory;

    public Mapper(Factory<T> sotwModelFactory) {
      this.sotwModelFactory = sotwModelFactory;
    }

    @Override public T map(Cursor cursor) {
      return sotwModelFactory.creator.create(
          cursor.isNull(0) ? null : cursor.getLong(0),
          cursor.getLong(1),
          cursor.getLong(2),
          cursor.getLong(3),
          cursor.getLong(4),
          cursor.getLong(5)
      );
    }
  }

  final class Factory<T extends SotwModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    /**
     * The week is written into the SQL text, so the argument array is empty and only the sotw
     * table is listed.
     */
    public SqlDelightStatement selectSotwByWeek(long week) {
      List<String> args = new ArrayList<>();

      return new SqlDelightStatement(""
          + "SELECT *\n"
          + "FROM sotw\n"
          + "WHERE week = "+week+"", args.toArray(new String[args.size()]),
          Collections.singleton("sotw"));
    }

    public Mapper<T> mapper() {
      return new Mapper<>(this);
    }
  }
}
