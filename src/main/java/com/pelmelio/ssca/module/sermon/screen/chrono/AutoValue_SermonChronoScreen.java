/*
 * Makes the chrono screen parcelable so it can travel in a Bundle. Each String field is written as
 * a presence flag followed by the value, and CREATOR reads them back in the same order.
 */
package com.pelmelio.ssca.module.sermon.screen.chrono;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_SermonChronoScreen extends $AutoValue_SermonChronoScreen {

    public AutoValue_SermonChronoScreen(
            String title,
            String featureLock) {
        super(title, featureLock);
    }

    public static final Parcelable.Creator<AutoValue_SermonChronoScreen> CREATOR
            = new Parcelable.Creator<AutoValue_SermonChronoScreen>() {
        @Override
        public AutoValue_SermonChronoScreen createFromParcel(Parcel in) {
            // Reads title and then featureLock, the order writeToParcel uses; flag 0 means a
            // string follows, and any other flag yields null without reading one.
            return new AutoValue_SermonChronoScreen(
                    (in.readInt() == 0 ? in.readString() : null),
                    (in.readInt() == 0 ? in.readString() : null)
            );
        }

        @Override
        public AutoValue_SermonChronoScreen[] newArray(int size) {
            return new AutoValue_SermonChronoScreen[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field writes only flag 1 and no string, so a reader must check the flag before
        // reading the next field.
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
    }

}
