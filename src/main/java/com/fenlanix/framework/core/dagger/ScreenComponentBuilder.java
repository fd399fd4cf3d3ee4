/*
 * Builds a screen component of type C through a single build method.
 */
package com.fenlanix.framework.core.dagger;

import com.fenlanix.framework.core.screen.ScreenComponent;

public interface ScreenComponentBuilder<C extends ScreenComponent, M> {
    C build();
}
