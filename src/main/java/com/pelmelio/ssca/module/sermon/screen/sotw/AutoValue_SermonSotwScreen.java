/*
 * Makes the sotw screen Parcelable so it can be carried in a fragment's argument Bundle.
 * writeToParcel and CREATOR share one layout: for title and then featureLock, an int flag (0
 * present, 1 null) is followed by the string only when the field is present.
 */
package com.pelmelio.ssca.module.sermon.screen.sotw;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_SermonSotwScreen extends $AutoValue_SermonSotwScreen {

  public AutoValue_SermonSotwScreen(
      String title,
      String featureLock) {
    super(title, featureLock);
  }

  public static final Parcelable.Creator<AutoValue_SermonSotwScreen> CREATOR
      = new Parcelable.Creator<AutoValue_SermonSotwScreen>() {
    @Override
    public AutoValue_SermonSotwScreen createFromParcel(Parcel in) {
      // Reads back in write order. Each flag must be read before its string, and a nonzero flag
      // yields null without reading a string.
      return new AutoValue_SermonSotwScreen(
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? in.readString() : null
      );
    }

    @Override
    public AutoValue_SermonSotwScreen[] newArray(int size) {
      return new AutoValue_SermonSotwScreen[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writing the flag lets a null field round-trip as null.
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
  }

  @Override
  public int describeContents() {
    // Returns 0: no special contents such as file descriptors are flagged.
    return 0;
  }

}
