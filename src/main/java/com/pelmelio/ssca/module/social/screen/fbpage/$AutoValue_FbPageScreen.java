/*
 * Immutable value for a page screen with title, featureLock and pageId, offering value-based
 * equals, hashCode and toString, plus a mutable Builder that yields the parcelable
 * AutoValue_FbPageScreen. Only pageId is required: the constructor and the Builder both reject
 * null for it, while title and featureLock may be null. getName returns featureLock.
 */
package com.pelmelio.ssca.module.social.screen.fbpage;

import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.social.fb.screen.page.AbsFbPageScreen;

public abstract class $AutoValue_FbPageScreen extends FbPageScreen {

  public final String title;

  public final String featureLock;

  public final String pageId;

  public $AutoValue_FbPageScreen(
      String title,
      String featureLock,
      String pageId) {
   this.title = title;
   this.featureLock = featureLock;
   // Keeping pageId non-null lets equals and hashCode call its methods without a guard.
   if (pageId == null) {
    throw new NullPointerException("Null pageId");
   } this.pageId = pageId;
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
   return "FbPageScreen{"
    + "title=" + title + ", "
    + "featureLock=" + featureLock + ", "
    + "pageId=" + pageId
    + "}";
  }

  @Override
  public boolean equals(Object o) {
   if (o == this) {
    return true;
   }
   if (o instanceof FbPageScreen) {
    $AutoValue_FbPageScreen that = ($AutoValue_FbPageScreen) o;
    // A null title or featureLock matches only another null.
    return ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
     && ((this.featureLock == null) ? (that.featureLock == null) : this.featureLock.equals(that.featureLock))
     && (this.pageId.equals(that.pageId));
   }
   return false;
  }

  @Override
  public int hashCode() {
   // Each field is mixed by multiplying by 1000003 and XOR-ing its hash, with null counting as 0;
   // with both optional fields null the result is 1000003 cubed, wrapped to int, XOR
   // pageId.hashCode().
   int h = 1;
   h *= 1000003;
   h ^= (title == null) ? 0 : this.title.hashCode();
   h *= 1000003;
   h ^= (featureLock == null) ? 0 : this.featureLock.hashCode();
   h *= 1000003;
   h ^= this.pageId.hashCode();
   return h;
  }

  public static final class Builder extends FbPageScreen.Builder {
   public String title;
   public String featureLock;
   public String pageId;
   @Override
   public Screen.ScreenBuilder setTitle(String subtitle) {
    this.title = subtitle;
    return this;
   }
   @Override
   public FbPageScreen.Builder setPageId(String pageId) {
    if (pageId == null) {
     throw new NullPointerException("Null pageId");
    }
    this.pageId = pageId;
    return this;
   }
   @Override
   public FbPageScreen build() {
    // missing gathers each unset required property, giving a message such as "Missing required
    // properties: pageId".
    String missing = "";
    if (this.pageId == null) {
     missing += " pageId";
    }
    if (!missing.isEmpty()) {
     throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_FbPageScreen(
    this.title,
    this.featureLock,
    this.pageId);
   }
  }
}
