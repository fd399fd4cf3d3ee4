/*
 * Narrows the generic reader presenter contract to sermon view models, for any view implementing
 * SermonReadMvp$View.
 */
package com.pelmelio.ssca.module.sermon.screen.read;

import com.fenlanix.framework.screenbase.screen.reader.ReaderMvp$Presenter;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;

public interface SermonReadMvp$Presenter<V extends SermonReadMvp$View>
        extends ReaderMvp$Presenter<V, SermonViewModel> {

}
