package com.fenlanix.framework.core.screen;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;

/**
 * A screen that initialises the app before the content screens; it is shown in a full screen
 * container.
 */
public abstract class InitializerScreen<V extends ScreenMvp$View> extends ContentScreen<V> {

}
