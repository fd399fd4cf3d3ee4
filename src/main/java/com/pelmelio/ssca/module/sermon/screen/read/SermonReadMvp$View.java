/*
 * Narrows the generic reader view contract to the sermon screen component and SermonViewModel;
 * SermonReadFragment implements it.
 */
package com.pelmelio.ssca.module.sermon.screen.read;

import com.fenlanix.framework.screenbase.screen.reader.ReaderMvp$View;
import com.pelmelio.ssca.module.sermon.SermonScreenComponent;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;

public interface SermonReadMvp$View<P extends SermonReadMvp$Presenter>
        extends ReaderMvp$View<SermonScreenComponent, P, SermonViewModel> {

}
