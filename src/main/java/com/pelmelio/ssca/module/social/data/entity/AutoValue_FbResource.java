/*
 * Adds Parcel support to the resource value so it can be written to a Parcel and read back.
 * writeToParcel and CREATOR must keep the same field order: rowId, category, title, description,
 * pageName, avatar. Each nullable field is preceded by an int flag, while title and pageName are
 * written bare because the constructor forbids null for them.
 */
package com.pelmelio.ssca.module.social.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_FbResource extends $AutoValue_FbResource {

    public AutoValue_FbResource(
            Long rowId,
            String category,
            String title,
            String description,
            String pageName,
            String avatar) {
        super(rowId, category, title, description, pageName, avatar);
    }

    public static final Parcelable.Creator<AutoValue_FbResource> CREATOR
            = new Parcelable.Creator<AutoValue_FbResource>() {
        @Override
        public AutoValue_FbResource createFromParcel(Parcel in) {
            // Reads follow the write order exactly; a flag of 0 means a value follows, and any
            // other flag yields null and reads nothing more for that field.
            return new AutoValue_FbResource(
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_FbResource[] newArray(int size) {
            return new AutoValue_FbResource[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flag 1 marks null and 0 marks a present value, matching the reader's == 0 test.
        if (rowId == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(rowId);
        }
        if (category == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(category);
        }
        dest.writeString(title);
        if (description == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description);
        }
        dest.writeString(pageName);
        if (avatar == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(avatar);
        }
    }
}
