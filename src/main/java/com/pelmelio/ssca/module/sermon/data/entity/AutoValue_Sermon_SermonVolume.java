/*
 * Pairs one Sermon with one Volume as an immutable value, the row shape that Sermon.volumeMapper
 * produces for the sermons-vols join. The constructor rejects null for either part, so equals,
 * hashCode and toString can dereference both fields without checks.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

public final class AutoValue_Sermon_SermonVolume extends Sermon.SermonVolume {
  public final Sermon sermon;
  public final Volume volume;

  public AutoValue_Sermon_SermonVolume(Sermon sermon, Volume volume) {
    if (sermon == null) {
      throw new NullPointerException("Null sermons");
    }
    this.sermon = sermon;
    if (volume == null) {
      throw new NullPointerException("Null vols");
    }
    this.volume = volume;
  }

  @Override
  public String toString() {
    return "SermonVolume{"
        + "sermons=" + sermon + ", "
        + "vols=" + volume
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Sermon.SermonVolume) {
      Sermon.SermonVolume that = (Sermon.SermonVolume) o;
      // Two pairs are equal only when both the sermons and the volumes are equal. The other object
      // is cast to this concrete class to read its fields.
      return (this.sermon.equals(((AutoValue_Sermon_SermonVolume) that).sermon))
           && (this.volume.equals(((AutoValue_Sermon_SermonVolume) that).volume));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplying by 1000003 before each XOR makes the result depend on both parts and on their
    // order.
    h$ *= 1000003;
    h$ ^= sermon.hashCode();
    h$ *= 1000003;
    h$ ^= volume.hashCode();
    return h$;
  }

  @Override
  public Sermon sermon() {
    return sermon;
  }
}
