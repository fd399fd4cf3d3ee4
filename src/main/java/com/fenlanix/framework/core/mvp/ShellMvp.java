/*
 * Declares the contract between a shell view and its presenter. The view hands out the activity,
 * application, navigator, shell controller, root layout and banner ads provider, and it shows
 * screen containers, applies decor configs and runs screen transitions; the presenter type only
 * ties itself to such a view.
 */
package com.fenlanix.framework.core.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.fenlanix.framework.core.ads.BannerAdsProvider;
import com.fenlanix.framework.core.app.AfxBaseApplication;
import com.fenlanix.framework.core.container.ScreenContainer;
import com.fenlanix.framework.core.container.ShellDecorConfig;
import com.fenlanix.framework.core.navigation.Navigator;
import com.fenlanix.framework.core.screen.ContentScreen;
import com.fenlanix.framework.core.shell.ShellComponent;
import com.fenlanix.framework.core.shell.ShellController;
import com.fenlanix.framework.core.ui.ShellRootLayout;

import flow.Direction;
import flow.State;

/**
 * Shell view and presenter types.
 */
public interface ShellMvp {

    interface View<C extends ShellComponent, P extends Presenter> extends Mvp$View<P> {

        ShellController getShellController();

        AppCompatActivity getActivity();

        AfxBaseApplication getBaseApplication();

        Navigator getNavigator();

        void showScreenContainer(ScreenContainer screenContainer);

        /**
         * lastState is nullable, so implementations must also apply the decor config without saved
         * state.
         */
        void setDecorConfig(ShellDecorConfig.Callback callback, @Nullable Bundle lastState);

        ShellRootLayout getRootLayout();

        BannerAdsProvider getBannerAdsProvider();

        /**
         * The outgoing screen and its state are nullable, so implementations must handle a
         * transition with nothing to leave.
         */
        void transitionScreens(
                ContentScreen toScreen,
                State toState,
                @Nullable ContentScreen fromScreen,
                @Nullable State fromState,
                Direction direction
        );
    }

    /**
     * Adds no members beyond Mvp$Presenter; it only bounds the view type to a shell view.
     */
    interface Presenter<V extends View> extends Mvp$Presenter<V> {
    }
}
