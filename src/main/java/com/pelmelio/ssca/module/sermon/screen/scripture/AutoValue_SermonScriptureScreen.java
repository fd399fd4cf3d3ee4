/*
 * Parcelable form of the scripture screen. For each field, title first and then featureLock,
 * writeToParcel writes an int flag: 1 for null, or 0 followed by the string. CREATOR reads the
 * same sequence back into a new instance. This is how the screen travels in the fragment's
 * "screen" argument.
 */
package com.pelmelio.ssca.module.sermon.screen.scripture;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_SermonScriptureScreen extends $AutoValue_SermonScriptureScreen {

  public static final Parcelable.Creator<AutoValue_SermonScriptureScreen> CREATOR
      = new Parcelable.Creator<AutoValue_SermonScriptureScreen>() {
    @Override
    public AutoValue_SermonScriptureScreen createFromParcel(Parcel in) {
      // A 0 flag precedes each non-null string, in the order writeToParcel writes them.
      return new AutoValue_SermonScriptureScreen(
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? in.readString() : null
      );
    }
    @Override
    public AutoValue_SermonScriptureScreen[] newArray(int size) {
      return new AutoValue_SermonScriptureScreen[size];
    }
  };

  public AutoValue_SermonScriptureScreen(
      String title,
      String featureLock) {
    super(title, featureLock);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Title must be written before featureLock, because createFromParcel reads the constructor
    // arguments in that order.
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
