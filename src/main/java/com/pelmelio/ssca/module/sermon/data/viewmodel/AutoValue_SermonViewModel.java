package com.pelmelio.ssca.module.sermon.data.viewmodel;

import com.pelmelio.ssca.module.sermon.data.entity.Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.SermonExtra;

/**
 * extra may be null and equals only another null extra, while sermonvolume is dereferenced
 * unchecked and must always be set.
 */
public final class AutoValue_SermonViewModel extends SermonViewModel {

  public final Sermon.SermonVolume sermonvolume;

  public final SermonExtra extra;

  public AutoValue_SermonViewModel(
      final Sermon.SermonVolume sermonvolume,
      final SermonExtra extra) {
    this.sermonvolume = sermonvolume;
    this.extra = extra;
  }

  @Override
  public String toString() {
    return "SermonViewModel{"
        + "sermonvolume=" + sermonvolume + ", "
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
      return this.sermonvolume.equals(that.sermonvolume)
           && ((this.extra == null) ? (that.extra == null) : this.extra.equals(that.extra));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= sermonvolume.hashCode();
    h *= 1000003;
    // A null extra contributes 0, the same as an extra whose own hashCode is 0.
    h ^= (extra == null) ? 0 : extra.hashCode();
    return h;
  }

}
