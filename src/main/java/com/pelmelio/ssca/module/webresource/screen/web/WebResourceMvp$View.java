/*
 * View contract for the web resource list that binds the endless-list view to
 * WebResourceScreenComponent, WebResourceViewModel items and WebResourceList pages;
 * WebResourceFragment implements it.
 */
package com.pelmelio.ssca.module.webresource.screen.web;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListMVP$View;
import com.pelmelio.ssca.module.webresource.WebResourceScreenComponent;
import com.pelmelio.ssca.module.webresource.data.list.WebResourceList;
import com.pelmelio.ssca.module.webresource.data.viewmodel.WebResourceViewModel;

public interface WebResourceMvp$View<P extends WebResourceMvp$Presenter>
        extends EndlessListMVP$View<WebResourceScreenComponent, P,
        WebResourceViewModel, WebResourceList> {
}
