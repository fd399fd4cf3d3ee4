/*
 * Holds a chrono screen's title and featureLock as immutable fields and serves featureLock as the
 * screen name. It gives value equality, hashing and a readable string over both fields. Its
 * Builder collects values and builds the parcelable AutoValue_SermonChronoScreen subclass.
 */
package com.pelmelio.ssca.module.sermon.screen.chrono;

import com.fenlanix.framework.core.screen.Screen;

public abstract class $AutoValue_SermonChronoScreen extends SermonChronoScreen {

  public final String title;

  public final String featureLock;

  public $AutoValue_SermonChronoScreen(
      String title,
      String featureLock) {
    this.title = title;
    this.featureLock = featureLock;
  }

  @Override
  public String getName() {
    // The screen name is the featureLock value, so equals compares featureLock against the other
    // screen's getName().
    return featureLock;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    return "SermonChronoScreen{"
        + "title=" + title + ", "
        + "featureLock=" + featureLock
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SermonChronoScreen) {
      SermonChronoScreen that = (SermonChronoScreen) o;
      // Reads the other object through its getters rather than its fields, so any
      // SermonChronoScreen can match; a null field matches only null.
      return ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.featureLock == null) ? (that.getName() == null) : this.featureLock.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds both fields in with the multiplier 1000003, and a null field adds 0, so the hash rests
    // on the same two values that equals compares.
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (featureLock == null) ? 0 : this.featureLock.hashCode();
    return h;
  }

  public static final class Builder extends SermonChronoScreen.Builder {
    public String title;
    public String featureLock;
    public Builder() {
    }
    @Override
    public Screen.ScreenBuilder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public SermonChronoScreen build() {
      // Any field left unset reaches the constructor as null.
      return new AutoValue_SermonChronoScreen(
          this.title,
          this.featureLock);
    }
  }

}
