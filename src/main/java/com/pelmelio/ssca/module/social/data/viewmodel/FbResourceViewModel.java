/*
 * Parcelable view model base whose newBuilder returns a fresh
 * $AutoValue_FbResourceViewModel.Builder on each call.
 */
package com.pelmelio.ssca.module.social.data.viewmodel;

import android.os.Parcelable;

public abstract class FbResourceViewModel implements Parcelable {


    public static Builder newBuilder() {
        return new $AutoValue_FbResourceViewModel.Builder();
    }

    public abstract static class Builder {
    }

}
