/*
 * Abstract screen for a web resource list that creates its own fragment and exposes its builder.
 */
package com.pelmelio.ssca.module.webresource.screen.web;

import android.os.Bundle;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListScreen;

public abstract class WebResourceScreen
        extends EndlessListScreen {

    @Override
    public ScreenMvp$View createView() {
        Bundle args = new Bundle();
        // Stores this screen under the key screen, which WebResourceFragment.onCreate requires.
        args.putParcelable("screen", this);

        WebResourceFragment fragment = new WebResourceFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static Builder builder() {
        // Returns the $AutoValue_WebResourceScreen builder, whose build method yields a parcelable
        // screen.
        return new $AutoValue_WebResourceScreen.Builder();
    }

    public abstract static class Builder extends EndlessListScreen.EndlessListScreenBuilder<Builder> {
        public abstract WebResourceScreen build();
    }
}
