/*
 * Holds the three values of a premium unlocker screen (title, feature lock and the screen it leads
 * to) and gives them value-based equals, hashCode and toString. The nested Builder collects these
 * values, and build passes them to AutoValue_PremiumUnlockerScreen, which adds Parcel support.
 * title and featureLock may be null. targetScreen is required, and both build and the constructor
 * enforce that.
 */
package com.pelmelio.ssca.module.unlocker.screen.premium;

import com.fenlanix.framework.core.screen.Screen;

public abstract class $AutoValue_PremiumUnlockerScreen extends PremiumUnlockerScreen {

  public final String title;

  public final String featureLock;

  public final Screen targetScreen;

  public $AutoValue_PremiumUnlockerScreen(
      String title,
      String featureLock,
      Screen targetScreen) {
    this.title = title;
    this.featureLock = featureLock;
    // equals and hashCode use targetScreen without a null check, so a null one is refused here.
    if (targetScreen == null) {
      throw new NullPointerException("Null targetScreen");
    }
    this.targetScreen = targetScreen;
  }

  @Override
  public String getName() {
    // The screen's name is its feature lock, which PremiumUnlockerPresenter.redirectIfLocked
    // compares against the current purchases.
    return featureLock;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    return "PremiumUnlockerScreen{"
        + "title=" + title + ", "
        + "featureLock=" + featureLock + ", "
        + "targetScreen=" + targetScreen
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PremiumUnlockerScreen) {
      $AutoValue_PremiumUnlockerScreen that = ($AutoValue_PremiumUnlockerScreen) o;
      return ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
           && ((this.featureLock == null) ? (that.featureLock == null) : this.featureLock.equals(that.featureLock))
           && (this.targetScreen.equals(that.targetScreen));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before mixing in each field with XOR, and a null field adds 0; the
    // same field values in the same order always give the same hash, which matches equals.
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (featureLock == null) ? 0 : featureLock.hashCode();
    h *= 1000003;
    h ^= targetScreen.hashCode();
    return h;
  }

  public static final class Builder extends PremiumUnlockerScreen.Builder {

    public String title;

    public String featureLock;

    public Screen targetScreen;

    /**
     * The value is stored as title, so getTitle returns whatever was passed here.
     */
    @Override
    public Screen.ScreenBuilder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public PremiumUnlockerScreen build() {
      // Each missing required property is appended with a leading space, so a build with no
      // targetScreen fails with "Missing required properties: targetScreen"; title and featureLock
      // are never reported.
      String missing = "";
      if (this.targetScreen == null) {
        missing += " targetScreen";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PremiumUnlockerScreen(
          this.title,
          this.featureLock,
          this.targetScreen);
    }
  }

}
