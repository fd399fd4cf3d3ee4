/*
 * Holds the two values of the sotw screen, a title and a featureLock string, and gives them value
 * semantics. getName returns featureLock and getTitle returns title, while equals, hashCode and
 * toString use both fields and allow either to be null. The nested Builder collects the fields,
 * and build passes them to the parcelable subclass, so a built screen is an
 * AutoValue_SermonSotwScreen.
 */
package com.pelmelio.ssca.module.sermon.screen.sotw;

import com.fenlanix.framework.core.screen.Screen;

public abstract class $AutoValue_SermonSotwScreen extends SermonSotwScreen {

  public final String title;

  public final String featureLock;

  public $AutoValue_SermonSotwScreen(
      String title,
      String featureLock) {
    this.title = title;
    this.featureLock = featureLock;
  }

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
    return "SermonSotwScreen{"
        + "title=" + title + ", "
        + "featureLock=" + featureLock
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SermonSotwScreen) {
      $AutoValue_SermonSotwScreen that = ($AutoValue_SermonSotwScreen) o;
      // Each field is compared null-safely: two nulls are equal, and a null never equals a
      // non-null.
      return ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.featureLock == null) ? (that.featureLock == null) : this.featureLock.equals(that.featureLock));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with a
    // null field adding 0, so screens that are equal under equals share a hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : this.title.hashCode();
    h$ *= 1000003;
    h$ ^= (featureLock == null) ? 0 : this.featureLock.hashCode();
    return h$;
  }

  public static final class Builder extends SermonSotwScreen.Builder {
    public String title;
    public String featureLock;
    @Override
    public Screen.ScreenBuilder setTitle(String subtitle) {
      this.title = subtitle;
      return this;
    }

    @Override
    public SermonSotwScreen build() {
      return new AutoValue_SermonSotwScreen(
          title,
          featureLock);
    }
  }

}
