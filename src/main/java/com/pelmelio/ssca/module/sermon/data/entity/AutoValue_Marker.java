/*
 * Holds an immutable text-highlight marker whose fields match the marker table: id, sermon id,
 * selection start and end, and an optional color index, selected text and notes. equals and
 * hashCode cover every field and compare the nullable ones null-safely. The nested Builder keeps
 * boxed values so that an unset field stays null. build then requires the id, sermon id, start and
 * end. toBuilder copies an existing marker into a Builder so that some fields can be changed and a
 * new marker built.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

import shared.util.text.builder.StringUtils;

public final class AutoValue_Marker extends Marker {

  public final long id;
  public final long sermonId;
  public final long selStart;
  public final long selEnd;
  /**
   * The only boxed field besides the strings; null means no color, matching the nullable
   * color_index column.
   */
  public final Long colorIndex;
  public final String selText;
  public final String notes;

  public AutoValue_Marker(
      long id,
      long sermonId,
      long selStart,
      long selEnd,
      Long colorIndex,
      String selText,
      String notes) {
    this.id = id;
    this.sermonId = sermonId;
    this.selStart = selStart;
    this.selEnd = selEnd;
    this.colorIndex = colorIndex;
    this.selText = selText;
    this.notes = notes;
  }

  @Override
  public String toString() {
    // Labels use the table's column names, such as sermon_id and sel_start.
    return StringUtils.appendAndBuild(StringUtils.newBuilder("Marker{_id=").append(id).append(", sermon_id=").append(sermonId).append(", sel_start=")
        .append(selStart).append(", sel_end=").append(selEnd).append(", color_index=").append(colorIndex)
        .append(", sel_text=").append(selText).append(", notes="), notes, "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Marker) {
      // Assumes any Marker is this class; other subclasses throw ClassCastException.
      AutoValue_Marker that = (AutoValue_Marker) o;
      return this.id == that.id
          && this.sermonId == that.sermonId
          && this.selStart == that.selStart
          && this.selEnd == that.selEnd
          && (this.colorIndex == null ? that.colorIndex == null : this.colorIndex.equals(that.colorIndex))
          && (this.selText == null ? that.selText == null : this.selText.equals(that.selText))
          && (this.notes == null ? that.notes == null : this.notes.equals(that.notes));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each long is folded into an int by XORing its high and low 32 bits before it is mixed in.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (int) ((sermonId >>> 32) ^ sermonId);
    h *= 1000003;
    h ^= (int) ((selStart >>> 32) ^ selStart);
    h *= 1000003;
    h ^= (int) ((selEnd >>> 32) ^ selEnd);
    h *= 1000003;
    // A null field contributes 0, which matches the null-safe checks in equals.
    h ^= (colorIndex == null) ? 0 : colorIndex.hashCode();
    h *= 1000003;
    h ^= (selText == null) ? 0 : selText.hashCode();
    h *= 1000003;
    h ^= (notes == null) ? 0 : notes.hashCode();
    return h;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long sermonId() {
    return sermonId;
  }

  @Override
  public long selStart() {
    return selStart;
  }

  @Override
  public long selEnd() {
    return selEnd;
  }

  @Override
  public Long colorIndex() {
    return colorIndex;
  }

  @Override
  public String selText() {
    return selText;
  }

  @Override
  public String notes() {
    return notes;
  }

  @Override
  public Marker.Builder toBuilder() {
    // Starts from a full copy, so build succeeds without any further setters.
    return new Builder(this);
  }

  public static final class Builder extends Marker.Builder {
    /**
     * Boxed so that null means not set yet, which build checks for the required fields.
     */
    public Long id;
    public Long sermonId;
    public Long selStart;
    public Long selEnd;
    public Long colorIndex;
    public String selText;
    public String notes;
    public Builder() {
    }
    public Builder(Marker source) {
      // Only accepts this concrete class; the long fields are boxed into the builder's Long
      // fields.
      AutoValue_Marker marker = (AutoValue_Marker) source;
      this.id = marker.id;
      this.sermonId = marker.sermonId;
      this.selStart = marker.selStart;
      this.selEnd = marker.selEnd;
      this.colorIndex = marker.colorIndex;
      this.selText = marker.selText;
      this.notes = marker.notes;
    }
    @Override
    public Marker.Builder setSelEnd(long selEnd) {
      this.selEnd = selEnd;
      return this;
    }
    @Override
    public Marker.Builder setNotes(String notes) {
      this.notes = notes;
      return this;
    }
    @Override
    public Marker.Builder colorIndex(Long colorIndex) {
      this.colorIndex = colorIndex;
      return this;
    }
    @Override
    public Marker build() {
      // Collects the name of every missing field before it throws. For example, a Builder with
      // only the sermon id, start and end set fails with "Missing required properties: _id".
      String missing = "";
      if (this.id == null) {
        missing += " _id";
      }
      if (this.sermonId == null) {
        missing += " sermon_id";
      }
      if (this.selStart == null) {
        missing += " sel_start";
      }
      if (this.selEnd == null) {
        missing += " sel_end";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The four required Longs are non-null past the check, so unboxing them is safe; the
      // optional fields pass through as they are.
      return new AutoValue_Marker(
          this.id,
          this.sermonId,
          this.selStart,
          this.selEnd,
          this.colorIndex,
          this.selText,
          this.notes);
    }
    @Override
    public Marker.Builder setSelStart(long selStart) {
      this.selStart = selStart;
      return this;
    }
    @Override
    public Marker.Builder setSermonId(long sermonId) {
      this.sermonId = sermonId;
      return this;
    }
  }

}
