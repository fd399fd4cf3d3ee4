package com.fenlanix.framework.core.dagger;

import com.fenlanix.framework.core.screen.ScreenComponent;

/**
 * Hands out a new screen component builder for a screen component class.
 */
public interface HasScreenSubcomponentBuilders {
    ScreenComponentBuilder getScreenComponentBuilder(Class<? extends ScreenComponent> componentClass);
}
