package com.fenlanix.framework.core.mvp;

/**
 * Adds no members; it only narrows the view type to a screen view.
 */
public interface ScreenMvp$Presenter<V extends ScreenMvp$View> extends Mvp$Presenter<V> {
}
