/*
 * Declares the presenter contract for the marker list, binding the generic endless-list presenter
 * to marker view models, MarkerList pages and a marker view.
 */
package com.pelmelio.ssca.module.sermon.screen.marker;

import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListMVP$Presenter;
import com.pelmelio.ssca.module.sermon.data.list.MarkerList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.MarkerSermonViewModel;

public interface SermonMarkerMvp$Presenter<V extends SermonMarkerMvp$View>
	extends EndlessListMVP$Presenter<V, MarkerSermonViewModel, MarkerList> {

}
