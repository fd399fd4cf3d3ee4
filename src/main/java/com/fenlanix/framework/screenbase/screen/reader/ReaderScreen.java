/*
 * Base for reader screens. setInitialOffset stores the character offset that AbsReaderFragment
 * reads from the extras to collapse the app bar and scroll the text, and the fragment resets it to
 * 0 after use.
 */
package com.fenlanix.framework.screenbase.screen.reader;

import com.fenlanix.framework.core.screen.ContentScreen;
import com.fenlanix.framework.core.screen.Screen;

public abstract class ReaderScreen<V extends ReaderMvp$View> extends ContentScreen<V> {

    private static final String KEY_INITIAL_OFFSET = "key.initial.offset";

    public static abstract class ReaderScreenBuilder<T extends ReaderScreenBuilder<T>> extends Screen.ScreenBuilder<T> {
    }

    public void setInitialOffset(int offset) {
        getExtras().putInt(KEY_INITIAL_OFFSET, offset);
    }

}
