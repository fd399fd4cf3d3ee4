/*
 * Abstract endless-list screen for a Facebook page. Its self-typed builder adds setPageId, so
 * chained calls keep returning the concrete builder type.
 */
package com.fenlanix.framework.social.fb.screen.page;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListScreen;

public abstract class AbsFbPageScreen<V extends FbPageMvp$View>
        extends EndlessListScreen<V> {

    public abstract static class AbsFbPageScreenBuilder<T extends AbsFbPageScreenBuilder<T>>
            extends EndlessListScreen.EndlessListScreenBuilder<T> {

        public abstract T setPageId(String pageId);
    }

}
