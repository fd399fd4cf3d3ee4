/*
 * Declares the view contract for the marker list, fixing the endless-list view types to the sermon
 * screen component, marker view models and MarkerList, paired with a marker presenter.
 */
package com.pelmelio.ssca.module.sermon.screen.marker;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListMVP$View;
import com.pelmelio.ssca.module.sermon.SermonScreenComponent;
import com.pelmelio.ssca.module.sermon.data.list.MarkerList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.MarkerSermonViewModel;

public interface SermonMarkerMvp$View<P extends SermonMarkerMvp$Presenter> extends EndlessListMVP$View<SermonScreenComponent, P, MarkerSermonViewModel, MarkerList> {

}
