/*
 * Holds the four values of a video-list screen as immutable fields and gives it value semantics,
 * with getters, equals, hashCode and toString all reading the same four fields. yt_id is the only
 * field checked for null, so equals and hashCode use it directly, while title and featureLock are
 * compared null-safely. The nested Builder only stores values. YtResourcePresenter reads the
 * Builder's fields and calls the concrete subclass constructor itself.
 */
package com.pelmelio.ssca.module.media.screen.ytlist;

import com.fenlanix.framework.core.screen.Screen;

public abstract class $AutoValue_YtListScreen extends YtListScreen {

  public final String title;
  public final String featureLock;
  public final String yt_id;
  public final int yt_type;

  public $AutoValue_YtListScreen(
      String title,
      String featureLock,
      String yt_id,
      int yt_type) {
    this.title = title;
    this.featureLock = featureLock;
    // A null yt_id fails here at construction, which is what lets equals and hashCode call methods
    // on it without a check.
    if (yt_id == null) {
      throw new NullPointerException("Null yt_id");
    }
    this.yt_id = yt_id;
    this.yt_type = yt_type;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getName() {
    // getName reports the featureLock value, not the title.
    return featureLock;
  }

  @Override
  public String yt_id() {
    return yt_id;
  }

  @Override
  public int yt_type() {
    return yt_type;
  }

  @Override
  public String toString() {
    return "YtListScreen{"
        + "title=" + title + ", "
        + "featureLock=" + featureLock + ", "
        + "yt_id=" + yt_id + ", "
        + "yt_type=" + yt_type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof YtListScreen) {
      $AutoValue_YtListScreen that = ($AutoValue_YtListScreen) o;
      return ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
           && ((this.featureLock == null) ? (that.featureLock == null) : this.featureLock.equals(that.featureLock))
           && (this.yt_id.equals(that.yt_id))
           && (this.yt_type == that.yt_type);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by the prime 1000003 and then XORing the field's
    // hash. A null string contributes 0, and yt_type is XORed as its raw int value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (featureLock == null) ? 0 : featureLock.hashCode();
    h$ *= 1000003;
    h$ ^= yt_id.hashCode();
    h$ *= 1000003;
    h$ ^= yt_type;
    return h$;
  }

  public static final class Builder extends YtListScreen.Builder {
    public String title;
    public String featureLock;
    public String yt_id;
    /**
     * Boxed so that null can mean not set; YtResourcePresenter checks it before it is unboxed into
     * the int constructor argument.
     */
    public Integer yt_type;
    @Override
    public Screen.ScreenBuilder setTitle(String title) {
      this.title = title;
      return this;
    }
  }

}
