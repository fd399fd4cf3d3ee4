/*
 * Immutable value pairing a sermon volume with an optional SermonExtra, exposing the volume
 * through the SermonViewModel accessor.
 */
package com.pelmelio.ssca.module.sermon.data.viewmodel;

import com.pelmelio.ssca.module.sermon.data.entity.Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.SermonExtra;

public final class AutoValue_SermonViewModel extends SermonViewModel {

  public final Sermon.SermonVolume sermonVolume;

  /**
   * May be null: equals treats two null extras as equal, and hashCode counts a null extra as 0.
   */
  public final SermonExtra extra;

  public AutoValue_SermonViewModel(
      final Sermon.SermonVolume sermonvolume,
      final SermonExtra extra) {
    this.sermonVolume = sermonvolume;
    this.extra = extra;
  }

  @Override
  public String toString() {
    return "SermonViewModel{"
        + "sermonvolume=" + sermonVolume + ", "
        + "extra=" + extra
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SermonViewModel) {
      AutoValue_SermonViewModel that = (AutoValue_SermonViewModel) o;
      return this.sermonVolume.equals(that.sermonVolume)
           && ((this.extra == null) ? (that.extra == null) : this.extra.equals(that.extra));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-and-XOR mixing as the marker view model, but only extra is
    // null-guarded, so a null sermonVolume throws here.
    int h = 1;
    h *= 1000003;
    h ^= sermonVolume.hashCode();
    h *= 1000003;
    h ^= (extra == null) ? 0 : extra.hashCode();
    return h;
  }

  @Override
  public Sermon.SermonVolume sermonVolume() {
    return sermonVolume;
  }

}
