/*
 * View contract for sermon search, binding the endless-list view to SermonScreenComponent for
 * injection, a SermonSearchMvp$Presenter, SermonViewModel items and SermonList as the list type.
 */
package com.pelmelio.ssca.module.sermon.screen.search;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListMVP$View;
import com.pelmelio.ssca.module.sermon.SermonScreenComponent;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;

public interface SermonSearchMvp$View<P extends SermonSearchMvp$Presenter>
        extends EndlessListMVP$View<SermonScreenComponent, P, SermonViewModel, SermonList> {
}
