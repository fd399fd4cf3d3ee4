/*
 * Makes the book record Parcelable. writeToParcel writes the id, the book and the abbreviation in
 * that order, and CREATOR reads them back in the same order, so the two must change together.
 */
package com.pelmelio.ssca.module.sermon.data.entity;

public final class AutoValue_Book extends $AutoValue_Book {

  public static final android.os.Parcelable.Creator<AutoValue_Book> CREATOR = new android.os.Parcelable.Creator<AutoValue_Book>() {
    @Override
    public AutoValue_Book createFromParcel(android.os.Parcel in) {
      // Reads in write order; a null string read back would make the parent constructor throw.
      return new AutoValue_Book(
          in.readLong(),
          in.readString(),
          in.readString());
    }
    @Override
    public AutoValue_Book[] newArray(int size) {
      return new AutoValue_Book[size];
    }
  };

  public AutoValue_Book(
      long id,
      String book,
      String abbr) {
    super(id, book, abbr);
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    dest.writeLong(id);
    dest.writeString(book);
    dest.writeString(abbr);
  }

}
