/*
 * Holds a screen's title and featureLock strings and returns them as the screen title and name.
 * Equality and hashing accept nulls in both fields. Its nested Builder collects the title and
 * builds the parcelable concrete screen.
 */
package com.pelmelio.ssca.module.sermon.screen.alpha;

import com.fenlanix.framework.core.screen.Screen;

public abstract class $AutoValue_SermonAlphaScreen extends SermonAlphaScreen {

  public final String title;

  public final String featureLock;

  public $AutoValue_SermonAlphaScreen(
      String title,
      String featureLock) {
    this.title = title;
    this.featureLock = featureLock;
  }

  @Override
  public String getTitle() {
    return title;
  }

  /**
   * The screen name comes from featureLock, not from the title.
   */
  @Override
  public String getName() {
    return featureLock;
  }

  @Override
  public String toString() {
    return "SermonAlphaScreen{"
        + "title=" + title + ", "
        + "featureLock=" + featureLock
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SermonAlphaScreen) {
      $AutoValue_SermonAlphaScreen that = ($AutoValue_SermonAlphaScreen) o;
      return ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
           && ((this.featureLock == null) ? (that.featureLock == null) : this.featureLock.equals(that.featureLock));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field hashes as 0, which agrees with equals treating two nulls as equal.
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (featureLock == null) ? 0 : featureLock.hashCode();
    return h;
  }

  /**
   * setTitle is the only setter, so featureLock stays null unless the public field is assigned
   * directly before build.
   */
  public static final class Builder extends SermonAlphaScreen.Builder {
    public String title;
    public String featureLock;
    @Override
    public Screen.ScreenBuilder setTitle(String subtitle) {
      this.title = subtitle;
      return this;
    }
    @Override
    public SermonAlphaScreen build() {
      return new AutoValue_SermonAlphaScreen(
          title,
          featureLock);
    }
  }

}
