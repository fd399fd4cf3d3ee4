/*
 * Holds one volume row as an immutable value: a long id, an int year and nullable start_nr and
 * end_nr. Nothing is validated on construction. equals and hashCode use all four fields, and only
 * the two Integer fields need null handling.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

public final class AutoValue_Volume extends Volume {
  public final long id;
  public final int year;
  public final Integer start_nr;
  public final Integer end_nr;

  public AutoValue_Volume(
      final long id,
      final int year,
      final Integer start_nr,
      final Integer end_nr) {
    this.id = id;
    this.year = year;
    this.start_nr = start_nr;
    this.end_nr = end_nr;
  }

  @Override
  public String toString() {
    return "Volume{"
        + "_id=" + id + ", "
        + "year=" + year + ", "
        + "start_nr=" + start_nr + ", "
        + "end_nr=" + end_nr
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Volume) {
      final AutoValue_Volume that = (AutoValue_Volume) o;
      // id and year compare by value. start_nr and end_nr are equal when both are null or when
      // equals holds, so a volume with no range still equals another one with no range.
      return (id == that.id)
           && (year == that.year)
           && ((start_nr == null) ? (that.start_nr == null) : start_nr.equals(that.start_nr))
           && ((end_nr == null) ? (that.end_nr == null) : end_nr.equals(that.end_nr));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id is folded to 32 bits, as in the Sotw hash; the int year is XORed in directly.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= year;
    h *= 1000003;
    h ^= (start_nr == null) ? 0 : start_nr.hashCode();
    h *= 1000003;
    h ^= (end_nr == null) ? 0 : end_nr.hashCode();
    return h;
  }
}
