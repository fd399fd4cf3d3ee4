/*
 * Makes the list screen Parcelable so it can travel in a Bundle. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order (title, featureLock,
 * yt_id, yt_type) for each value to land in the right field.
 */
package com.pelmelio.ssca.module.media.screen.ytlist;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_YtListScreen extends $AutoValue_YtListScreen {

  public AutoValue_YtListScreen(String title, String featureLock, String yt_id, int yt_type) {
    super(title, featureLock, yt_id, yt_type);
  }

  public static final Parcelable.Creator<AutoValue_YtListScreen> CREATOR
      = new Parcelable.Creator<AutoValue_YtListScreen>() {
    @Override
    public AutoValue_YtListScreen createFromParcel(Parcel in) {
      // Each nullable string is preceded by an int marker: 0 means a string follows and 1 means
      // null with nothing else written. yt_id has no marker because the constructor rejects null.
      return new AutoValue_YtListScreen(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readString(),
          in.readInt()
      );
    }

    @Override
    public AutoValue_YtListScreen[] newArray(int size) {
      return new AutoValue_YtListScreen[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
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
    // Written without a null marker, matching the unconditional readString on the reading side.
    dest.writeString(yt_id);
    dest.writeInt(yt_type);
  }
}
