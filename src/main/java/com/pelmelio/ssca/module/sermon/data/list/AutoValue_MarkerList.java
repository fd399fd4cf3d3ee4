/*
 * Holds one page of marker sermons as a next-page token and an item list, both set once in the
 * constructor. Equality, hashing and toString cover both fields. The nested Builder either copies
 * them from an existing list or collects them, and build makes a new instance.
 * MarkerList.loadItems reads internalMutableList back from this class.
 */
package com.pelmelio.ssca.module.sermon.data.list;

import com.pelmelio.ssca.module.sermon.data.viewmodel.MarkerSermonViewModel;

import java.util.List;

public final class AutoValue_MarkerList extends MarkerList {

  public final Object nextPageToken;
  public final List<MarkerSermonViewModel> internalMutableList;

  public AutoValue_MarkerList(
      final Object nextPageToken,
      final List<MarkerSermonViewModel> internalMutableList) {
    this.nextPageToken = nextPageToken;
    this.internalMutableList = internalMutableList;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MarkerList) {
      AutoValue_MarkerList that = (AutoValue_MarkerList) o;
      // Each field is null-checked before equals, so two lists with null tokens and equal items
      // compare equal.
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
    // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's hash,
    // using 0 for null. With both fields null, the int product overflows to -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (getNextPageToken() == null) ? 0 : this.getNextPageToken().hashCode();
    h *= 1000003;
    h ^= (loadItems() == null) ? 0 : this.loadItems().hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "MarkerList{"
        + "nextPageToken=" + getNextPageToken() + ", "
        + "internalMutableList=" + loadItems()
        + "}";
  }

  @Override
  public MarkerList.Builder toBuilder() {
    return new Builder(this);
  }

  public static final class Builder extends MarkerList.Builder {

    public Object nextPageToken;
    public List<MarkerSermonViewModel> items;

    public Builder(final MarkerList source) {
      this.nextPageToken = source.getNextPageToken();
      this.items = source.loadItems();
    }

    public Builder() {
    }

    @Override
    public MarkerList build() {
      return new AutoValue_MarkerList(
          this.nextPageToken,
          this.items);
    }

  }

}
