package com.fenlanix.framework.screenbase.screen.detail;

import com.fenlanix.framework.core.screen.BaseScreenView;
import com.fenlanix.framework.core.screen.ScreenComponent;

/**
 * Base implementation of DetailMvp$View.
 *
 * @param <C> Screen component
 * @param <P> Screen presenter
 * @param <VM> View model
 */
public abstract class AbsDetailFragment<C extends ScreenComponent, P extends DetailMvp$Presenter, VM>
        extends BaseScreenView<C, P>
        implements DetailMvp$View<C, P, VM> {

    @Override
    public void onResume() {
        super.onResume();
        // Loading runs on every resume, so coming back to the screen shows any cached view model
        // at once and still subscribes for a result.
        presenter.loadViewModel();
    }

    @Override
    public void showError(Throwable e) {
        // Noop.
    }

    public void onLoadStarted() {
        // Noop.
    }
}
