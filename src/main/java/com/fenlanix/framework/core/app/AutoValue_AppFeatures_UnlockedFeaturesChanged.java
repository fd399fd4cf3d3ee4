/*
 * Immutable event value holding the list of unlocked feature identifiers. The constructor rejects
 * null. Equality and hashing are taken from the list's own equals and hashCode.
 */
package com.fenlanix.framework.core.app;

import java.util.List;

public final class AutoValue_AppFeatures_UnlockedFeaturesChanged extends AppFeatures.UnlockedFeaturesChanged {

  public final List<String> unlockedFeatures;

  public AutoValue_AppFeatures_UnlockedFeaturesChanged(
      List<String> unlockedFeatures) {
    if (unlockedFeatures == null) {
      throw new NullPointerException("Null unlockedFeatures");
    }
    this.unlockedFeatures = unlockedFeatures;
  }

  @Override
  public List<String> unlockedFeatures() {
    return unlockedFeatures;
  }

  @Override
  public String toString() {
    return "UnlockedFeaturesChanged{"
        + "unlockedFeatures=" + unlockedFeatures
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppFeatures.UnlockedFeaturesChanged) {
      AutoValue_AppFeatures_UnlockedFeaturesChanged that = (AutoValue_AppFeatures_UnlockedFeaturesChanged) o;
      return (this.unlockedFeatures.equals(that.unlockedFeatures));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is seed 1 times 1000003, then XOR the list hash. For an empty list (hash 1) this
    // gives 1000003 ^ 1 = 1000002.
    int h = 1;
    h *= 1000003;
    h ^= unlockedFeatures.hashCode();
    return h;
  }

}
