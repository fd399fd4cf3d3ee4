/*
 * View contract for endless-list screens, through which a presenter shows a loaded list, reports
 * an error, or displays a loading state.
 */
package com.fenlanix.framework.screenbase.screen.endlesslist;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.core.screen.ScreenComponent;

public interface EndlessListMVP$View<C extends ScreenComponent, P extends EndlessListMVP$Presenter, E, L extends EndlessList<E>>
        extends ScreenMvp$View <C, P> {
    void showList(L list);

    void showError(Throwable e);

    void showLoading();
}
