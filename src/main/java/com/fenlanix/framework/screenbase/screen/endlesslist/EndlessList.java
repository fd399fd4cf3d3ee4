package com.fenlanix.framework.screenbase.screen.endlesslist;

/**
 * A page-by-page loaded list: the items loaded so far and whether another page can be fetched.
 *
 * @param <T> The type of item
 */
public interface EndlessList<T> {

    T getItem(int position);

    int size();

    boolean hasMore();
}
