/*
 * Narrows the endless-list view contract to the sermon screen component, SermonViewModel items and
 * SermonList pages, adding no methods.
 */
package com.pelmelio.ssca.module.sermon.screen.favorite;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListMVP$View;
import com.pelmelio.ssca.module.sermon.SermonScreenComponent;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;

public interface SermonFavoriteMvp$View<P extends SermonFavoriteMvp$Presenter> extends
        EndlessListMVP$View<SermonScreenComponent, P, SermonViewModel, SermonList> {
}
