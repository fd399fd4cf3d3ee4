/*
 * Holds an immutable book record with an id, a full name and an abbreviation. The constructor
 * rejects a null name or abbreviation, so equals and hashCode can dereference both without null
 * checks. Equality and hashing cover all three fields in order.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

import shared.util.text.builder.StringUtils;

public abstract class $AutoValue_Book extends Book {

  public final long id;
  public final String book;
  public final String abbr;

  public $AutoValue_Book(
      long id,
      String book,
      String abbr) {
    this.id = id;
    if (book == null) {
      throw new NullPointerException("Null book");
    }
    this.book = book;
    if (abbr == null) {
      throw new NullPointerException("Null abbr");
    }
    this.abbr = abbr;
  }

  @Override
  public String toString() {
    // The labels are fixed text; the id is labelled _id.
    return StringUtils.appendAndBuild(StringUtils.newBuilder("Book{_id=").append(id).append(", book=").append(book).append(", abbr="), abbr, "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Book) {
      // Casts any Book, so a Book subclass other than this one throws ClassCastException.
      $AutoValue_Book that = ($AutoValue_Book) o;
      return this.id == that.id
          && this.book.equals(that.book)
          && this.abbr.equals(that.abbr);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by a multiply then an XOR, so the field order affects the hash.
    h *= 1000003;
    // Folds the 64-bit id into an int by XORing its high and low halves.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= book.hashCode();
    h *= 1000003;
    h ^= abbr.hashCode();
    return h;
  }

}
