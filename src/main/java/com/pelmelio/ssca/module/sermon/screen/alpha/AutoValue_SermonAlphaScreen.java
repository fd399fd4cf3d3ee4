/*
 * Parcelable form of the alpha screen: each string field is written as a marker int, followed by
 * the value when one is present.
 */
package com.pelmelio.ssca.module.sermon.screen.alpha;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_SermonAlphaScreen extends $AutoValue_SermonAlphaScreen {

  public static final Parcelable.Creator<AutoValue_SermonAlphaScreen> CREATOR
      = new Parcelable.Creator<AutoValue_SermonAlphaScreen>() {
    @Override
    public AutoValue_SermonAlphaScreen createFromParcel(Parcel in) {
      // Reads fields in the same order writeToParcel writes them; marker 0 means a string follows,
      // and 1 means null.
      return new AutoValue_SermonAlphaScreen(
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? in.readString() : null
      );
    }
    @Override
    public AutoValue_SermonAlphaScreen[] newArray(int size) {
      return new AutoValue_SermonAlphaScreen[size];
    }
  };

  public AutoValue_SermonAlphaScreen(
      String title,
      String featureLock) {
    super(title, featureLock);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writing only the marker 1 for null keeps the reader from consuming a string that was never
    // written.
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
    return 0;
  }

}
