/*
 * Marker presenter contract for splash screens that adds nothing to the base screen presenter.
 */
package com.fenlanix.framework.screenbase.screen.splash;

import com.fenlanix.framework.core.mvp.ScreenMvp$Presenter;
import com.fenlanix.framework.core.mvp.ScreenMvp$View;

public interface SplashMvp$Presenter<V extends ScreenMvp$View> extends ScreenMvp$Presenter<V> {
}
