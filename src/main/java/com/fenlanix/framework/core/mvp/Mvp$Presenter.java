package com.fenlanix.framework.core.mvp;

/**
 * A presenter is attached to one view at a time.
 */
public interface Mvp$Presenter<V extends Mvp$View> {
    void attachView(V view);

    void detachView();
}
