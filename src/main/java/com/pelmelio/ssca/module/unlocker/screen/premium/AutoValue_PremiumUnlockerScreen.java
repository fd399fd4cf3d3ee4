/*
 * Adds Android Parcelable support to the premium unlocker screen value, which lets
 * PremiumUnlockerScreen.createView store the screen in fragment arguments. writeToParcel and
 * CREATOR.createFromParcel must agree on the field order: title, featureLock, then targetScreen.
 */
package com.pelmelio.ssca.module.unlocker.screen.premium;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlanix.framework.core.screen.Screen;

public final class AutoValue_PremiumUnlockerScreen extends $AutoValue_PremiumUnlockerScreen {

    public AutoValue_PremiumUnlockerScreen(
            String title,
            String featureLock,
            Screen targetScreen) {
        super(title, featureLock, targetScreen);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each nullable string is preceded by an int flag, 1 for null and 0 for present, so a null
        // title is written as just 1 and read back as null.
        if (title == null) {
            parcel.writeInt(1);
        }
        else {
            parcel.writeInt(0);
            parcel.writeString(title);
        }
        if (featureLock == null) {
            parcel.writeInt(1);
        }
        else {
            parcel.writeInt(0);
            parcel.writeString(featureLock);
        }
        // The target screen is nested as its own Parcelable and is read back with the class loader
        // of PremiumUnlockerScreen.
        parcel.writeParcelable(targetScreen, i);
    }

    public static final Parcelable.Creator<AutoValue_PremiumUnlockerScreen> CREATOR = new Parcelable.Creator<AutoValue_PremiumUnlockerScreen>() {
        @Override
        public AutoValue_PremiumUnlockerScreen createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these reads follow the write order; a
            // flag of 0 is followed by its string, and any other flag yields null.
            return new AutoValue_PremiumUnlockerScreen(
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    (Screen) parcel.readParcelable(PremiumUnlockerScreen.class.getClassLoader()));
        }

        @Override
        public AutoValue_PremiumUnlockerScreen[] newArray(int size) {
            return new AutoValue_PremiumUnlockerScreen[size];
        }
    };

}
