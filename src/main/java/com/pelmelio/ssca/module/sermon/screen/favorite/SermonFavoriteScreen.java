/*
 * Describes the favorites screen. createView stores the screen itself under "screen" in a Bundle
 * handed to a new SermonFavoriteFragment. builder() returns the concrete Builder, whose build()
 * yields the parcelable value class.
 */
package com.pelmelio.ssca.module.sermon.screen.favorite;

import android.os.Bundle;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListScreen;

public abstract class SermonFavoriteScreen extends EndlessListScreen {

    @Override
    public ScreenMvp$View createView() {
        Bundle args = new Bundle();
        // The "screen" key must match the one SermonFavoriteFragment.onCreate checks and reads.
        args.putParcelable("screen", this);

        SermonFavoriteFragment fragment = new SermonFavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static abstract class Builder extends EndlessListScreen.EndlessListScreenBuilder<Builder> {
        public abstract SermonFavoriteScreen build();
    }

    public static SermonFavoriteScreen.Builder builder() {
        return new $AutoValue_SermonFavoriteScreen.Builder();
    }
}
