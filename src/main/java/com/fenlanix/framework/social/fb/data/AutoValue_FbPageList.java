/*
 * Immutable result of a fetch: profile id, name, image and cover, the next-page URL, and the
 * accumulated post items. Its Builder can be seeded from an existing list; the facade seeds it
 * from the previous result, replaces the URL and items, and builds a new list for each page.
 * Equality and hashing treat the URL and item list as nullable and the four profile fields as
 * required.
 */
package com.fenlanix.framework.social.fb.data;

import java.util.List;

public final class AutoValue_FbPageList extends FbPageList {

  public final String profileId;
  public final String profileName;
  public final String profileImage;
  public final String cover;
  public final String nextPageRequestUrl;
  public final List<FbPageViewModel> internalMutableList;

  public AutoValue_FbPageList(
      String profileId,
      String profileName,
      String profileImage,
      String cover,
      String nextPageRequestUrl,
      List<FbPageViewModel> internalMutableList) {
    this.profileId = profileId;
    this.profileName = profileName;
    this.profileImage = profileImage;
    this.cover = cover;
    this.nextPageRequestUrl = nextPageRequestUrl;
    this.internalMutableList = internalMutableList;
  }

  /**
   * Returns profileId; the copying Builder constructor reads it back through this getter.
   */
  @Override
  public String getUrl() {
    return profileId;
  }

  /**
   * Returns profileName; the copying Builder constructor reads it back through this getter.
   */
  @Override
  public String getNextUrl() {
    return profileName;
  }

  @Override
  public String toString() {
    return "FbPageList{"
        + "profileId=" + profileId + ", "
        + "profileName=" + profileName + ", "
        + "profileImage=" + profileImage + ", "
        + "cover=" + cover + ", "
        + "nextPageRequestUrl=" + nextPageRequestUrl + ", "
        + "internalMutableList=" + internalMutableList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FbPageList) {
      AutoValue_FbPageList that = (AutoValue_FbPageList) o;
      return (this.profileId.equals(that.profileId))
           && (this.profileName.equals(that.profileName))
           && (this.profileImage.equals(that.profileImage))
           && (this.cover.equals(that.cover))
           && (this.nextPageRequestUrl == null ? that.nextPageRequestUrl == null : this.nextPageRequestUrl.equals(that.nextPageRequestUrl))
           && (this.internalMutableList == null ? that.internalMutableList == null : this.internalMutableList.equals(that.internalMutableList));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= profileId.hashCode();
    h *= 1000003;
    h ^= profileName.hashCode();
    h *= 1000003;
    h ^= profileImage.hashCode();
    h *= 1000003;
    h ^= cover.hashCode();
    h *= 1000003;
    h ^= (nextPageRequestUrl == null) ? 0 : nextPageRequestUrl.hashCode();
    h *= 1000003;
    h ^= (internalMutableList == null) ? 0 : internalMutableList.hashCode();
    return h;
  }

  @Override
  public FbPageList.Builder toBuilder() {
    return new Builder(this);
  }

  public static final class Builder extends FbPageList.Builder {
    public String profileId;
    public String profileName;
    public String profileImage;
    public String cover;
    public String nextPageRequestUrl;
    public List<FbPageViewModel> internalMutableList;
    public Builder() {
    }
    /**
     * Copies every field, including the item list reference, so builder and source share one list
     * object until a new one is assigned.
     */
    public Builder(FbPageList source) {
      this.profileId = source.getUrl();
      this.profileName = source.getNextUrl();
      AutoValue_FbPageList autoValueSource = (AutoValue_FbPageList) source;
      this.profileImage = autoValueSource.profileImage;
      this.cover = autoValueSource.cover;
      this.nextPageRequestUrl = autoValueSource.nextPageRequestUrl;
      this.internalMutableList = autoValueSource.internalMutableList;
    }
    @Override
    public FbPageList.Builder setProfileId(String profileId) {
      if (profileId == null) {
        throw new NullPointerException("Null profileId");
      }
      this.profileId = profileId;
      return this;
    }
    @Override
    public FbPageList build() {
      // Only the four profile fields are required; the next-page URL and item list may stay null.
      String missing = "";
      if (profileId == null) {
        missing += " profileId";
      }
      if (profileName == null) {
        missing += " profileName";
      }
      if (profileImage == null) {
        missing += " profileImage";
      }
      if (cover == null) {
        missing += " cover";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FbPageList(
          this.profileId,
          this.profileName,
          this.profileImage,
          this.cover,
          this.nextPageRequestUrl,
          this.internalMutableList);
    }
  }

}
