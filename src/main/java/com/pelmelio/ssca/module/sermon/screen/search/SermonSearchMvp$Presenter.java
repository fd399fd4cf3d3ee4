/*
 * Presenter contract for sermon search, binding the endless-list presenter to a
 * SermonSearchMvp$View, SermonViewModel items and SermonList as the list type.
 */
package com.pelmelio.ssca.module.sermon.screen.search;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListMVP$Presenter;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;

public interface SermonSearchMvp$Presenter<V extends SermonSearchMvp$View>
        extends EndlessListMVP$Presenter<V, SermonViewModel, SermonList> {
}
