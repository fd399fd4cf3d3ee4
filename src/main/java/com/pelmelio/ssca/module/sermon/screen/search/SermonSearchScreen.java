/*
 * Abstract search screen whose createView wraps the screen itself in a Bundle under "screen" for a
 * new SermonSearchFragment, the key that fragment's onCreate requires; builder() returns a
 * $AutoValue_SermonSearchScreen.Builder.
 */
package com.pelmelio.ssca.module.sermon.screen.search;

import android.os.Bundle;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.core.navigation.NotBackstack;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListScreen;

import flow.NotPersistent;

/**
 * Search screen of sermon list
 */
@NotPersistent
@NotBackstack
public abstract class SermonSearchScreen extends EndlessListScreen {

    /* Screen */

    @Override
    public ScreenMvp$View createView() {
        Bundle args = new Bundle();
        args.putParcelable("screen", this);
        SermonSearchFragment fragment = new SermonSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /* Builder */

    public static Builder builder() {
        // The returned builder overrides only setTitle; the other values are held in its public
        // fields.
        return new $AutoValue_SermonSearchScreen.Builder();
    }

    public static abstract class Builder extends EndlessListScreen.EndlessListScreenBuilder<Builder> {
    }

}
