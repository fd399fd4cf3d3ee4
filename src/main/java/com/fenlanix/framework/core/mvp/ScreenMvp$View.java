/*
 * Extends the base view contract for screens, adding the screen key, the shell view, a typed
 * component, ads configuration and the Fragment hosting the screen.
 */
package com.fenlanix.framework.core.mvp;

import android.support.v4.app.Fragment;

import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.core.screen.ScreenAdsConfig;
import com.fenlanix.framework.core.screen.ScreenComponent;

public interface ScreenMvp$View<C extends ScreenComponent, P extends ScreenMvp$Presenter> extends Mvp$View<P> {

    Screen getScreen();

    ShellMvp.View getShellView();

    C getComponent();

    ScreenAdsConfig getAdsConfig();

    Fragment getFragment();
}
