/*
 * Adds Parcel support to the view model by writing the wrapped resource as a nested Parcelable and
 * reading it back through CREATOR.
 */
package com.pelmelio.ssca.module.social.data.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmelio.ssca.module.social.data.entity.FbResource;

public final class AutoValue_FbResourceViewModel extends $AutoValue_FbResourceViewModel {

    public AutoValue_FbResourceViewModel(FbResource fbResource) {
        super(fbResource);
    }

    public static final Parcelable.Creator<AutoValue_FbResourceViewModel> CREATOR
            = new Parcelable.Creator<AutoValue_FbResourceViewModel>() {
        @Override
        public AutoValue_FbResourceViewModel createFromParcel(Parcel in) {
            // Reading uses FbResourceViewModel's class loader to find the resource's CREATOR; if
            // null is read back, the constructor's null check throws.
            return new AutoValue_FbResourceViewModel(
                    (FbResource) in.readParcelable(FbResourceViewModel.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_FbResourceViewModel[] newArray(int size) {
            return new AutoValue_FbResourceViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags pass through unchanged to the nested resource.
        dest.writeParcelable(fbResource, flags);
    }
}
