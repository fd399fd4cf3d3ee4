package com.fenlanix.framework.core.cache;

import android.content.Context;
import android.support.v4.content.Loader;

/**
 * The loader's result is a single DataCache, kept across deliveries until onReset() drops it.
 */
public class DataCacheLoader extends Loader<DataCache> {

    public DataCache cache;

    public DataCacheLoader(Context context) {
        super(context);
    }

    @Override
    public void onForceLoad() {
        // Create a new DataCache instance
        cache = new DataCache();
        // Deliver result; with no listener the new cache is not delivered, but it is kept for a
        // later onStartLoading().
        deliverResult(cache);
    }

    @Override
    public void onReset() {
        // Clear it and set reference to null
        if (cache != null) {
            cache.references.clear();
        }
        cache = null;
    }

    @Override
    public void onStartLoading() {
        // An existing cache is redelivered as it is, so its entries survive; only a missing cache
        // leads to onForceLoad().
        DataCache result = cache;
        if (result != null) {
            // If we currently have a result available, deliver it immediately.
            deliverResult(result);
        } else {
            // Otherwise, start a load.
            onForceLoad();
        }
    }
}
