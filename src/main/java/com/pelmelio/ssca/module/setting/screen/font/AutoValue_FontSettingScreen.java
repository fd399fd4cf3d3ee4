/*
 * Adds Parcel support to the font settings screen value. Each of the three strings is written as a
 * flag int followed by the string, or as the flag 1 alone for null. They are read back in the same
 * order: title, featureLock, preferenceRootKey.
 */
package com.pelmelio.ssca.module.setting.screen.font;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_FontSettingScreen extends $AutoValue_FontSettingScreen {

  public AutoValue_FontSettingScreen(
      String title,
      String featureLock,
      String preferenceRootKey) {
    super(title, featureLock, preferenceRootKey);
  }

  public static final Parcelable.Creator<AutoValue_FontSettingScreen> CREATOR
      = new Parcelable.Creator<AutoValue_FontSettingScreen>() {
    @Override
    public AutoValue_FontSettingScreen createFromParcel(Parcel in) {
      // The argument order must match writeToParcel, since a Parcel is read back in sequence;
      // swapping two reads would swap the fields.
      return new AutoValue_FontSettingScreen(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_FontSettingScreen[] newArray(int size) {
      return new AutoValue_FontSettingScreen[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (this.title == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.title);
    }

    if (this.featureLock == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.featureLock);
    }

    if (this.preferenceRootKey == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.preferenceRootKey);
    }
  }

}
