/*
 * Describes the SQL for the marker table. Factory wraps a Creator and builds select and delete
 * statements, and Mapper turns a cursor row into an instance through that Creator. The three
 * compiled-statement classes prepare an insert, an update and a delete against a given
 * SQLiteDatabase, and callers bind their ? placeholders before executing them. The select and
 * deleteByIds statements write their ids into the SQL text, so they carry no bind arguments.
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

public interface MarkerModel {

  interface Creator<T extends MarkerModel> {
    T create(long _id, long sermon_id, long sel_start, long sel_end, Long color_index, String sel_text, String notes);
  }

  final class Factory<T extends MarkerModel> {
    public final MarkerModel.Creator<T> creator;

    public Factory(MarkerModel.Creator<T> creator) {
      this.creator = creator;
    }

    public MarkerModel.Mapper<T> mapper() {
      return new MarkerModel.Mapper<>(this);
    }

    /**
     * The sermon id is appended as a number instead of being bound, so args stays empty.
     */
    public SqlDelightStatement selectBySermonId(long sermon_id) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();

      query.append("SELECT *\n")
          .append("FROM marker\n")
          .append("WHERE sermon_id = ")
          .append(sermon_id)
      ;

      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.<String>singleton("marker"));
    }

    /**
     * The ids are joined into the IN list; for example, {3, 7} gives "DELETE FROM marker WHERE _id
     * IN (3, 7)".
     */
    public SqlDelightStatement deleteByIds(long[] _id) {
      List<String> args = new ArrayList<>();
      StringBuilder query = new StringBuilder();

      query.append("DELETE FROM marker\n")
          .append("WHERE _id IN ");
      query.append('(');
      for (int _idIndex = 0; _idIndex < _id.length; _idIndex++) {
        if (_idIndex != 0) {
          query.append(", ");
        }
        query.append(_id[_idIndex]);

      }
      query.append(')');

      return new SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.<String>singleton("marker"));
    }
  }

  final class Mapper<T extends MarkerModel> implements RowMapper<T> {
    public final MarkerModel.Factory<T> factory;

    public Mapper(MarkerModel.Factory<T> factory) {
      this.factory = factory;
    }

    @Override
    public T map(Cursor cursor) {
      // Columns are read by position in table order. Only color_index, sel_text and notes are
      // checked for NULL, matching the nullable types the Creator accepts for them.
      return factory.creator.create(cursor.getLong(0),
          cursor.getLong(1),
          cursor.getLong(2),
          cursor.getLong(3),
          cursor.isNull(4) ? null : cursor.getLong(4),
          cursor.isNull(5) ? null : cursor.getString(5),
          cursor.isNull(6) ? null : cursor.getString(6)
      );
    }
  }

  final class Insert_marker_row extends SqlDelightCompiledStatement.Insert {
    public Insert_marker_row(SQLiteDatabase database) {
      // Values bind at indexes 1 to 6 in the order sermon_id, sel_start, sel_end, color_index,
      // sel_text, notes. _id is not listed, so its value comes from the table definition.
      super("marker", database.compileStatement("INSERT INTO marker(sermon_id, sel_start, sel_end, color_index, sel_text, notes)\n"
          + "VALUES(?, ?, ?, ?, ?, ?)"));
    }
  }

  final class Update_marker_row extends SqlDelightCompiledStatement.Update {
    public Update_marker_row(SQLiteDatabase database) {
      // The six values bind at 1 to 6 in the same order as the insert, and the target row's _id
      // binds last at index 7.
      super("marker", database.compileStatement("UPDATE marker\n"
          + "SET sermon_id=?, sel_start=?, sel_end=?, color_index=?, sel_text=?, notes=?\n"
          + "WHERE _id=?"));
    }
  }

  final class Delete_marker_row extends SqlDelightCompiledStatement.Delete {
    public Delete_marker_row(SQLiteDatabase database) {
      // The only placeholder takes the _id of the row to delete.
      super("marker", database.compileStatement("DELETE FROM marker\n"
          + "WHERE _id = ?"));
    }
  }
}
