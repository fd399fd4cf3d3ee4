package com.fenlanix.framework.social.fb.screen.page;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListMVP$Presenter;
import com.fenlanix.framework.social.fb.data.FbPageList;
import com.fenlanix.framework.social.fb.data.FbPageViewModel;

/**
 * Presenter contract that fixes the endless-list presenter to page view models and page lists,
 * adding no methods.
 */
public interface FbPageMvp$Presenter<V extends FbPageMvp$View>
        extends EndlessListMVP$Presenter<V, FbPageViewModel, FbPageList> {
}
