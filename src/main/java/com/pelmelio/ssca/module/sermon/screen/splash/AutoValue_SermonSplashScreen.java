/*
 * Parcelable form of the splash screen. The layout is a flag and string for title, a flag and
 * string for featureLock, then nextScreen as a nested parcelable. createFromParcel reads in
 * exactly that order, and the flag 1 marks a null string.
 */
package com.pelmelio.ssca.module.sermon.screen.splash;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlanix.framework.core.screen.Screen;

public final class AutoValue_SermonSplashScreen extends $AutoValue_SermonSplashScreen {

  public AutoValue_SermonSplashScreen(
      String title,
      String featureLock,
      Screen nextScreen) {
    super(title, featureLock, nextScreen);
  }

  public static final Parcelable.Creator<AutoValue_SermonSplashScreen> CREATOR
      = new Parcelable.Creator<AutoValue_SermonSplashScreen>() {
    @Override
    public AutoValue_SermonSplashScreen createFromParcel(Parcel in) {
      return new AutoValue_SermonSplashScreen(
          (in.readInt() == 0) ? in.readString() : null,
          (in.readInt() == 0) ? in.readString() : null,
          (Screen) in.readParcelable(SermonSplashScreen.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_SermonSplashScreen[] newArray(int size) {
      return new AutoValue_SermonSplashScreen[size];
    }
  };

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
    // The nested screen is written last with the same flags, matching the read order above.
    dest.writeParcelable(nextScreen, flags);
  }

  @Override
  public int describeContents() {
    // No special contents such as file descriptors are flagged.
    return 0;
  }

}
