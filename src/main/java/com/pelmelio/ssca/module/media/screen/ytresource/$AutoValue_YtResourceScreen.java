/*
 * Holds the title, featureLock and category of a resource-list screen as immutable fields with
 * value equality. equals, hashCode and toString all read the same three fields, and all of them
 * may be null. The nested Builder collects the values and build creates the Parcelable subclass,
 * so a screen made this way can go into a fragment Bundle.
 */
package com.pelmelio.ssca.module.media.screen.ytresource;

import com.fenlanix.framework.core.screen.Screen;

public abstract class $AutoValue_YtResourceScreen extends YtResourceScreen {

  public final String title;
  public final String featureLock;
  public final String category;

  public $AutoValue_YtResourceScreen(
      String title,
      String featureLock,
      String category) {
    this.title = title;
    this.featureLock = featureLock;
    this.category = category;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getName() {
    // As on the list screen, getName reports featureLock rather than the title.
    return featureLock;
  }

  @Override
  public String toString() {
    return "YtResourceScreen{"
        + "title=" + title + ", "
        + "featureLock=" + featureLock + ", "
        + "category=" + category
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof YtResourceScreen) {
      // The other YtResourceScreen is cast to this class to read its fields, and all three fields
      // are compared null-safely.
      $AutoValue_YtResourceScreen that = ($AutoValue_YtResourceScreen) o;
      return ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
           && ((this.featureLock == null) ? (that.featureLock == null) : this.featureLock.equals(that.featureLock))
           && ((this.category == null) ? (that.category == null) : this.category.equals(that.category));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as the list screen: multiply by 1000003, then XOR each field's hash, using 0 for
    // null. With all three fields null, the result is 1 multiplied by 1000003 three times, wrapped
    // to int.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (featureLock == null) ? 0 : featureLock.hashCode();
    h$ *= 1000003;
    h$ ^= (category == null) ? 0 : category.hashCode();
    return h$;
  }

  public static final class Builder extends YtResourceScreen.Builder {
    public String title;
    public String featureLock;
    public String category;
    @Override
    public Screen.ScreenBuilder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public YtResourceScreen build() {
      return new AutoValue_YtResourceScreen(
          this.title,
          this.featureLock,
          this.category);
    }
  }

}
