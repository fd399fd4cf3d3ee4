/*
 * Holds the two screen properties, title and featureLock, and gives them value semantics. equals
 * and hashCode compare both fields and treat null as a value of its own, and toString prints both.
 * The nested Builder collects the fields through setTitle and feature, then build passes them to
 * the parcelable subclass.
 */
package com.pelmelio.ssca.module.sermon.screen.scripture;

import com.fenlanix.framework.core.screen.Screen;

/**
 * Value holding a title and a feature lock, either of which may be null.
 */
public abstract class $AutoValue_SermonScriptureScreen extends SermonScriptureScreen {

  public final String title;

  public final String featureLock;

  public $AutoValue_SermonScriptureScreen(
      String title,
      String featureLock) {
    this.title = title;
    this.featureLock = featureLock;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getName() {
    // The screen name is the featureLock value.
    return featureLock;
  }

  @Override
  public String toString() {
    return "SermonScriptureScreen{"
        + "title=" + title + ", "
        + "featureLock=" + featureLock
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SermonScriptureScreen) {
      $AutoValue_SermonScriptureScreen that = ($AutoValue_SermonScriptureScreen) o;
      return ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
           && ((this.featureLock == null) ? (that.featureLock == null) : this.featureLock.equals(that.featureLock));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then xoring in its hash, with null
    // hashing to 0. Equal objects, including ones where both fields are null, therefore get equal
    // codes.
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (featureLock == null) ? 0 : featureLock.hashCode();
    return h;
  }

  public static final class Builder extends SermonScriptureScreen.Builder {
    public String title;
    public String featureLock;
    @Override
    public Screen.ScreenBuilder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public SermonScriptureScreen.Builder feature(String featureLock) {
      this.featureLock = featureLock;
      return this;
    }
    @Override
    public SermonScriptureScreen build() {
      // Fields never set stay null, and the constructor accepts nulls, so build never fails on a
      // missing value.
      return new AutoValue_SermonScriptureScreen(
          title,
          featureLock);
    }
  }

}
