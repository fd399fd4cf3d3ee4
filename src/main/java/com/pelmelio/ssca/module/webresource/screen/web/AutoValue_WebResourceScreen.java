/*
 * Parcelable form of the web resource screen, so WebResourceScreen.createView can put it into
 * fragment arguments and WebResourceFragment can read it back.
 */
package com.pelmelio.ssca.module.webresource.screen.web;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_WebResourceScreen extends $AutoValue_WebResourceScreen {

    public AutoValue_WebResourceScreen(
            String title,
            String featureLock,
            String category) {
        super(title, featureLock, category);
    }

    public static final Parcelable.Creator<AutoValue_WebResourceScreen> CREATOR
            = new Parcelable.Creator<AutoValue_WebResourceScreen>() {
        @Override
        public AutoValue_WebResourceScreen createFromParcel(Parcel in) {
            // Reads the fields in the order writeToParcel writes them, each preceded by a marker
            // int; any change to one order must be mirrored in the other.
            return new AutoValue_WebResourceScreen(
                (in.readInt() == 0) ? in.readString() : null,
                (in.readInt() == 0) ? in.readString() : null,
                (in.readInt() == 0) ? in.readString() : null
            );
        }

        @Override
        public AutoValue_WebResourceScreen[] newArray(int size) {
            // Array factory required by the Parcelable.Creator contract.
            return new AutoValue_WebResourceScreen[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for a null field, or 0 followed by the string. A title of News with the other
        // two fields null gives 0, News, 1, 1.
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
        if (category == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(category);
        }
    }

}
