/*
 * Base screen for sermon pagers; its builder passes its own concrete type T up to the pager screen
 * builder.
 */
package com.pelmelio.ssca.module.sermon.base;

import com.fenlanix.framework.screenbase.screen.pager.PagerScreen;

public abstract class SermonPagerScreen<V extends SermonPagerMvp$View>
        extends PagerScreen<V> {
    public static abstract class SermonPagerScreenBuilder<T extends SermonPagerScreenBuilder<T>> extends PagerScreen.PagerScreenBuilder<T> {
    }
}
