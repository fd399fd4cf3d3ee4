/*
 * Holds the three values of a sermon search screen (title, featureLock and query) and gives it
 * value semantics. Equality, hash code and text form all use the same three fields. Title and
 * featureLock may be null, while query is required. The nested Builder keeps a public field for
 * each value but overrides only setTitle.
 */
package com.pelmelio.ssca.module.sermon.screen.search;

import com.fenlanix.framework.core.screen.Screen;

public abstract class $AutoValue_SermonSearchScreen extends SermonSearchScreen {

  public final String title;

  public final String featureLock;

  public final String query;

  public $AutoValue_SermonSearchScreen(
      String title,
      String featureLock,
      String query) {
    this.title = title;
    this.featureLock = featureLock;
    // Query is the only field checked for null, which lets equals and hashCode call its methods
    // without a null guard.
    if (query == null) {
      throw new NullPointerException("Null query");
    }
    this.query = query;
  }

  @Override
  public String getName() {
    // The screen name is the featureLock value, so screens sharing a featureLock report the same
    // name.
    return featureLock;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    return "SermonSearchScreen{"
        + "title=" + title + ", "
        + "featureLock=" + featureLock + ", "
        + "query=" + query
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SermonSearchScreen) {
      $AutoValue_SermonSearchScreen that = ($AutoValue_SermonSearchScreen) o;
      return ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
           && ((this.featureLock == null) ? (that.featureLock == null) : this.featureLock.equals(that.featureLock))
           && this.query.equals(that.query);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and xoring its hash, a null field adding 0;
    // the int products wrap on overflow.
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (featureLock == null) ? 0 : this.featureLock.hashCode();
    h *= 1000003;
    h ^= this.query.hashCode();
    return h;
  }

  public static final class Builder extends SermonSearchScreen.Builder {
    public String title;
    public String featureLock;
    public String query;
    @Override
    public Screen.ScreenBuilder setTitle(String title) {
      this.title = title;
      return this;
    }
  }

}
