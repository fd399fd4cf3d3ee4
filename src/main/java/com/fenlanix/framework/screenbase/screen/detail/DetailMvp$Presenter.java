package com.fenlanix.framework.screenbase.screen.detail;

import com.fenlanix.framework.core.mvp.ScreenMvp$Presenter;

/**
 * Presenter contract for detail screens that load one view model of type VM.
 */
public interface DetailMvp$Presenter<V extends DetailMvp$View, VM>
        extends ScreenMvp$Presenter<V> {

    /**
     * Loads view model from cache. If the data not exists, new request has been sent for load
     * view model.
     */
    void loadViewModel();
}
