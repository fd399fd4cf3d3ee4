package com.fenlanix.framework.screenbase.screen.detail;

import com.fenlanix.framework.core.screen.ContentScreen;
import com.fenlanix.framework.core.screen.Screen;

/**
 * Base class of detail screens.
 *
 * @param <V> View
 */
public abstract class DetailScreen<V extends DetailMvp$View>
        extends ContentScreen<V> {

    /**
     * Builder typed on itself so chained setters keep returning the concrete builder type.
     */
    public static abstract class DetailScreenBuilder<T extends DetailScreenBuilder<T>>
            extends Screen.ScreenBuilder<T> {

        // Noop.
    }
}
