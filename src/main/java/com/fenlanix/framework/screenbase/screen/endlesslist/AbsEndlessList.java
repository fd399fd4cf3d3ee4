package com.fenlanix.framework.screenbase.screen.endlesslist;

import java.util.Collections;
import java.util.List;

/**
 * Abstract EndlessList implementaion. Helps to lazy items loading in the class.
 *
 * @param <T> The type of item
 */
public abstract class AbsEndlessList<T> implements EndlessList<T> {

    /**
     * Null until the first getItems call, then an unmodifiable view of the loaded list.
     */
    public List<T> items;

    /**
     * Returns next page token or null
     *
     * @return next page token
     */
    public abstract Object getNextPageToken();

    /**
     * Loads items for the page.
     *
     * @return List<T> items
     */
    public abstract List<T> loadItems();

    public List<T> getItems() {
        // A null result from loadItems is not kept, so the next call loads again.
        if (this.items == null) {
            List<T> items = this.loadItems();
            this.items = items != null ? Collections.unmodifiableList(items) : null;
        }
        return this.items;
    }

    @Override
    public T getItem(int n) {
        List<T> items = getItems();
        // A missing list gives null instead of throwing, but an index out of range still throws
        // from List.get.
        return items != null ? items.get(n) : null;
    }

    @Override
    public int size() {
        List<T> items = getItems();
        return items != null ? items.size() : 0;
    }

    @Override
    public boolean hasMore() {
        // A null token means the last page has been loaded.
        return getNextPageToken() != null;
    }

    /**
     * Base builder abstract class for AbsEndlessList.
     *
     * @param <T> Type of item
     * @param <B> Builder type
     */
    public static abstract  class AbsEndlessListBuilder<T, B extends AbsEndlessListBuilder<T,B>> {

        /**
         * Set the list of items.
         * @param items list of items
         * @return Builder<T>
         */
        public abstract B setItems(List<T> items);
    }

}
