/*
 * Adds Parcelable support to the main settings screen value. For each of title, name and
 * preference root in that order, writeToParcel writes an int flag and, when present, the string.
 * CREATOR reads the same layout back in the same order.
 */
package com.pelmelio.ssca.module.setting.screen.main;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_MainSettingScreen extends $AutoValue_MainSettingScreen {

  public AutoValue_MainSettingScreen(
      String title,
      String featureLock,
      String preferenceRootKey) {
    super(title, featureLock, preferenceRootKey);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flag is 1 for null, and 0 for a present value followed by the string. Example: title
    // "Settings", name null, root "main" is written as 0, "Settings", 1, 0, "main".
    if (getTitle() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getTitle());
    }
    if (getName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getName());
    }
    if (getPreferenceRoot() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getPreferenceRoot());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_MainSettingScreen> CREATOR = new Parcelable.Creator<AutoValue_MainSettingScreen>() {
    @Override
    public AutoValue_MainSettingScreen createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the three flag-and-string reads run in the
      // order they were written. Reordering these reads would misalign the parcel.
      return new AutoValue_MainSettingScreen(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_MainSettingScreen[] newArray(int size) {
      return new AutoValue_MainSettingScreen[size];
    }
  };

}
