/*
 * Holds the three string values of a main settings screen and gives them value semantics. The
 * builder collects the title and preference root, and build passes them, together with
 * featureLock, to the parcelable AutoValue_MainSettingScreen subclass. equals and hashCode cover
 * all three strings, nulls included, so two screens with equal strings are interchangeable.
 */
package com.pelmelio.ssca.module.setting.screen.main;

public abstract class $AutoValue_MainSettingScreen extends MainSettingScreen {

  public final String title;

  public final String featureLock;

  public final String preferenceRootKey;

  public $AutoValue_MainSettingScreen(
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

  /**
   * getName reports the featureLock value.
   */
  @Override
  public String getName() {
    return featureLock;
  }

  @Override
  public String getPreferenceRoot() {
    return preferenceRootKey;
  }

  @Override
  public String toString() {
    return "MainSettingScreen{"
        + "title=" + title + ", "
        + "featureLock=" + featureLock + ", "
        + "preferenceRootKey=" + preferenceRootKey
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MainSettingScreen) {
      MainSettingScreen that = (MainSettingScreen) o;
      // Each field is compared null-safely: two nulls match, while a null and a non-null do not.
      // The other object is read through its getters, so any MainSettingScreen subclass can
      // compare equal.
      return ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.featureLock == null) ? (that.getName() == null) : this.featureLock.equals(that.getName()))
           && ((this.preferenceRootKey == null) ? (that.getPreferenceRoot() == null) : this.preferenceRootKey.equals(that.getPreferenceRoot()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash, with int overflow
    // simply wrapping. Null fields contribute 0, and the same fields in the same order always give
    // the same value, which keeps this consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (featureLock == null) ? 0 : featureLock.hashCode();
    h *= 1000003;
    h ^= (preferenceRootKey == null) ? 0 : preferenceRootKey.hashCode();
    return h;
  }

  public static final class Builder extends MainSettingScreen.Builder {
    public String title;
    /**
     * This builder declares no setter for featureLock, so build passes whatever this field holds,
     * which stays null unless the public field is assigned directly.
     */
    public String featureLock;
    public String preferenceRootKey;
    @Override
    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public Builder setPreferenceRoot(String preferenceRootKey) {
      this.preferenceRootKey = preferenceRootKey;
      return this;
    }
    @Override
    public MainSettingScreen build() {
      // No value is checked here, so any string left unset reaches the screen as null.
      return new AutoValue_MainSettingScreen(
          this.title,
          this.featureLock,
          this.preferenceRootKey);
    }
  }

}
