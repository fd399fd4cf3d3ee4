/*
 * Turns rows of sermons joined with their volumes into objects, and builds the SQL statements that
 * read them. Each Factory query returns a SqlDelightStatement holding the SQL text, its bound
 * arguments and the tables it reads. selectAll pairs this factory with a volume factory in a
 * Select_allMapper. That mapper reads the ten sermon columns and then the four volume columns by
 * position, and hands both objects to a Select_allCreator that combines them.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public interface SermonModel {
  interface Creator<T extends SermonModel> {
    /**
     * Columns that may be null arrive boxed or as String; _id and volume are primitives and have
     * no null case.
     */
    T create(long _id, int volume, String title, String mdname, String subtitle, String speaker, String summary, Long start_book, Long start_ch, Long start_vs);
  }

  final class Select_allMapper<T1 extends SermonModel, T2 extends VolumeModel, T extends Select_allModel<T1, T2>> implements RowMapper<T> {
    public final Select_allCreator<T1, T2, T> creator;

    public final Factory<T1> sermonModelFactory;

    public final VolumeModel.Factory<T2> volumeModelFactory;

    public Select_allMapper(Select_allCreator<T1, T2, T> creator, Factory<T1> sermonModelFactory, VolumeModel.Factory<T2> volumeModelFactory) {
      this.creator = creator;
      this.sermonModelFactory = sermonModelFactory;
      this.volumeModelFactory = volumeModelFactory;
    }

    /**
     * Nullable columns are checked with isNull first so they reach the creators as null. The fixed
     * indexes rely on the query listing every sermon column before every volume column.
     */
    @Override public T map(Cursor cursor) {
      return creator.create(
          sermonModelFactory.creator.create(
              cursor.getLong(0),
              cursor.getInt(1),
              cursor.isNull(2) ? null : cursor.getString(2),
              cursor.isNull(3) ? null : cursor.getString(3),
              cursor.isNull(4) ? null : cursor.getString(4),
              cursor.isNull(5) ? null : cursor.getString(5),
              cursor.isNull(6) ? null : cursor.getString(6),
              cursor.isNull(7) ? null : cursor.getLong(7),
              cursor.isNull(8) ? null : cursor.getLong(8),
              cursor.isNull(9) ? null : cursor.getLong(9)
          ),
          volumeModelFactory.creator.create(
              cursor.getLong(10),
              cursor.getInt(11),
              cursor.isNull(12) ? null : cursor.getInt(12),
              cursor.isNull(13) ? null : cursor.getInt(13)
          )
      );
    }
  }

  /**
   * Has no methods; it only names the sermon and volume pair in the generic signatures.
   */
  interface Select_allModel<T1 extends SermonModel, T2 extends VolumeModel> {
  }

  interface Select_allCreator<T1 extends SermonModel, T2 extends VolumeModel, T extends Select_allModel<T1, T2>> {
    T create(T1 sermon, T2 vol);
  }

  final class Factory<T extends SermonModel> {
    public final Creator<T> creator;

    public Factory(Creator<T> creator) {
      this.creator = creator;
    }

    /**
     * Passes this factory as the sermon factory, so the mapper builds sermons through this
     * factory's creator.
     */
    public <T2 extends VolumeModel, R extends Select_allModel<T, T2>> Select_allMapper<T, T2, R> selectAll(Select_allCreator<T, T2, R> creator, VolumeModel.Factory<T2> volumeModelFactory) {
      return new Select_allMapper<>(creator, this, volumeModelFactory);
    }

    /**
     * The volume number is written into the SQL text, so the argument array is empty; for example,
     * volume 4 gives "WHERE volume = 4".
     */
    public SqlDelightStatement selectSermonsByVolume(int volume) {
      List<String> args = new ArrayList<>();

      return new SqlDelightStatement(""
          + "SELECT *\n"
          + "FROM sermons JOIN vols ON sermons.volume=vols._id\n"
          + "WHERE volume = "+volume+"", args.toArray(new String[args.size()]),
          Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("sermons", "vols"))));
    }

    /**
     * For each sermon, the inner query finds its lowest chapter across all of its scripture_idx
     * rows, keeps the index rows at that chapter, and then keeps only those with the given
     * book_id. Example: a sermon indexed at (book 40, ch 5), (book 40, ch 2, v 1) and (book 43, ch
     * 2, v 9) has lowest chapter 2. Asked for book 40, it sorts at chapter 2, verse 1; asked for
     * book 43, it sorts at chapter 2, verse 9. A sermon appears once for each index row kept.
     */
    public SqlDelightStatement selectSermonsByBook(long book_id) {
      List<String> args = new ArrayList<>();

      return new SqlDelightStatement(""
          + "SELECT sermons.*, vols.*\n"
          + "FROM sermons INNER JOIN vols ON sermons.volume=vols._id\n"
          + "INNER JOIN (\n"
          + "      SELECT si.* FROM scripture_idx si INNER JOIN (\n"
          + "        SELECT sermon_id, min(chapter) min_chapter\n"
          + "        FROM scripture_idx GROUP BY sermon_id) si2 ON si.sermon_id=si2.sermon_id AND si.chapter=si2.min_chapter WHERE si.book_id="+book_id+"\n"
          + "    ) scripture ON sermons._id=scripture.sermon_id\n"
          + "ORDER BY chapter, verse", args.toArray(new String[args.size()]),
          Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("sermons", "vols", "scripture_idx"))));
    }

    /**
     * Matches titles that start with the text, or that start with a double quote followed by it.
     * Results are sorted by title with the quotes removed, ignoring case, so "Grace matches both
     * Grace Abounding and "Grace Abounding". A null title is written as the literal null and binds
     * no argument.
     */
    public SqlDelightStatement searchSermonsByTitle(String title) {
      List<String> args = new ArrayList<>();
      StringBuilder builder_query = new StringBuilder("SELECT *\n"
          + "FROM sermons JOIN vols ON sermons.volume=vols._id\n"
          + "WHERE sermons.title LIKE ");
      // The placeholder number is args.size()+1, which is 1 here; the title then becomes that
      // first argument.
      if (title == null) builder_query.append("null");
      else { builder_query.append("?").append(args.size()+1); args.add(title); }
      builder_query.append(" || '%'\n"
          + "OR sermons.title LIKE '\"' || ");
      // The second placeholder reuses the same bound argument
      if (title == null) builder_query.append("null");
      else builder_query.append("?").append(args.size());
      builder_query.append(" || '%'\n"
          + "ORDER BY replace(sermons.title, '\"','') COLLATE NOCASE");

      return new SqlDelightStatement(builder_query.toString(), args.toArray(new String[args.size()]),
          Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("sermons", "vols"))));
    }

    /**
     * Ids are written into the text as a comma-separated list rather than bound: {3, 8} gives "IN
     * (3, 8)", an empty array gives "IN ()", and a null array throws NullPointerException at
     * _id.length.
     */
    public SqlDelightStatement selectSermonsByIds(long[] _id) {
      List<String> args = new ArrayList<>();
      StringBuilder builder_query = new StringBuilder();
      builder_query.append("SELECT *\n"
          + "FROM sermons JOIN vols ON sermons.volume=vols._id\n"
          + "WHERE sermons._id IN ");
      builder_query.append('(');
      for (int i = 0; i < _id.length; i++) {
        if (i != 0) builder_query.append(", ");
        builder_query.append(_id[i]);
      }
      builder_query.append(')');

      return new SqlDelightStatement(builder_query.toString(), args.toArray(new String[args.size()]),
          Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("sermons", "vols"))));
    }

    public SqlDelightStatement selectSermonById(long _id) {
      List<String> args = new ArrayList<>();

      return new SqlDelightStatement(""
          + "SELECT *\n"
          + "FROM sermons JOIN vols ON sermons.volume=vols._id\n"
          + "WHERE sermons._id = "+_id+"", args.toArray(new String[args.size()]),
          Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("sermons", "vols"))));
    }

    /**
     * A non-null mdname is bound as ?1. A null one is written as "= null", which is never true in
     * SQL, so no row matches.
     */
    public SqlDelightStatement selectSermonByMdname(String mdname) {
      List<String> args = new ArrayList<>();
      StringBuilder builder_query = new StringBuilder("SELECT *\n"
          + "FROM sermons JOIN vols ON sermons.volume=vols._id\n"
          + "WHERE sermons.mdname = ");
      if (mdname == null) builder_query.append("null");
      else { builder_query.append("?").append(args.size()+1); args.add(mdname); }

      return new SqlDelightStatement(builder_query.toString(), args.toArray(new String[args.size()]),
          Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("sermons", "vols"))));
    }
  }
}
