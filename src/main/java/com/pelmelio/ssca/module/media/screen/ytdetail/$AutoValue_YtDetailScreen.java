/*
 * Holds a detail screen's title, featureLock, videoId and hiresThumbnail. Only videoId is required
 * to be non-null. getTitle returns title, getName returns featureLock, and equality and hashing
 * cover all four fields. The nested Builder keeps the same four fields as public mutable values;
 * setTitle is the only setter overridden here.
 */
package com.pelmelio.ssca.module.media.screen.ytdetail;

import com.fenlanix.framework.core.screen.Screen;

public abstract class $AutoValue_YtDetailScreen extends YtDetailScreen {

  public final String title;
  public final String featureLock;
  public final String videoId;
  public final String hiresThumbnail;

  public $AutoValue_YtDetailScreen(
      String title,
      String featureLock,
      String videoId,
      String hiresThumbnail) {
    this.title = title;
    this.featureLock = featureLock;
    // Rejecting null here lets equals, hashCode and the parcel code use videoId without a null
    // check.
    if (videoId == null) {
      throw new NullPointerException("Null videoId");
    }
    this.videoId = videoId;
    this.hiresThumbnail = hiresThumbnail;
  }

  @Override
  public String getTitle() {
    return title;
  }

  /**
   * getName returns featureLock, not title.
   */
  @Override
  public String getName() {
    return featureLock;
  }

  @Override
  public String videoId() {
    return videoId;
  }

  @Override
  public String toString() {
    return "YtDetailScreen{"
         + "title=" + title + ", "
         + "featureLock=" + featureLock + ", "
         + "videoId=" + videoId + ", "
         + "hiresThumbnail=" + hiresThumbnail
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof YtDetailScreen) {
      $AutoValue_YtDetailScreen that = ($AutoValue_YtDetailScreen) o;
      // title, featureLock and hiresThumbnail are compared in a null-aware way, and videoId is
      // compared directly.
      return ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
           && ((this.featureLock == null) ? (that.featureLock == null) : this.featureLock.equals(that.featureLock))
           && (this.videoId.equals(that.videoId))
           && ((this.hiresThumbnail == null) ? (that.hiresThumbnail == null) : this.hiresThumbnail.equals(that.hiresThumbnail));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR scheme as the other value types, with null counting as 0
    // and field order affecting the result.
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (featureLock == null) ? 0 : this.featureLock.hashCode();
    h *= 1000003;
    h ^= this.videoId.hashCode();
    h *= 1000003;
    h ^= (hiresThumbnail == null) ? 0 : this.hiresThumbnail.hashCode();
    return h;
  }

  public static final class Builder extends YtDetailScreen.Builder {
    public String title;
    public String featureLock;
    public String videoId;
    public String hiresThumbnail;
    @Override
    public Screen.ScreenBuilder setTitle(String subtitle) {
      this.title = subtitle;
      return this;
    }
  }

}
