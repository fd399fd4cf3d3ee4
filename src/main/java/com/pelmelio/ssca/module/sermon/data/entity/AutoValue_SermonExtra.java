/*
 * Holds immutable per-sermon user data that matches the sermon_extra table: an id, the sermon id,
 * a nullable favorite flag and nullable notes. equals and hashCode cover all four fields, treating
 * nulls as equal to each other. The list adapter treats a null favorite as not liked. The nested
 * Builder holds boxed fields so that unset ones stay null, and build demands the id and the sermon
 * id.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

import shared.util.text.builder.StringUtils;

public final class AutoValue_SermonExtra extends SermonExtra {

  public final long id;
  public final long sermonId;
  /**
   * Three states: TRUE, FALSE or null; only TRUE shows as liked in the adapter.
   */
  public final Boolean favorite;
  public final String notes;

  public AutoValue_SermonExtra(
      long id,
      long sermonId,
      Boolean favorite,
      String notes) {
    this.id = id;
    this.sermonId = sermonId;
    this.favorite = favorite;
    this.notes = notes;
  }

  @Override
  public String toString() {
    // Labels follow the column names, such as sermon_id.
    return StringUtils.appendAndBuild(StringUtils.newBuilder("SermonExtra{_id=").append(id).append(", sermon_id=").append(sermonId)
        .append(", favorite=").append(favorite).append(", notes="), notes, "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SermonExtra) {
      // Assumes any SermonExtra is this class; other subclasses throw ClassCastException.
      AutoValue_SermonExtra that = (AutoValue_SermonExtra) o;
      return this.id == that.id
          && this.sermonId == that.sermonId
          && (this.favorite == null ? that.favorite == null : this.favorite.equals(that.favorite))
          && (this.notes == null ? that.notes == null : this.notes.equals(that.notes));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into an int, the same way as sermonId below.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (int) ((sermonId >>> 32) ^ sermonId);
    h *= 1000003;
    h ^= (favorite == null) ? 0 : favorite.hashCode();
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
  public Boolean favorite() {
    return favorite;
  }

  public static final class Builder extends SermonExtra.Builder {
    /**
     * Boxed and public, so null means not set, and callers can assign the fields directly.
     */
    public Long id;
    public Long sermonId;
    public Boolean favorite;
    public String notes;
    public Builder() {
    }
    public Builder(SermonExtra source) {
      // Only accepts this concrete class; it copies every field, including a null favorite or null
      // notes.
      AutoValue_SermonExtra sermonExtra = (AutoValue_SermonExtra) source;
      this.id = sermonExtra.id;
      this.sermonId = sermonExtra.sermonId;
      this.favorite = sermonExtra.favorite;
      this.notes = sermonExtra.notes;
    }
    @Override
    public SermonExtra build() {
      // Names all missing fields at once. A fresh Builder with nothing set fails with "Missing
      // required properties: _id sermon_id". One with only the sermon id set fails with " _id".
      String missing = "";
      if (this.id == null) {
        missing += " _id";
      }
      if (this.sermonId == null) {
        missing += " sermon_id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The id and the sermon id are non-null past the check, so unboxing is safe; the favorite
      // flag and notes may stay null.
      return new AutoValue_SermonExtra(
          this.id,
          this.sermonId,
          this.favorite,
          this.notes);
    }
  }

}
