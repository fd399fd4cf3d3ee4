/*
 * Holds one page of sermons as a next-page token plus an item list, both fixed at construction.
 * Equality, hashing and the text form use both fields, and SermonList.loadItems casts back to this
 * class to read internalMutableList.
 */
package com.pelmelio.ssca.module.sermon.data.list;

import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;

import java.util.List;

public final class AutoValue_SermonList extends SermonList {

  public final Object nextPageToken;
  public final List<SermonViewModel> internalMutableList;

  public AutoValue_SermonList(
      final Object nextPageToken,
      final List<SermonViewModel> internalMutableList) {
    this.nextPageToken = nextPageToken;
    this.internalMutableList = internalMutableList;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SermonList) {
      AutoValue_SermonList that = (AutoValue_SermonList) o;
      return ((this.nextPageToken == null) ? (that.nextPageToken == null) : this.nextPageToken.equals(that.nextPageToken))
          && ((this.internalMutableList == null) ? (that.internalMutableList == null) : this.internalMutableList.equals(that.internalMutableList));
    }
    return false;
  }

  @Override
  public Object getNextPageToken() {
    return nextPageToken;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (getNextPageToken() == null) ? 0 : this.getNextPageToken().hashCode();
    h *= 1000003;
    h ^= (loadItems() == null) ? 0 : this.loadItems().hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Gives text such as SermonList{nextPageToken=abc, internalMutableList=[...]}, reading the
    // list through loadItems.
    return "SermonList{"
        + "nextPageToken=" + getNextPageToken() + ", "
        + "internalMutableList=" + loadItems()
        + "}";
  }

  @Override
  public SermonList.Builder toBuilder() {
    return new Builder(this);
  }

  public static final class Builder extends SermonList.Builder {

    public Object nextPageToken;
    public List<SermonViewModel> items;

    /**
     * Copies the token and the list reference from the source, so the builder shares the same List
     * object until setItems replaces it.
     */
    public Builder(final SermonList source) {
      this.nextPageToken = source.getNextPageToken();
      this.items = source.loadItems();
    }

    public Builder() {
    }

    /**
     * Performs no checks, so either field may be null in the result.
     */
    @Override
    public SermonList build() {
      return new AutoValue_SermonList(
          this.nextPageToken,
          this.items);
    }

  }

}
