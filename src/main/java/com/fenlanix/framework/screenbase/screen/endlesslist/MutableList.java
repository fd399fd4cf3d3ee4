package com.fenlanix.framework.screenbase.screen.endlesslist;

/**
 * Marks an endless list whose items the user can change.
 *
 * @param <T> The type of item
 */
public interface MutableList<T> {
}
