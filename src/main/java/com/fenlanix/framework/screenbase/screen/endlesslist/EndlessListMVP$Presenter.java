/*
 * Presenter contract for endless-list screens: loading data, handling item clicks, and
 * transforming a fetched list through process.
 */
package com.fenlanix.framework.screenbase.screen.endlesslist;

import com.fenlanix.framework.core.mvp.ScreenMvp$Presenter;

public interface EndlessListMVP$Presenter<V extends EndlessListMVP$View, E, L extends EndlessList<E>>
        extends ScreenMvp$Presenter<V> {
    void loadData();

    void onItemClick(int position, E item);

    L process(L items);
}
