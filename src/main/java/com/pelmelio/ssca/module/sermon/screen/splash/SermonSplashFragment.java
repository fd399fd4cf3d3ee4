/*
 * Splash fragment for the sermon module. It builds its component from the host's
 * SermonScreenComponent builder, takes its Screen from the "screen" argument in onCreate, and
 * pulls its presenter from that component's splash presenter provider.
 * SermonSplashScreen.createView supplies the argument, and the presenter later casts screen to
 * read nextScreen.
 */
package com.pelmelio.ssca.module.sermon.screen.splash;

import android.os.Bundle;

import com.fenlanix.framework.core.dagger.HasScreenSubcomponentBuilders;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.screenbase.screen.splash.AbsSplashFragment;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.sermon.SermonScreenComponent;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

@FragmentWithArgs
public class SermonSplashFragment extends AbsSplashFragment {

    @Override
    public ScreenComponent createComponent(HasScreenSubcomponentBuilders builder) {
        // Looks up the builder registered for SermonScreenComponent and builds a component from
        // it; both casts require the host to return that builder type.
        return (SermonScreenComponent) ((SermonScreenComponent.Builder) builder.getScreenComponentBuilder(SermonScreenComponent.class))
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Fails immediately when the fragment was created without arguments, instead of leaving
        // screen unset for the presenter to use later.
        if (args == null) {
            throw new IllegalStateException(
                    "No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("screen")) {
            throw new IllegalStateException("required argument screen is not set");
        }
        // This is the screen that createView put in, so for a fragment made there it is the splash
        // screen carrying nextScreen.
        screen = (Screen) args.getParcelable("screen");
    }

    @Override
    public void injectComponent(ScreenComponent component) {
        // Field injection from the screen component and its parent component
        DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl componentImpl =
                (DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl) component;
        // The cast ties injection to the app's concrete component class, and each call takes a
        // presenter from its splashPresenterProvider.
        presenter = componentImpl.splashPresenterProvider.get();
    }
}
