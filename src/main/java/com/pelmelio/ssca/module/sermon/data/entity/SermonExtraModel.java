/*
 * Describes the SQL for the sermon_extra table. Factory wraps a Creator and builds select
 * statements for one sermon id, for a list of sermon ids, or for favorites. Mapper converts a
 * cursor row through that Creator. The compiled classes prepare inserting a row and updating a
 * sermon's favorite flag, and callers bind their ? placeholders before executing.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface SermonExtraModel {

  interface Creator<T extends SermonExtraModel> {
    T create(long _id, long sermon_id, Boolean favorite, String notes);
  }

  final class Factory<T extends SermonExtraModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    public Mapper<T> mapper() {
      return new Mapper<>(this);
    }

    /**
     * The sermon id is appended as a number instead of being bound, so the statement has no bind
     * arguments.
     */
    public SqlDelightStatement selectBySermonId(long sermon_id) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();

      query.append("SELECT *\n")
          .append("FROM ").append("sermon_extra").append("\n")
          .append("WHERE sermon_id = ").append(sermon_id)
      ;

      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.singleton("sermon_extra"));
    }

    /**
     * The ids are joined into the IN list; for example, {2, 5} gives "WHERE sermon_id IN (2, 5)".
     * Several rows can come back for a single sermon id.
     */
    public SqlDelightStatement selectBySermonIds(long[] sermon_id) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();

      query.append("SELECT *\n")
          .append("FROM ").append("sermon_extra").append("\n")
          .append("WHERE sermon_id IN ");
      query.append('(');
      for (int sermon_idIndex = 0; sermon_idIndex < sermon_id.length; sermon_idIndex++) {
        if (sermon_idIndex != 0) {
          query.append(", ");
        }
        query.append(sermon_id[sermon_idIndex]);

      }
      query.append(')');

      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.singleton("sermon_extra"));
    }

    /**
     * Matches favorite = 1, the stored value that Mapper reads back as true.
     */
    public SqlDelightStatement selectFavorites() {
      return new SqlDelightStatement(""
          + "SELECT *\n"
          + "FROM sermon_extra\n"
          + "WHERE favorite=1", new String[0], Collections.singleton("sermon_extra"));
    }
  }

  final class Mapper<T extends SermonExtraModel> implements RowMapper<T> {
    public final Factory<T> factory;

    public Mapper(Factory<T> factory) {
      this.factory = factory;
    }

    @Override
    public T map(Cursor cursor) {
      // favorite is stored as an integer: NULL stays null, 1 becomes true and any other value
      // becomes false. notes stay null when the column is NULL.
      return factory.creator.create(cursor.getLong(0),
          cursor.getLong(1),
          cursor.isNull(2) ? null : cursor.getInt(2) == 1,
          cursor.isNull(3) ? null : cursor.getString(3)
      );
    }
  }

  final class Insert_extra_row extends SqlDelightCompiledStatement.Insert {
    public Insert_extra_row(SQLiteDatabase database) {
      // sermon_id, favorite and notes bind at indexes 1 to 3; _id is not listed, so its value
      // comes from the table definition.
      super("sermon_extra", database.compileStatement("INSERT INTO sermon_extra(sermon_id, favorite, notes)\n"
          + "VALUES(?, ?, ?)"));
    }
  }

  final class Update_extra_favorite extends SqlDelightCompiledStatement.Update {
    public Update_extra_favorite(SQLiteDatabase database) {
      // favorite binds at 1 and sermon_id at 2. The update touches every row for that sermon, not
      // a single _id.
      super("sermon_extra", database.compileStatement("UPDATE sermon_extra\n"
          + "SET favorite = ?\n"
          + "WHERE sermon_id = ?"));
    }
  }
}
