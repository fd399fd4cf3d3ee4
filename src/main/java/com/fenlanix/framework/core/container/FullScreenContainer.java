/*
 * Undecorated container that ContainerCoordinator picks for initializer screens. Its fragment host
 * id matches the base class default.
 */
package com.fenlanix.framework.core.container;

import com.fenlanix.framework.core.R;

@SuppressWarnings("unused") public class FullScreenContainer extends ScreenContainer{

    @Override
    public int getLayoutId() {
        return R.layout.screencontainer_fullscreen;
    }

    @Override
    public int getContainerId() {
        return R.id.screen_container;
    }
}
