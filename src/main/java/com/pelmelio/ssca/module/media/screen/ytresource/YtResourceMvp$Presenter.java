/*
 * Narrows the generic endless-list presenter contract to YtResource view models and lists, paired
 * with a view of the matching YtResourceMvp$View type. It adds no methods of its own.
 */
package com.pelmelio.ssca.module.media.screen.ytresource;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListMVP$Presenter;
import com.pelmelio.ssca.module.media.data.list.YtResourceList;
import com.pelmelio.ssca.module.media.data.viewmodel.YtResourceViewModel;

public interface YtResourceMvp$Presenter<V extends YtResourceMvp$View>
    extends EndlessListMVP$Presenter<V, YtResourceViewModel, YtResourceList> {

}
