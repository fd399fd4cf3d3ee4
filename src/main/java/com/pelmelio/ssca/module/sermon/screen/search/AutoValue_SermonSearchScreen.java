/*
 * Makes the search screen Parcelable so it can travel in a Bundle: writeToParcel writes title,
 * featureLock and query in that order, and CREATOR reads them back in the same order into a new
 * instance.
 */
package com.pelmelio.ssca.module.sermon.screen.search;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_SermonSearchScreen extends $AutoValue_SermonSearchScreen {
  public static final Parcelable.Creator<AutoValue_SermonSearchScreen> CREATOR
      = new Parcelable.Creator<AutoValue_SermonSearchScreen>() {

          @SuppressWarnings("all")
          @Override
          public AutoValue_SermonSearchScreen createFromParcel(Parcel in) {
              return new AutoValue_SermonSearchScreen(
              (in.readInt() == 0)?in.readString():null
              ,
              (in.readInt() == 0)?in.readString():null
              , in.readString());
          }

          @Override
          public AutoValue_SermonSearchScreen[] newArray(int size) {
              return new AutoValue_SermonSearchScreen[size];
          }

          };

  public AutoValue_SermonSearchScreen(
      String title,
      String featureLock,
      String query) {
    super(title, featureLock, query);
  }

  @Override
  public int describeContents() {
      return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
          // Each nullable string is preceded by an int flag, 0 when a string follows and 1 for
          // null; title "Hope", null featureLock and query "grace" give 0, "Hope", 1, "grace".
          if (title == null) {
        dest.writeInt(1);
        } else {
        dest.writeInt(0);
        dest.writeString(title);
        }
          if (featureLock == null) {
        dest.writeInt(1);
        } else {
        dest.writeInt(0);
        dest.writeString(featureLock);
        }
        // Query gets no flag because the constructor rejects null.
        dest.writeString(query);
  }

}
