package com.fenlanix.framework.core.shell;

/**
 * Component of one shell; it injects the shell view it was built for.
 *
 * @param <T> the shell view type
 */
public interface ShellComponent<T> {
    void inject(T shellView);
}
