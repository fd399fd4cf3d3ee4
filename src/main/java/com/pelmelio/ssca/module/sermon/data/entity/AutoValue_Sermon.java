/*
 * Holds an immutable sermon record: an id, a volume number, a display number and title, PDF and md
 * file names, a scripture reference and an optional year, month and day. Only the id and the
 * volume are primitive; every other field may be null. equals and hashCode therefore compare and
 * hash those fields null-safely, in declaration order. The accessor overrides expose the title,
 * number and reference, while the list adapter reads the public fields directly.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

import shared.util.text.builder.StringUtils;

public final class AutoValue_Sermon extends Sermon {

  public final long id;
  public final int volume;
  public final String number;
  public final String title;
  public final String pdfName;
  public final String reference;
  public final String mdName;
  public final Long year;
  public final Long month;
  public final Long day;

  public AutoValue_Sermon(
      long id,
      int volume,
      String number,
      String title,
      String pdfName,
      String reference,
      String mdName,
      Long year,
      Long month,
      Long day) {
    this.id = id;
    this.volume = volume;
    this.number = number;
    this.title = title;
    this.pdfName = pdfName;
    this.reference = reference;
    this.mdName = mdName;
    this.year = year;
    this.month = month;
    this.day = day;
  }

  @Override
  public String toString() {
    // The labels are shortened and differ from the field names (pdfname, ref, yr, mo, dy).
    return StringUtils.newBuilder("Sermon{_id=").append(id).append(", volume=").append(volume).append(", number=").append(number)
        .append(", title=").append(title).append(", pdfname=").append(pdfName).append(", ref=").append(reference)
        .append(", mdname=").append(mdName).append(", yr=").append(year).append(", mo=").append(month)
        .append(", dy=").append(day).append("}").toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Sermon) {
      // Assumes any Sermon is this class; other subclasses throw ClassCastException.
      AutoValue_Sermon that = (AutoValue_Sermon) o;
      return this.id == that.id
          && this.volume == that.volume
          && (this.number == null ? that.number == null : this.number.equals(that.number))
          && (this.title == null ? that.title == null : this.title.equals(that.title))
          && (this.pdfName == null ? that.pdfName == null : this.pdfName.equals(that.pdfName))
          && (this.reference == null ? that.reference == null : this.reference.equals(that.reference))
          && (this.mdName == null ? that.mdName == null : this.mdName.equals(that.mdName))
          && (this.year == null ? that.year == null : this.year.equals(that.year))
          && (this.month == null ? that.month == null : this.month.equals(that.month))
          && (this.day == null ? that.day == null : this.day.equals(that.day));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id by XORing its high and low halves.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    // The volume is already an int, so it is XORed in without folding.
    h ^= volume;
    h *= 1000003;
    h ^= (number == null) ? 0 : number.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (pdfName == null) ? 0 : pdfName.hashCode();
    h *= 1000003;
    h ^= (reference == null) ? 0 : reference.hashCode();
    h *= 1000003;
    h ^= (mdName == null) ? 0 : mdName.hashCode();
    h *= 1000003;
    // Boxed Longs use Long.hashCode; null gives 0, consistent with equals.
    h ^= (year == null) ? 0 : year.hashCode();
    h *= 1000003;
    h ^= (month == null) ? 0 : month.hashCode();
    h *= 1000003;
    h ^= (day == null) ? 0 : day.hashCode();
    return h;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String number() {
    return number;
  }

  @Override
  public String reference() {
    return reference;
  }

}
