/*
 * Immutable value with optional title and featureLock, offering value-based equals, hashCode and
 * toString, plus a Builder that yields the parcelable AutoValue_FbResourceScreen. Unlike the page
 * screen it has no required field, so build never fails and both fields may be null. getName
 * returns featureLock.
 */
package com.pelmelio.ssca.module.social.screen.fbresource;

import com.fenlanix.framework.core.screen.Screen;

public abstract class $AutoValue_FbResourceScreen extends FbResourceScreen {

  public final String title;

  public final String featureLock;

  public $AutoValue_FbResourceScreen(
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
   return featureLock;
  }

  @Override
  public String toString() {
   return "FbResourceScreen{"
    + "title=" + title + ", "
    + "featureLock=" + featureLock
    + "}";
  }

  @Override
  public boolean equals(Object o) {
   if (o == this) {
    return true;
   }
   if (o instanceof FbResourceScreen) {
    $AutoValue_FbResourceScreen that = ($AutoValue_FbResourceScreen) o;
    // Each field matches when both values are null or both are equal strings.
    return ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
     && ((this.featureLock == null) ? (that.featureLock == null) : this.featureLock.equals(that.featureLock));
   }
   return false;
  }

  @Override
  public int hashCode() {
   // With both fields null the hash is 1000003 squared, wrapped to int; a non-null field XORs its
   // string hash in at its step.
   int h = 1;
   h *= 1000003;
   h ^= (title == null) ? 0 : this.title.hashCode();
   h *= 1000003;
   h ^= (featureLock == null) ? 0 : this.featureLock.hashCode();
   return h;
  }

  public static final class Builder extends FbResourceScreen.Builder {
   public String title;
   public String featureLock;
   @Override
   public Screen.ScreenBuilder setTitle(String subtitle) {
    // The argument is stored as title despite its name.
    this.title = subtitle;
    return this;
   }
   @Override
   public FbResourceScreen build() {
    return new AutoValue_FbResourceScreen(
    this.title,
    this.featureLock);
   }
  }
}
