/*
 * Turns books rows into objects. Factory holds a Creator and supplies the select-all statement.
 * Mapper reads cursor columns 0 to 2 as id, name and abbreviation and hands them to that Creator.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Collections;

public interface BookModel {

  interface Creator<T extends BookModel> {
    T create(long _id, String book_name, String book_abbreviation);
  }

  final class Factory<T extends BookModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    public SqlDelightStatement selectAll() {
      // The statement has no bind arguments and names books as the only table it reads.
      return new SqlDelightStatement("SELECT *\n"
          + "FROM books",
          new String[0], Collections.<String>singleton("books"));
    }

    public Mapper<T> mapper() {
      return new Mapper<>(this);
    }
  }

  final class Mapper<T extends BookModel> implements RowMapper<T> {
    public final Factory<T> factory;

    public Mapper(Factory<T> factory) {
      this.factory = factory;
    }

    @Override
    public T map(Cursor cursor) {
      // The columns are read by position, so this depends on SELECT * returning _id, book_name and
      // book_abbreviation in that order. The name and abbreviation are passed without a NULL
      // check.
      return factory.creator.create(cursor.getLong(0),
          cursor.getString(1),
          cursor.getString(2)
      );
    }
  }
}
