/*
 * Makes the sermon-reading screen Parcelable by writing its three fields to a parcel in a fixed
 * order and rebuilding it from a parcel in that same order.
 */
package com.pelmelio.ssca.module.sermon.screen.read;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_SermonReadScreen extends $AutoValue_SermonReadScreen {

  public static final Parcelable.Creator<AutoValue_SermonReadScreen> CREATOR = new Parcelable.Creator<AutoValue_SermonReadScreen>() {
    @Override
    public AutoValue_SermonReadScreen createFromParcel(Parcel in) {
      // Reads in the order writeToParcel writes: a flag and then an optional string for the title,
      // the same for the feature lock, then the id; flag 0 means a string follows.
      return new AutoValue_SermonReadScreen(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readLong()
      );
    }

    @Override
    public AutoValue_SermonReadScreen[] newArray(int size) {
      return new AutoValue_SermonReadScreen[size];
    }
  };

  public AutoValue_SermonReadScreen(
      String title,
      String name,
      long sermonId) {
    super(title, name, sermonId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (title == null) {
      // Flag 1 marks null, and no string is written after it.
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.title);
    }
    if (featureLock == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.featureLock);
    }
    dest.writeLong(this.sermonId);
  }
}
