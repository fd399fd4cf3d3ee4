package com.fenlanix.framework.screenbase.screen.splash;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.core.screen.ScreenComponent;

/**
 * View contract for splash screens. It adds nothing to ScreenMvp$View.
 */
public interface SplashMvp$View<C extends ScreenComponent, P extends SplashMvp$Presenter> extends ScreenMvp$View<C, P> {
}
