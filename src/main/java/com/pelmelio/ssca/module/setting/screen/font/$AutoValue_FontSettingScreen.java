/*
 * Holds the three string properties of the font settings screen and gives it value semantics. The
 * getters return the fields directly. equals and hashCode compare and hash all three fields and
 * allow nulls, and toString prints them. The nested Builder collects the title and the preference
 * root, then builds the parcelable subclass.
 */
package com.pelmelio.ssca.module.setting.screen.font;

import shared.util.text.builder.StringUtils;

import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.screenbase.screen.setting.SettingScreen;

public abstract class $AutoValue_FontSettingScreen extends FontSettingScreen {

  public final String title;

  public final String featureLock;

  public final String preferenceRootKey;

  public $AutoValue_FontSettingScreen(
      String title,
      String featureLock,
      String preferenceRootKey) {
    this.title = title;
    this.featureLock = featureLock;
    this.preferenceRootKey = preferenceRootKey;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getName() {
    // getName returns featureLock, so equals below compares this field with the other screen's
    // getName.
    return featureLock;
  }

  @Override
  public String getPreferenceRoot() {
    return preferenceRootKey;
  }

  @Override
  public String toString() {
    return StringUtils.appendAndBuild(StringUtils.newBuilder("FontSettingScreen{title=")
        .append(title)
        .append(", featureLock=").append(featureLock)
        .append(", preferenceRootKey="), preferenceRootKey, "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FontSettingScreen compares through its getters, so an instance of another implementation
    // with the same three values counts as equal.
    if (o instanceof FontSettingScreen) {
      FontSettingScreen that = (FontSettingScreen) o;
      return ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.featureLock == null) ? (that.getName() == null) : this.featureLock.equals(that.getName()))
           && ((this.preferenceRootKey == null) ? (that.getPreferenceRoot() == null) : this.preferenceRootKey.equals(that.getPreferenceRoot()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field's hash, with null counting as 0. Equal
    // screens get equal hashes because equals uses the same three fields.
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (featureLock == null) ? 0 : this.featureLock.hashCode();
    h *= 1000003;
    h ^= (preferenceRootKey == null) ? 0 : this.preferenceRootKey.hashCode();
    return h;
  }

  /**
   * This Builder declares no setter for featureLock, so build passes null for it unless the public
   * field is assigned directly.
   */
  public static final class Builder extends FontSettingScreen.Builder {
    public String title;
    public String featureLock;
    public String preferenceRootKey;
    @Override
    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public Builder setPreferenceRoot(String preferenceRoot) {
      this.preferenceRootKey = preferenceRoot;
      return this;
    }
    @Override
    public FontSettingScreen build() {
      // Builds the parcelable subclass rather than this abstract one.
      return new AutoValue_FontSettingScreen(
          this.title,
          this.featureLock,
          this.preferenceRootKey);
    }
  }

}
