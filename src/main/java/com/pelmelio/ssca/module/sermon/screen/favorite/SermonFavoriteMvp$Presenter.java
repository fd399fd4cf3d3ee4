/*
 * Narrows the endless-list presenter contract to SermonViewModel items and SermonList pages,
 * adding no methods.
 */
package com.pelmelio.ssca.module.sermon.screen.favorite;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListMVP$Presenter;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;

public interface SermonFavoriteMvp$Presenter<V extends SermonFavoriteMvp$View> extends
        EndlessListMVP$Presenter<V, SermonViewModel, SermonList> {
}
