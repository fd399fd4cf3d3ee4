/*
 * Immutable value pairing a Marker with a sermon volume, with field-based equality, hashing and a
 * readable string form.
 */
package com.pelmelio.ssca.module.sermon.data.viewmodel;

import com.pelmelio.ssca.module.sermon.data.entity.Marker;
import com.pelmelio.ssca.module.sermon.data.entity.Sermon;

public final class AutoValue_MarkerSermonViewModel extends MarkerSermonViewModel {

  public final Marker marker;

  public final Sermon.SermonVolume sermonVolume;

  public AutoValue_MarkerSermonViewModel(
      final Marker marker,
      final Sermon.SermonVolume sermonvolume) {
    this.marker = marker;
    this.sermonVolume = sermonvolume;
  }

  @Override
  public String toString() {
    return "MarkerSermonViewModel{"
        + "marker=" + marker + ", "
        + "sermonvolume=" + sermonVolume
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Both fields are dereferenced here and in hashCode without null checks, so a null marker or
    // volume makes these calls throw NullPointerException.
    if (o instanceof MarkerSermonViewModel) {
      AutoValue_MarkerSermonViewModel that = (AutoValue_MarkerSermonViewModel) o;
      return this.marker.equals(that.marker)
           && this.sermonVolume.equals(that.sermonVolume);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, so the
    // result depends on field order as well as values.
    int h = 1;
    h *= 1000003;
    h ^= marker.hashCode();
    h *= 1000003;
    h ^= sermonVolume.hashCode();
    return h;
  }

}
