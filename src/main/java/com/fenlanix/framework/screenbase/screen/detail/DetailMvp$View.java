/*
 * Contract for a detail view: display a loaded view model, or show the error from a failed load.
 */
package com.fenlanix.framework.screenbase.screen.detail;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.core.screen.ScreenComponent;

public interface DetailMvp$View<C extends ScreenComponent, P extends DetailMvp$Presenter, VM>
        extends ScreenMvp$View<C, P> {

    void showViewModel(VM viewModel);

    void showError(Throwable throwable);
}
