/*
 * Immutable page of view models plus the token for fetching the next page, created only through
 * its Builder. toBuilder copies both fields into a new Builder; callers change what they need and
 * call build to get a new list. The item list is passed by reference, not copied, so changes to it
 * show through every list built from it.
 */
package com.pelmelio.ssca.module.social.data.list;

import com.pelmelio.ssca.module.social.data.viewmodel.FbResourceViewModel;

import java.util.List;

public final class AutoValue_FbResourceList extends FbResourceList {

  public final Object nextPageToken;

  public final List<FbResourceViewModel> internalMutableList;

  private AutoValue_FbResourceList(
      Object nextPageToken,
      List<FbResourceViewModel> internalMutableList) {
    this.nextPageToken = nextPageToken;
    this.internalMutableList = internalMutableList;
  }

  @Override
  public Object getNextPageToken() {
    return nextPageToken;
  }

  @Override
  public String toString() {
    return "FbResourceList{"
        + "nextPageToken=" + nextPageToken + ", "
        + "internalMutableList=" + internalMutableList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FbResourceList) {
      AutoValue_FbResourceList that = (AutoValue_FbResourceList) o;
      // Either field may be null, and two nulls compare equal; list equality follows List.equals,
      // element by element in order.
      return ((this.nextPageToken == null) ? (that.nextPageToken == null) : this.nextPageToken.equals(that.nextPageToken))
           && ((this.internalMutableList == null) ? (that.internalMutableList == null) : this.internalMutableList.equals(that.internalMutableList));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (nextPageToken == null) ? 0 : this.nextPageToken.hashCode();
    h *= 1000003;
    h ^= (internalMutableList == null) ? 0 : this.internalMutableList.hashCode();
    return h;
  }

  @Override
  public FbResourceList.Builder toBuilder() {
    return new AutoValue_FbResourceList.Builder(this);
  }

  public static final class Builder extends FbResourceList.Builder {
    public Object nextPageToken;
    public List<FbResourceViewModel> internalMutableList;
    /**
     * The no-argument form starts with both fields null; setItems in the parent Builder fills in
     * the list.
     */
    public Builder() {
    }
    private Builder(FbResourceList source) {
      // The source must be an AutoValue_FbResourceList, or this cast throws.
      AutoValue_FbResourceList list = (AutoValue_FbResourceList) source;
      this.nextPageToken = list.nextPageToken;
      this.internalMutableList = list.internalMutableList;
    }
    @Override
    public FbResourceList build() {
      return new AutoValue_FbResourceList(
          this.nextPageToken,
          this.internalMutableList);
    }
  }

}
