/*
 * Holds the favorites screen's title and featureLock as final value fields, and gives it equals,
 * hashCode and toString based on both. Two screens with equal title and equal featureLock compare
 * equal and hash alike. The nested Builder collects the two values and its build() creates the
 * parcelable concrete subclass.
 */
package com.pelmelio.ssca.module.sermon.screen.favorite;

import com.fenlanix.framework.core.screen.Screen;

public abstract class $AutoValue_SermonFavoriteScreen extends SermonFavoriteScreen {

  public final String title;

  public final String featureLock;

  public $AutoValue_SermonFavoriteScreen(
      String title,
      String featureLock) {
    this.title = title;
    this.featureLock = featureLock;
  }

  /**
   * The screen's name is whatever was stored as featureLock, not a separate value.
   */
  @Override
  public String getName() {
    return featureLock;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    return "SermonFavoriteScreen{"
        + "title=" + title + ", "
        + "featureLock=" + featureLock
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SermonFavoriteScreen) {
      $AutoValue_SermonFavoriteScreen that = ($AutoValue_SermonFavoriteScreen) o;
      // Null-safe field comparison: two nulls match, and a null never matches a non-null string.
      return ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
           && ((this.featureLock == null) ? (that.featureLock == null) : this.featureLock.equals(that.featureLock));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in after multiplying by 1000003, with a null field contributing 0; int
    // overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : this.title.hashCode();
    h$ *= 1000003;
    h$ ^= (featureLock == null) ? 0 : this.featureLock.hashCode();
    return h$;
  }

  /**
   * Only setTitle is overridden here, so featureLock stays null unless the public field is
   * assigned directly before build().
   */
  public static final class Builder extends SermonFavoriteScreen.Builder {
    public String title;
    public String featureLock;
    @Override
    public SermonFavoriteScreen build() {
      return new AutoValue_SermonFavoriteScreen(
          this.title,
          this.featureLock);
    }
    @Override
    public Screen.ScreenBuilder setTitle(String title) {
      this.title = title;
      return this;
    }
  }

}
