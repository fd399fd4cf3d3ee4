/*
 * Value holder for the splash screen: title, featureLock and nextScreen, the screen to show once
 * the splash is done. getName returns featureLock and getTitle returns title, while equals,
 * hashCode and toString cover all three fields, and any of them may be null. The nested Builder
 * holds the same three fields for the splash builder.
 */
package com.pelmelio.ssca.module.sermon.screen.splash;

import com.fenlanix.framework.core.screen.Screen;

public abstract class $AutoValue_SermonSplashScreen extends SermonSplashScreen {

  public final String title;

  public final String featureLock;

  /**
   * SermonSplashPresenter reads this to choose where to navigate after the splash, and initApp's
   * success path skips navigation when it is null.
   */
  public final Screen nextScreen;

  public $AutoValue_SermonSplashScreen(
      String title,
      String featureLock,
      Screen nextScreen) {
    this.title = title;
    this.featureLock = featureLock;
    this.nextScreen = nextScreen;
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
    return "SermonSplashScreen{"
        + "title=" + title + ", "
        + "featureLock=" + featureLock + ", "
        + "nextScreen=" + nextScreen
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SermonSplashScreen) {
      $AutoValue_SermonSplashScreen that = ($AutoValue_SermonSplashScreen) o;
      // Compared null-safely field by field, so nextScreen matches by its own equals.
      return ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.featureLock == null) ? (that.featureLock == null) : this.featureLock.equals(that.featureLock))
         && ((this.nextScreen == null) ? (that.nextScreen == null) : this.nextScreen.equals(that.nextScreen));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR pattern across the three fields, with 0 for null,
    // which keeps it consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : this.title.hashCode();
    h$ *= 1000003;
    h$ ^= (featureLock == null) ? 0 : this.featureLock.hashCode();
    h$ *= 1000003;
    h$ ^= (nextScreen == null) ? 0 : this.nextScreen.hashCode();
    return h$;
  }

  public static final class Builder extends SermonSplashScreen.Builder {
    public String title;
    public String featureLock;
    public Screen nextScreen;
    @Override
    public Screen.ScreenBuilder setTitle(String subtitle) {
      // Stores the given subtitle as title and returns this for chaining.
      this.title = subtitle;
      return this;
    }
  }

}
