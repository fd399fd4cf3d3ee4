/*
 * Holds rows of the marker table: a sermon id, sel_start and sel_end positions, an optional color
 * index, sel_text and notes. The factory maps each row through newBuilder, so mapped rows and
 * freshly built markers share one construction path. buildWhereClause turns a Filter into an SQL
 * condition, and queryFiltered and queryPaged wrap that condition in a SELECT. Each returns an
 * Observable list through BriteDatabase.createQuery registered on the marker table. Filter is
 * Parcelable, so its settings can travel in a Parcel.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqldelight.RowMapper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Marker
 */
public abstract class Marker implements MarkerModel {
  /**
   * The abstract Builder declares no setter for id or selText, so the factory casts to the
   * concrete builder and writes id, colorIndex, selText and notes straight into its fields.
   */
  public static final Factory<Marker> factory = new Factory<>(
      (_id, sermon_id, sel_start, sel_end, color_index, sel_text, notes) -> {
        AutoValue_Marker.Builder builder = (AutoValue_Marker.Builder) newBuilder();
        builder.id = _id;
        builder.setSermonId(sermon_id);
        builder.setSelStart(sel_start);
        builder.setSelEnd(sel_end);
        builder.colorIndex = color_index;
        builder.selText = sel_text;
        builder.notes = notes;
        return builder.build();
      });
  public static final RowMapper<Marker> mapper = factory.mapper();

  /**
   * Returns the condition without the WHERE keyword, or null when neither colors nor notes narrow
   * the result. With color1 and color3 on, the others off and notesFilter 1, the result is
   * "color_index IN (1,3) AND  notes IS NOT NULL AND notes != ''"; the double space comes from the
   * note clause's own leading space.
   */
  public static String buildWhereClause(Filter filter) {
    final String colorClause;
    List<String> colors = new ArrayList<>();

    if (filter.color1) {
      colors.add(String.valueOf(1));
    }
    if (filter.color2) {
      colors.add(String.valueOf(2));
    }
    if (filter.color3) {
      colors.add(String.valueOf(3));
    }
    if (filter.color4) {
      colors.add(String.valueOf(4));
    }

    // With every color turned off, no color condition is written at all, so markers of every color
    // pass.
    if (colors.size() == 0) {
      colorClause = null;
    } else {
      colorClause = String.format("color_index IN (%s)", TextUtils.join(",", colors));
    }

    final String noteClause;
    // Any notesFilter value other than 1 or 2 falls to the default and adds no note condition.
    switch (filter.getNotesFilter()) {
      case 1: // With
        noteClause = String.format(" %1$s IS NOT NULL AND %1$s != ''", "notes");
        break;
      case 2: // without
        // The parentheses keep the OR grouped when this clause is joined after the color clause
        // with AND.
        noteClause = String.format(" (%1$s IS NULL OR %1$s = '')", "notes");
        break;
      default: // 0 = all
        noteClause = null;
    }

    // TextUtils.isEmpty treats null as empty, which is how the null clauses above are detected.
    boolean noColor = TextUtils.isEmpty(colorClause);
    boolean noNote = TextUtils.isEmpty(noteClause);
    if (noColor && noNote) {
      return null;
    }

    StringBuilder builder = new StringBuilder();
    if (!noColor) {
      builder.append(colorClause);

      if (!noNote) {
        builder.append(" AND ");
      }
    }

    if (!noNote) {
      builder.append(noteClause);
    }

    return builder.toString();
  }

  /**
   * New builders start with id -1, so a marker built without a row id carries -1 rather than an
   * unset id.
   */
  public static Marker.Builder newBuilder() {
    AutoValue_Marker.Builder builder = new AutoValue_Marker.Builder();
    builder.id = -1L;
    return builder;
  }

  /**
   * A null filter, or one that narrows nothing, selects every marker row. This query adds no ORDER
   * BY and no LIMIT.
   */
  public static Observable<List<Marker>> queryFiltered(BriteDatabase briteDatabase, Filter filter) {
    String whereClause = null;
    if (filter != null) {
      whereClause = buildWhereClause(filter);
    }

    StringBuilder raw = new StringBuilder();
    raw.append("SELECT * FROM ")
        .append("marker");

    if (!TextUtils.isEmpty(whereClause)) {
      raw.append(" WHERE ")
          .append(whereClause);
    }
    raw.append(";");

    // The query is registered on the marker table and has no bind arguments, because the filter
    // condition is written into the SQL text.
    return briteDatabase.createQuery("marker", raw.toString(), new String[0])
        .mapToList(mapper::map);
  }

