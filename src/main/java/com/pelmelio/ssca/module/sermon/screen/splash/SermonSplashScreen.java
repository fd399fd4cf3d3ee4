/*
 * Base type for the splash screen. builder returns the splash Builder, and createView puts this
 * screen in a Bundle under "screen" for a new SermonSplashFragment, whose onCreate throws if that
 * key is missing.
 */
package com.pelmelio.ssca.module.sermon.screen.splash;

import android.os.Bundle;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.screenbase.screen.splash.SplashScreen;

public abstract class SermonSplashScreen
        extends SplashScreen<SermonSplashFragment> {

    public static Builder builder() {
        return new $AutoValue_SermonSplashScreen.Builder();
    }

    @Override
    public SermonSplashFragment createView() {
        Bundle arg = new Bundle();
        // Passing the screen, together with its nextScreen, is how the presenter later learns
        // where to navigate.
        arg.putParcelable("screen", this);

        SermonSplashFragment fragment = new SermonSplashFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    public abstract static class Builder
            extends SplashScreenBuilder<Builder> {

    }
}
