/*
 * Abstract resource screen built through newBuilder. createView puts the screen itself into a
 * Bundle under "screen", the key that FbResourceFragment.onCreate reads back, and returns the
 * fragment as the view.
 */
package com.pelmelio.ssca.module.social.screen.fbresource;

import android.os.Bundle;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListScreen;

public abstract class FbResourceScreen extends EndlessListScreen {

    @Override
    public ScreenMvp$View createView() {
        Bundle args = new Bundle();
        args.putParcelable("screen", this);

        FbResourceFragment fragment = new FbResourceFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static Builder newBuilder() {
        // Builder.build has no required field, so it always returns a screen.
        return new $AutoValue_FbResourceScreen.Builder();
    }

    public abstract static class Builder
        extends EndlessListScreen.EndlessListScreenBuilder<Builder> {

        public abstract FbResourceScreen build();
    }
}
