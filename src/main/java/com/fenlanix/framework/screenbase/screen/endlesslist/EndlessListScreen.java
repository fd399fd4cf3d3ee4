/*
 * Base content screen for endless lists that reads the list's initial position from the screen's
 * extras under KEY_INITIAL_POSITION, and provides a self-typed builder base for subclasses.
 */
package com.fenlanix.framework.screenbase.screen.endlesslist;

import com.fenlanix.framework.core.screen.ContentScreen;
import com.fenlanix.framework.core.screen.Screen;

abstract public class EndlessListScreen<V extends EndlessListMVP$View> extends ContentScreen<V> {
    protected static final String KEY_INITIAL_POSITION = "key.initial.position";

    public int getInitialPosition() {
        return getExtras().getInt(KEY_INITIAL_POSITION);
    }

    public static abstract class EndlessListScreenBuilder<T extends EndlessListScreenBuilder<T>> extends Screen.ScreenBuilder<T> {

    }
}
