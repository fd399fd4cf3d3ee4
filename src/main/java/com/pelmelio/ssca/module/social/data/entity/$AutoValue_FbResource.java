/*
 * Holds one resource row as an immutable value: six final fields set once in the constructor, with
 * title and pageName required and the rest nullable. equals, hashCode and toString all work over
 * the same six fields, and two nulls count as equal, so instances compare and hash by content.
 */
package com.pelmelio.ssca.module.social.data.entity;

public abstract class $AutoValue_FbResource extends FbResource {

  public final Long rowId;

  public final String category;

  public final String title;

  public final String description;

  public final String pageName;

  public final String avatar;

  public $AutoValue_FbResource(
      Long rowId,
      String category,
      String title,
      String description,
      String pageName,
      String avatar) {
    this.rowId = rowId;
    this.category = category;
    // Rejecting a null title and pageName here lets equals and hashCode call methods on them
    // without null checks.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.description = description;
    if (pageName == null) {
      throw new NullPointerException("Null pageName");
    }
    this.pageName = pageName;
    this.avatar = avatar;
  }

  @Override
  public String toString() {
    // The text labels rowId as _id and category as cat, unlike the field names.
    return "FbResource{"
        + "_id=" + rowId + ", "
        + "cat=" + category + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "pageName=" + pageName + ", "
        + "avatar=" + avatar
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FbResource) {
      $AutoValue_FbResource that = ($AutoValue_FbResource) o;
      return ((this.rowId == null) ? (that.rowId == null) : this.rowId.equals(that.rowId))
          && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
          && (this.title.equals(that.title))
          && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
          && (this.pageName.equals(that.pageName))
          && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying the running value by 1000003 and then XOR-ing in the
    // field's hash, with null counting as 0; int overflow simply wraps around.
    int h = 1;
    h *= 1000003;
    h ^= (rowId == null) ? 0 : this.rowId.hashCode();
    h *= 1000003;
    h ^= (category == null) ? 0 : this.category.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= this.pageName.hashCode();
    h *= 1000003;
    h ^= (avatar == null) ? 0 : this.avatar.hashCode();
    return h;
  }

}
