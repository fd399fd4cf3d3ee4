/*
 * Makes the marker screen Parcelable so it can travel in a fragment's argument Bundle. Each field
 * is written as an int flag: 0 when present, followed by the string, and 1 when null.
 * createFromParcel reads the fields back in the same order, title then feature lock.
 */
package com.pelmelio.ssca.module.sermon.screen.marker;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_SermonMarkerScreen extends $AutoValue_SermonMarkerScreen {

	public static final Parcelable.Creator<AutoValue_SermonMarkerScreen> CREATOR
		= new Parcelable.Creator<AutoValue_SermonMarkerScreen>() {
		@Override
		public AutoValue_SermonMarkerScreen createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so the title flag and string are consumed
			// before the feature lock's, matching writeToParcel.
			return new AutoValue_SermonMarkerScreen(
				(in.readInt() == 0) ? in.readString() : null,
				(in.readInt() == 0) ? in.readString() : null
			);
		}

		@Override
		public AutoValue_SermonMarkerScreen[] newArray(int size) {
			return new AutoValue_SermonMarkerScreen[size];
		}
	};

	public AutoValue_SermonMarkerScreen(
		String title,
		String subtitle) {
		super(title, subtitle);
	}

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
	}

}
