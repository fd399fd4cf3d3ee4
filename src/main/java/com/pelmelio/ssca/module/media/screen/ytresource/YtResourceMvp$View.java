/*
 * Narrows the generic endless-list view contract to the media screen component and to YtResource
 * view models and lists, paired with a presenter of the matching YtResourceMvp$Presenter type. It
 * declares nothing else.
 */
package com.pelmelio.ssca.module.media.screen.ytresource;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListMVP$View;
import com.pelmelio.ssca.module.media.MediaScreenComponent;
import com.pelmelio.ssca.module.media.data.list.YtResourceList;
import com.pelmelio.ssca.module.media.data.viewmodel.YtResourceViewModel;

public interface YtResourceMvp$View<P extends YtResourceMvp$Presenter>
    extends EndlessListMVP$View<MediaScreenComponent, P, YtResourceViewModel, YtResourceList> {
}
