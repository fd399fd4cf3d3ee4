/*
 * Makes the resource-list screen Parcelable. writeToParcel and CREATOR must keep the same order
 * (title, featureLock, category) for values to land in the right fields.
 */
package com.pelmelio.ssca.module.media.screen.ytresource;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_YtResourceScreen extends $AutoValue_YtResourceScreen {

  public AutoValue_YtResourceScreen(String title, String featureLock, String category) {
    super(title, featureLock, category);
  }

  public static final Parcelable.Creator<AutoValue_YtResourceScreen> CREATOR
      = new Parcelable.Creator<AutoValue_YtResourceScreen>() {
    @Override
    public AutoValue_YtResourceScreen createFromParcel(Parcel in) {
      // Every field is nullable, so each is read behind an int marker: 0 means a string follows,
      // and 1 means null with nothing else written.
      return new AutoValue_YtResourceScreen(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_YtResourceScreen[] newArray(int size) {
      return new AutoValue_YtResourceScreen[size];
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

    // category uses the same marker as the other fields, so a screen with no category round-trips
    // as null.
    if (category == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(category);
    }
  }
}
