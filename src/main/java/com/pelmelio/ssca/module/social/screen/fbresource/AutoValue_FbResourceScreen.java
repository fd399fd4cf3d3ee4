/*
 * Parcelable form of the resource screen: writeToParcel writes each of the two fields as an int
 * marker, followed by the string when one is present, and CREATOR reads them back in that same
 * order.
 */
package com.pelmelio.ssca.module.social.screen.fbresource;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_FbResourceScreen extends $AutoValue_FbResourceScreen {

  public static final Parcelable.Creator<AutoValue_FbResourceScreen> CREATOR
     = new Parcelable.Creator<AutoValue_FbResourceScreen>() {
    @Override
    public AutoValue_FbResourceScreen createFromParcel(Parcel in) {
      return new AutoValue_FbResourceScreen(
          in.readInt() == 0 ? in.readString() : (String) null,
          in.readInt() == 0 ? in.readString() : (String) null
      );
    }

    @Override
    public AutoValue_FbResourceScreen[] newArray(int size) {
      return new AutoValue_FbResourceScreen[size];
    }
  };

  public AutoValue_FbResourceScreen(
      String title,
      String featureLock) {
    super(title, featureLock);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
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
  }

}
