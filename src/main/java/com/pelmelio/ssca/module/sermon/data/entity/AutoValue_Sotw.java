/*
 * Holds one Sotw row as an immutable value: an optional boxed id and five long fields named week,
 * alpha, chrono, scripture and random. The constructor only stores the values and checks nothing.
 * equals, hashCode and toString cover all six fields, and accessors here return alpha, chrono,
 * scripture and random.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

public final class AutoValue_Sotw extends Sotw {
  public final Long id;
  public final long week;
  public final long alpha;
  public final long chrono;
  public final long scripture;
  public final long random;

  public AutoValue_Sotw(
      final Long id,
      final long week,
      final long alpha,
      final long chrono,
      final long scripture,
      final long random) {
    this.id = id;
    this.week = week;
    this.alpha = alpha;
    this.chrono = chrono;
    this.scripture = scripture;
    this.random = random;
  }

  @Override
  public String toString() {
    return "Sotw{"
        + "_id=" + id + ", "
        + "week=" + week + ", "
        + "alpha=" + alpha + ", "
        + "chrono=" + chrono + ", "
        + "scripture=" + scripture + ", "
        + "random=" + random
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Sotw) {
      final AutoValue_Sotw that = (AutoValue_Sotw) o;
      // The id may be null, so two null ids count as equal; the long fields compare by value.
      return ((id == null) ? (that.id == null) : id.equals(that.id))
           && (week == that.week)
           && (alpha == that.alpha)
           && (chrono == that.chrono)
           && (scripture == that.scripture)
           && (random == that.random);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null id contributes 0 to the hash, which matches the null handling in equals.
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    // Each long folds its high 32 bits into its low ones before the compound XOR narrows the
    // result to int. For example, week 5 contributes 5, while 1L << 32 contributes 1 rather than
    // 0.
    h ^= (week >>> 32) ^ week;
    h *= 1000003;
    h ^= (alpha >>> 32) ^ alpha;
    h *= 1000003;
    h ^= (chrono >>> 32) ^ chrono;
    h *= 1000003;
    h ^= (scripture >>> 32) ^ scripture;
    h *= 1000003;
    h ^= (random >>> 32) ^ random;
    return h;
  }

  @Override
  public long alpha() {
    return alpha;
  }

  @Override
  public long chrono() {
    return chrono;
  }

  @Override
  public long scripture() {
    return scripture;
  }

  @Override
  public long random() {
    return random;
  }
}
