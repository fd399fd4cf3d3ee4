/*
 * Makes the favorites screen Parcelable so it can be stored in a Bundle. writeToParcel and CREATOR
 * share one layout, title first and then featureLock. Each field is an int flag, 0 when a value is
 * present and 1 when it is null, followed by the string only when present.
 */
package com.pelmelio.ssca.module.sermon.screen.favorite;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_SermonFavoriteScreen extends $AutoValue_SermonFavoriteScreen {

  public AutoValue_SermonFavoriteScreen(
      String title,
      String featureLock) {
    super(title, featureLock);
  }

  public static final Parcelable.Creator<AutoValue_SermonFavoriteScreen> CREATOR
      = new Parcelable.Creator<AutoValue_SermonFavoriteScreen>() {
    @Override
    public AutoValue_SermonFavoriteScreen createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so title is read before featureLock. Any flag other
      // than 0 yields null and consumes no string.
      return new AutoValue_SermonFavoriteScreen(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_SermonFavoriteScreen[] newArray(int size) {
      return new AutoValue_SermonFavoriteScreen[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    if (title == null) {
      out.writeInt(1);
    } else {
      out.writeInt(0);
      out.writeString(title);
    }
    if (featureLock == null) {
      out.writeInt(1);
    } else {
      out.writeInt(0);
      out.writeString(featureLock);
    }
  }

}
