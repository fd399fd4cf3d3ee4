/*
 * Presenter contract for the web resource list that fixes the endless-list presenter to
 * WebResourceViewModel items and WebResourceList pages.
 */
package com.pelmelio.ssca.module.webresource.screen.web;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListMVP$Presenter;
import com.pelmelio.ssca.module.webresource.data.list.WebResourceList;
import com.pelmelio.ssca.module.webresource.data.viewmodel.WebResourceViewModel;

public interface WebResourceMvp$Presenter<V extends WebResourceMvp$View>
        extends EndlessListMVP$Presenter<V, WebResourceViewModel, WebResourceList> {
}
