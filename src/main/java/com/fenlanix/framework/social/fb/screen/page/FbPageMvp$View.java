package com.fenlanix.framework.social.fb.screen.page;

import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListMVP$View;
import com.fenlanix.framework.social.fb.data.FbPageList;
import com.fenlanix.framework.social.fb.data.FbPageViewModel;

/**
 * View contract for page lists that adds a page id and a hook called when a load starts.
 */
public interface FbPageMvp$View<C extends ScreenComponent, P extends FbPageMvp$Presenter>
        extends EndlessListMVP$View<C, P, FbPageViewModel, FbPageList> {

    /**
     * The presenter uses this id for fetching and for fallback links.
     */
    String getPageId();

    /**
     * Called by the presenter before each load, ahead of super.loadData.
     */
    void onLoadStarted();
}
