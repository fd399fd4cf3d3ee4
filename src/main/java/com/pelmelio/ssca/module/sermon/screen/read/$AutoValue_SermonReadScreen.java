/*
 * Keeps a sermon-reading screen's title, feature-lock value and sermon id as final fields, with
 * equality, hashing and text form built from all three; the nested Builder gathers title and id,
 * and build() passes them on to the parcelable subclass.
 */
package com.pelmelio.ssca.module.sermon.screen.read;

import com.fenlanix.framework.core.screen.Screen;

public abstract class $AutoValue_SermonReadScreen extends SermonReadScreen {

  public final String title;

  public final String featureLock;

  public final long sermonId;

  public $AutoValue_SermonReadScreen(
      String title,
      String featureLock,
      long sermonId) {
    this.title = title;
    this.featureLock = featureLock;
    this.sermonId = sermonId;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getName() {
    // The screen name reported to the framework is the feature-lock value, not the title.
    return featureLock;
  }

  @Override
  public String toString() {
    return "SermonReadScreen{"
         + "title=" + title + ", "
         + "featureLock=" + featureLock + ", "
         + "sermonId=" + sermonId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SermonReadScreen) {
      $AutoValue_SermonReadScreen that = ($AutoValue_SermonReadScreen) o;
      // Strings compare null-safely, so two null titles count as equal; the id compares by value.
      return ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
           && ((this.featureLock == null) ? (that.featureLock == null) : this.featureLock.equals(that.featureLock))
           && (this.sermonId == that.sermonId);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (featureLock == null) ? 0 : featureLock.hashCode();
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half; e.g. id 1 gives
    // 1, and id 2^32 also gives 1.
    h ^= (int) ((sermonId >>> 32) ^ sermonId);
    return h;
  }

  public static final class Builder extends SermonReadScreen.Builder {
    public String title;
    public String featureLock;
    /**
     * Boxed so build() can tell an unset id (null) from a real id of zero.
     */
    public Long sermonId;
    @Override
    public Screen.ScreenBuilder setTitle(String subtitle) {
      this.title = subtitle;
      return this;
    }
    @Override
    public SermonReadScreen.Builder sermonId(long sermonId) {
      this.sermonId = sermonId;
      return this;
    }
    @Override
    public SermonReadScreen build() {
      String missing = "";
      if (sermonId == null) {
        missing += " sermonId";
      }
      // Only a missing sermon id fails; title and feature lock may stay null.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SermonReadScreen(
          this.title,
          this.featureLock,
          this.sermonId);
    }
  }

}
