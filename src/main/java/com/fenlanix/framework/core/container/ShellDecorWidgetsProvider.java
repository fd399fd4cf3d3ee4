/*
 * Gives access to the views a decorated container built: the app bar and drawer around the
 * fragment, the FAB, hero and bottom views, and the layout that hosts the FAB sheet.
 */
package com.fenlanix.framework.core.container;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.fenlanix.framework.core.ui.FabSheetContainerLayout;

public interface ShellDecorWidgetsProvider {
    //---------------
    // Fragment container
    //---------------
    AppBarLayout getAppBarLayout();
    DrawerLayout getDrawerLayout();

    //---------------
    // Fragment content
    //---------------
    View getFabView();
    View getHeroView();
    View getBottomView();
    //---------------
    // Special cases
    //---------------
    FabSheetContainerLayout getFabSheetContainer();
}
