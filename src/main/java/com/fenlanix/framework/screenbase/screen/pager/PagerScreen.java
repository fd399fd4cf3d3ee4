/*
 * Base type for screens shown by a pager view; AbsPagerFragment casts its screen to this type to
 * reach the extras that carry the initial page.
 */
package com.fenlanix.framework.screenbase.screen.pager;

import com.fenlanix.framework.core.screen.ContentScreen;
import com.fenlanix.framework.core.screen.Screen;

public abstract class PagerScreen<V extends PagerMvp$View> extends ContentScreen<V> {

    public static abstract class PagerScreenBuilder<T extends PagerScreenBuilder<T>> extends Screen.ScreenBuilder<T> {

    }

}
