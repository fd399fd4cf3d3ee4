/*
 * Defines the row shapes of three resource tables and builds their SQL queries and cursor mappers.
 * Factory returns SqlDelightStatement objects, and every one names "resource" as its table set.
 * Its mapper methods wrap a caller's creator. Each mapper turns one Cursor row into a model: it
 * reads the columns by position and passes them to that creator. Columns run _id, cat, title,
 * body, thumb_url and url, and ytresource adds status.
 */
package com.pelmelio.ssca.module.common.data.entity;

import android.database.Cursor;

import shared.util.text.builder.StringUtils;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface ResourceModel {
  /**
   * Creators get the column values in table order and decide which model object to build from
   * them.
   */
  interface FbresourceCreator<T extends FbresourceModel> {
    T create(Long _id, String cat, String title, String body, String thumb_url, String url);
  }

  interface FbresourceModel {
  }

  interface WebresourceCreator<T extends WebresourceModel> {
    T create(Long _id, String cat, String title, String body, String thumb_url, String url);
  }

  interface WebresourceModel {
  }

  interface YtresourceCreator<T extends YtresourceModel> {
    T create(Long _id, String cat, String title, String body, String thumb_url, String url, String status);
  }

  interface YtresourceModel {
  }

  final class Factory<T extends ResourceModel> {
    public Factory(Creator<T> creator) {
    }

    public SqlDelightStatement selectFbresource() {
      return new SqlDelightStatement("SELECT *\n"
          + "FROM fbresource", new String[0], Collections.<String> singleton("resource"));
    }

    public SqlDelightStatement selectYtresource() {
      return new SqlDelightStatement("SELECT *\n"
          + "FROM ytresource", new String[0], Collections.<String> singleton("resource"));
    }

    public SqlDelightStatement selectWebresource() {
      return new SqlDelightStatement("SELECT *\n"
          + "FROM webresource", new String[0], Collections.<String> singleton("resource"));
    }

    /**
     * A null cat puts the literal null into the SQL and binds no argument. Any other value becomes
     * the placeholder ?1, bound as the only argument. Example: "news" gives "SELECT *\nFROM
     * webresource\nWHERE cat = ?1\nORDER BY title" with args ["news"].
     */
    public SqlDelightStatement selectWebresourceByCat(String cat) {
      List<String> args = new ArrayList<String>();
      StringBuilder builder = StringUtils.newBuilder("SELECT *\n"
          + "FROM webresource\n"
          + "WHERE cat = ");
      if(cat == null) {
        builder.append("null");
      } else {
        builder.append("?").append(1).append("");
        args.add(cat);
      }
      builder.append("\n"
          + "ORDER BY title");
      return new SqlDelightStatement(builder.toString(), args.toArray(new String[args.size()]), Collections.<String> singleton("resource"));
    }

    /**
     * Built the same way as selectWebresourceByCat, but with no ORDER BY, so the database chooses
     * the row order.
     */
    public SqlDelightStatement selectYtresourceByCat(String cat) {
      List<String> args = new ArrayList<String>();
      StringBuilder builder = StringUtils.newBuilder("SELECT *\n"
          + "FROM ytresource\n"
          + "WHERE cat = ");
      if(cat == null) {
        builder.append("null");
      } else {
        builder.append("?").append(1).append("");
        args.add(cat);
      }
      return new SqlDelightStatement(builder.toString(), args.toArray(new String[args.size()]), Collections.<String> singleton("resource"));
    }

    /**
     * The raw constructor call gets its type from the declared return type. The unchecked warning
     * this causes is suppressed.
     */
    @SuppressWarnings("unchecked")
    public <R extends FbresourceModel> FbresourceMapper<R> fbresourceMapper(
        FbresourceCreator<R> creator) {
      return new FbresourceMapper(creator);
    }

    @SuppressWarnings("unchecked")
    public <R extends WebresourceModel> WebresourceMapper<R> webresourceMapper(
        WebresourceCreator<R> creator) {
      return new WebresourceMapper(creator);
    }

    @SuppressWarnings("unchecked")
    public <R extends YtresourceModel> YtresourceMapper<R> ytresourceMapper(
        YtresourceCreator<R> creator) {
      return new YtresourceMapper(creator);
    }
  }

  final class YtresourceMapper<T extends YtresourceModel> implements RowMapper<T> {
    public final YtresourceCreator<T> creator;

    public YtresourceMapper(YtresourceCreator<T> creator) {
      this.creator=creator;
    }

    /**
     * Reads positions 0 to 6 as _id, cat, title, body, thumb_url, url and status. Only _id, cat,
     * body and status are checked for SQL NULL; title, thumb_url and url come straight from
     * getString.
     */
    @Override
    public T map(Cursor cursor) {
      return creator.create(
        cursor.isNull(0) ? null : cursor.getLong(0),
        cursor.isNull(1) ? null : cursor.getString(1),
        cursor.getString(2),
        cursor.isNull(3) ? null : cursor.getString(3),
        cursor.getString(4),
        cursor.getString(5),
        cursor.isNull(6) ? null : cursor.getString(6)
      );
    }
  }

  final class WebresourceMapper<T extends WebresourceModel> implements RowMapper<T> {
    public final WebresourceCreator<T> creator;

    public WebresourceMapper(WebresourceCreator<T> creator) {
      this.creator=creator;
    }

    /**
     * Reads positions 0 to 5. _id, cat, body and url are checked for SQL NULL, while title and
     * thumb_url come straight from getString.
     */
    @Override
    public T map(Cursor cursor) {
      return creator.create(
        cursor.isNull(0) ? null : cursor.getLong(0),
        cursor.isNull(1) ? null : cursor.getString(1),
        cursor.getString(2),
        cursor.isNull(3) ? null : cursor.getString(3),
        cursor.getString(4),
        cursor.isNull(5) ? null : cursor.getString(5)
      );
    }
  }

  final class FbresourceMapper<T extends FbresourceModel> implements RowMapper<T> {
    public final FbresourceCreator<T> creator;

    public FbresourceMapper(FbresourceCreator<T> creator) {
      this.creator=creator;
    }

    /**
     * Same column layout and NULL handling as WebresourceMapper: positions 0, 1, 3 and 5 may be
     * null.
     */
    @Override
    public T map(Cursor cursor) {
      return creator.create(
        cursor.isNull(0) ? null : cursor.getLong(0),
        cursor.isNull(1) ? null : cursor.getString(1),
        cursor.getString(2),
        cursor.isNull(3) ? null : cursor.getString(3),
        cursor.getString(4),
        cursor.isNull(5) ? null : cursor.getString(5)
      );
    }
  }

  interface Creator<T extends ResourceModel> {
  }
}
