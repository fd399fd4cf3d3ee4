/*
 * The Parcelable form of the detail screen, which lets it travel in a fragment's argument Bundle.
 * writeToParcel and CREATOR must handle the fields in the same order: title, featureLock, videoId,
 * hiresThumbnail. Each nullable field is preceded by an int flag, where 0 means a string follows
 * and 1 means null. videoId has no flag because it is never null.
 */
package com.pelmelio.ssca.module.media.screen.ytdetail;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_YtDetailScreen extends $AutoValue_YtDetailScreen {

  public static final Parcelable.Creator<AutoValue_YtDetailScreen> CREATOR =
    new Parcelable.Creator<AutoValue_YtDetailScreen>() {

      @Override
      public AutoValue_YtDetailScreen createFromParcel(Parcel in) {
        // The argument expressions evaluate left to right, so the reads match the write order. For
        // example, a null title and a featureLock of "x" are written as 1, 0, "x", and are read
        // back as null and "x".
        return new AutoValue_YtDetailScreen(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readString(),
          in.readInt() == 0 ? in.readString() : null
        );
      }

      @Override
      public AutoValue_YtDetailScreen[] newArray(int size) {
        return new AutoValue_YtDetailScreen[size];
      }

    };

  public AutoValue_YtDetailScreen(
    java.lang.String title,
    java.lang.String featureLock,
    java.lang.String videoId,
    java.lang.String hiresThumbnail
  ) {
    super(
      title,
      featureLock,
      videoId,
      hiresThumbnail
    );
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writing a flag of 1 and no string keeps null separate from any string value, including
    // empty.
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
    // videoId is written without a flag because the superclass constructor never lets it be null;
    // CREATOR reads it the same way.
    dest.writeString(videoId);
    if (hiresThumbnail == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(hiresThumbnail);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
