/*
 * Immutable value holding one parsed post: text fields, a creation time, and like, comment and
 * share counts, created through a Builder that rejects any unset field. Equality and hashing cover
 * all sixteen fields in the same order, and the list-item wrapper delegates its own equality to
 * them.
 */
package com.fenlanix.framework.social.fb.data;

public final class AutoValue_FbPage extends FbPage {

  public final String id;
  public final String fromName;
  public final String fromProfileImage;
  public final String message;
  public final long createdTime;
  public final String story;
  public final String contentType;
  public final String linkUrl;
  public final String linkName;
  public final String linkDescription;
  public final String linkCaption;
  public final String fullPicture;
  public final String videoSource;
  public final int likesCount;
  public final int commentsCount;
  public final int sharesCount;

  /**
   * Values are stored as given; equals and hashCode dereference every String field, so each must
   * be non-null, which Builder.build ensures.
   */
  public AutoValue_FbPage(
      String id,
      String fromName,
      String fromProfileImage,
      String message,
      long createdTime,
      String story,
      String contentType,
      String linkUrl,
      String linkName,
      String linkDescription,
      String linkCaption,
      String fullPicture,
      String videoSource,
      int likesCount,
      int commentsCount,
      int sharesCount) {
    this.id = id;
    this.fromName = fromName;
    this.fromProfileImage = fromProfileImage;
    this.message = message;
    this.createdTime = createdTime;
    this.story = story;
    this.contentType = contentType;
    this.linkUrl = linkUrl;
    this.linkName = linkName;
    this.linkDescription = linkDescription;
    this.linkCaption = linkCaption;
    this.fullPicture = fullPicture;
    this.videoSource = videoSource;
    this.likesCount = likesCount;
    this.commentsCount = commentsCount;
    this.sharesCount = sharesCount;
  }

  /**
   * The id is the only value exposed through the FbPage abstraction; other fields are read
   * directly as public fields.
   */
  @Override
  public String getId() {
    return id;
  }

  @Override
  public String toString() {
    return "FbPage{"
        + "id=" + id + ", "
        + "fromName=" + fromName + ", "
        + "fromProfileImage=" + fromProfileImage + ", "
        + "message=" + message + ", "
        + "createdTime=" + createdTime + ", "
        + "story=" + story + ", "
        + "contentType=" + contentType + ", "
        + "linkUrl=" + linkUrl + ", "
        + "linkName=" + linkName + ", "
        + "linkDescription=" + linkDescription + ", "
        + "linkCaption=" + linkCaption + ", "
        + "fullPicture=" + fullPicture + ", "
        + "videoSource=" + videoSource + ", "
        + "likesCount=" + likesCount + ", "
        + "commentsCount=" + commentsCount + ", "
        + "sharesCount=" + sharesCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FbPage) {
      AutoValue_FbPage that = (AutoValue_FbPage) o;
      return (this.id.equals(that.id))
           && (this.fromName.equals(that.fromName))
           && (this.fromProfileImage.equals(that.fromProfileImage))
           && (this.message.equals(that.message))
           && (this.createdTime == that.createdTime)
           && (this.story.equals(that.story))
           && (this.contentType.equals(that.contentType))
           && (this.linkUrl.equals(that.linkUrl))
           && (this.linkName.equals(that.linkName))
           && (this.linkDescription.equals(that.linkDescription))
           && (this.linkCaption.equals(that.linkCaption))
           && (this.fullPicture.equals(that.fullPicture))
           && (this.videoSource.equals(that.videoSource))
           && (this.likesCount == that.likesCount)
           && (this.commentsCount == that.commentsCount)
           && (this.sharesCount == that.sharesCount);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-xor mixing: each field is folded in after multiplying by 1000003, so field
    // order changes the result. The long createdTime is reduced by xoring its high and low halves;
    // for example 0x100000002 gives 1 ^ 0x100000002 = 0x100000003, which narrows to 3.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= fromName.hashCode();
    h *= 1000003;
    h ^= fromProfileImage.hashCode();
    h *= 1000003;
    h ^= message.hashCode();
    h *= 1000003;
    h ^= (createdTime >>> 32) ^ createdTime;
    h *= 1000003;
    h ^= story.hashCode();
    h *= 1000003;
    h ^= contentType.hashCode();
    h *= 1000003;
    h ^= linkUrl.hashCode();
    h *= 1000003;
    h ^= linkName.hashCode();
    h *= 1000003;
    h ^= linkDescription.hashCode();
    h *= 1000003;
    h ^= linkCaption.hashCode();
    h *= 1000003;
    h ^= fullPicture.hashCode();
    h *= 1000003;
    h ^= videoSource.hashCode();
    h *= 1000003;
    h ^= likesCount;
    h *= 1000003;
    h ^= commentsCount;
    h *= 1000003;
    h ^= sharesCount;
    return h;
  }

  /**
   * Mutable accumulator whose public fields the facade sets directly; boxed number types let
   * build() tell an unset value from zero.
   */
  public static final class Builder extends FbPage.Builder {
    public String id;
    public String fromName;
    public String fromProfileImage;
    public String message;
    public Long createdTime;
    public String story;
    public String contentType;
    public String linkUrl;
    public String linkName;
    public String linkDescription;
    public String linkCaption;
    public String fullPicture;
    public String videoSource;
    public Integer likesCount;
    public Integer commentsCount;
    public Integer sharesCount;
    public Builder() {
    }
    @Override
    public FbPage build() {
      // Each unset field's name is appended with a leading space; for example, unset id and story
      // give "Missing required properties: id story".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (fromName == null) {
        missing += " fromName";
      }
      if (fromProfileImage == null) {
        missing += " fromProfileImage";
      }
      if (message == null) {
        missing += " message";
      }
      if (createdTime == null) {
        missing += " createdTime";
      }
      if (story == null) {
        missing += " story";
      }
      if (contentType == null) {
        missing += " contentType";
      }
      if (linkUrl == null) {
        missing += " linkUrl";
      }
      if (linkName == null) {
        missing += " linkName";
      }
      if (linkDescription == null) {
        missing += " linkDescription";
      }
      if (linkCaption == null) {
        missing += " linkCaption";
      }
      if (fullPicture == null) {
        missing += " fullPicture";
      }
      if (videoSource == null) {
        missing += " videoSource";
      }
      if (likesCount == null) {
        missing += " likesCount";
      }
      if (commentsCount == null) {
        missing += " commentsCount";
      }
      if (sharesCount == null) {
        missing += " sharesCount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FbPage(
          this.id,
          this.fromName,
          this.fromProfileImage,
          this.message,
          this.createdTime,
          this.story,
          this.contentType,
          this.linkUrl,
          this.linkName,
          this.linkDescription,
          this.linkCaption,
          this.fullPicture,
          this.videoSource,
          this.likesCount,
          this.commentsCount,
          this.sharesCount);
    }
  }

}
