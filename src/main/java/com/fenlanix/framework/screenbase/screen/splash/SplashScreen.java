/*
 * Abstract splash screen type built on InitializerScreen, with an empty builder that passes its
 * own concrete type T up to Screen.ScreenBuilder for subclasses to extend.
 */
package com.fenlanix.framework.screenbase.screen.splash;

import com.fenlanix.framework.core.screen.InitializerScreen;
import com.fenlanix.framework.core.screen.Screen;

public abstract class SplashScreen<V extends SplashMvp$View> extends InitializerScreen<V> {

    //================================================================================
    //  Builder
    //================================================================================

    public static abstract class SplashScreenBuilder<T extends SplashScreenBuilder<T>> extends Screen.ScreenBuilder<T> {

    }
}
