/*
 * Contract for containers that draw shell decorations: they expose layout and menu controllers and
 * build decor widgets from a ShellDecorConfig and screen arguments. ContainerCoordinator replaces
 * any container that does not implement this when a non-initializer screen arrives.
 */
package com.fenlanix.framework.core.container;

import android.os.Bundle;

public interface DecoredContainer {

    LayoutController getLayoutController();
    MenuController getMenuController();

    ShellDecorWidgetsProvider createDecorWidgets(ShellDecorConfig config, Bundle screenArgs);

    interface OverlayController {
    }

    interface AdsController {
    }

    interface FabController {
    }

    interface HeroController {
    }

    interface TabController {
    }

    interface TitleController {
    }

    interface AppBarController {
    }

    interface DrawerController {
    }

    interface MenuController {
    }

    /**
     * The only controller here that declares its own method, adding showLoading to the
     * LceContainer calls.
     */
    interface LayoutController extends LceContainer  {
        void showLoading();
    }

}
