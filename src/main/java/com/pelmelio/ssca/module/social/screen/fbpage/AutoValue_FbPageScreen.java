/*
 * Parcelable form of the page screen: writeToParcel flattens the three fields and CREATOR rebuilds
 * an equal instance from them, so the screen can travel in a fragment's argument Bundle.
 */
package com.pelmelio.ssca.module.social.screen.fbpage;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_FbPageScreen extends $AutoValue_FbPageScreen {

  public static final Parcelable.Creator<AutoValue_FbPageScreen> CREATOR
     = new Parcelable.Creator<AutoValue_FbPageScreen>() {
    @Override
    public AutoValue_FbPageScreen createFromParcel(Parcel in) {
      // Reads must follow writeToParcel's order; a marker of 0 means a string follows, and any
      // other value yields null.
      return new AutoValue_FbPageScreen(
          in.readInt() == 0 ? in.readString() : (String) null,
          in.readInt() == 0 ? in.readString() : (String) null,
          in.readString()
      );
    }

    @Override
    public AutoValue_FbPageScreen[] newArray(int size) {
      return new AutoValue_FbPageScreen[size];
    }
  };

  public AutoValue_FbPageScreen(
      String title,
      String featureLock,
      String pageId) {
    super(title, featureLock, pageId);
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
    // pageId gets no marker because it is never null.
    dest.writeString(pageId);
  }

}