  /**
   * Pass the _id of the last marker seen as afterMarkerId to get the rows after it; null starts
   * from the first. A limit of 0 or less adds no LIMIT.
   */
  public static Observable<List<Marker>> queryPaged(BriteDatabase briteDatabase, Filter filter,
      Long afterMarkerId, int limit) {
    String whereClause = null;
    if (filter != null) {
      whereClause = buildWhereClause(filter);
    }
    boolean hasWhereClause = !TextUtils.isEmpty(whereClause);

    StringBuilder raw = new StringBuilder();

    raw.append("SELECT * FROM ")
        .append("marker");

    // only open a WHERE when there is a condition to follow it
    if (afterMarkerId != null || hasWhereClause) {
      raw.append(" WHERE ");
    }

    // The rows that follow that marker (prev) in the order below; NULL sel_text sorts first.
    if (afterMarkerId != null) {
      // The OR chain follows the ORDER BY key of sermon_id, then sel_text, then _id; IS makes two
      // NULL sel_text values match. With prev at (sermon 4, 'b', id 9), the rows (4, 'b', 12) and
      // (5, 'a', 1) follow it, but (4, 'a', 20) does not.
      raw.append("EXISTS (SELECT 1 FROM marker prev WHERE prev._id = ? AND (marker.sermon_id > prev.sermon_id"
          + " OR marker.sermon_id = prev.sermon_id AND (marker.sel_text > prev.sel_text"
          + " OR prev.sel_text IS NULL AND marker.sel_text IS NOT NULL"
          + " OR marker.sel_text IS prev.sel_text AND marker._id > prev._id)))");
      if (hasWhereClause) {
        raw.append(" AND ");
      }
    }

    if (hasWhereClause) {
      raw.append(whereClause);
    }

    // Orders by sermon_id, then sel_text and _id, so the next page, taken after afterMarkerId,
    // continues in the same sequence.
    raw.append(" ORDER BY ")
        .append("sermon_id")
        .append(", ")
        .append("sel_text")
        .append(", _id");

    if (limit > 0) {
      raw.append(" LIMIT ")
          .append(limit);
    }

    raw.append(";");

    // afterMarkerId becomes the only bind argument, filling the single ? in the EXISTS subquery.
    // Without it, no ? is written and the argument array is empty.
    return briteDatabase.createQuery("marker", raw.toString(),
        afterMarkerId != null ? new String[] { String.valueOf(afterMarkerId) } : new String[0])
        .mapToList(mapper::map);
  }

  public abstract Builder toBuilder();

  public abstract long id();

  public abstract long sermonId();

  public abstract long selStart();

  public abstract long selEnd();

  /**
   * Null when the color_index column is NULL; the same holds for selText and notes, because the
   * mapper checks those columns for NULL.
   */
  public abstract Long colorIndex();

  public abstract String selText();

  public abstract String notes();

  /**
   * Only some fields have setters here; the factory fills the rest on the concrete builder.
   */
  public abstract static class Builder {

    public abstract Marker.Builder setSelEnd(long sel_end);

    public abstract Marker.Builder setNotes(String notes);

    public abstract Marker.Builder colorIndex(Long color_index);

    public abstract Marker build();

    public abstract Marker.Builder setSelStart(long sel_start);

    public abstract Marker.Builder setSermonId(long sermon_id);
  }

  /**
   * The defaults enable all four colors and set notesFilter to 0. A new Filter therefore reports
   * isFiltered false, and buildWhereClause returns null for it.
   */
  public static class Filter implements Parcelable {
    public static final Parcelable.Creator<Filter> CREATOR = new Parcelable.Creator<Filter>() {
      @Override
      public Filter createFromParcel(Parcel source) {
        return new Filter(source);
      }

      @Override
      public Filter[] newArray(int size) {
        return new Filter[size];
      }
    };
    public boolean color1 = true;
    public boolean color2 = true;
    public boolean color3 = true;
    public boolean color4 = true;
    public int notesFilter = 0; // 0 = all, 1 = with, 2 = without

    public Filter() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: four bytes, then an int.
     * Changing one order without the other would read the wrong values.
     */
    public Filter(Parcel in) {
      this.color1 = in.readByte() != 0;
      this.color2 = in.readByte() != 0;
      this.color3 = in.readByte() != 0;
      this.color4 = in.readByte() != 0;
      this.notesFilter = in.readInt();
    }

    public int getNotesFilter() {
      return notesFilter;
    }

    /**
     * True when any color is off or a notes filter is set; for example, turning off only color2
     * gives true.
     */
    public boolean isFiltered() {
      return !(color1 && color2 && color3 && color4) || (notesFilter != 0);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeByte((byte) (this.color1 ? 1 : 0));
      dest.writeByte((byte) (this.color2 ? 1 : 0));
      dest.writeByte((byte) (this.color3 ? 1 : 0));
      dest.writeByte((byte) (this.color4 ? 1 : 0));
      dest.writeInt(this.notesFilter);
    }
  }
}
