package com.fenlanix.framework.core.mvp;

/**
 * Adds no members; it only narrows the view type to a shell view.
 */
public interface ShellMvp$Presenter<V extends ShellMvp$View> extends Mvp$Presenter<V> {
}
