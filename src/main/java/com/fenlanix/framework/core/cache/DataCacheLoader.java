package com.fenlanix.framework.core.cache;

import android.content.Context;
import android.support.v4.app.LoaderManagerImpl;
import android.support.v4.content.Loader;

/**
 * The loader's result is a single DataCache, kept across deliveries until c() drops it.
 */
public class DataCacheLoader extends Loader<DataCache> {

    public DataCache cache;

    public DataCacheLoader(Context context) {
        super(context);
    }

    @Override
    public void b() {
        // Create a new DataCache instance
        cache = new DataCache();
        // Deliver result
        DataCache result = cache;
        Loader.OnLoadCompleteListener<DataCache> listener = this.b;
        // With no listener the new cache is not delivered, but it is kept for a later d().
        if (listener != null) {
            ((LoaderManagerImpl.LoaderInfo) listener).onLoadComplete(this, result);
        }
    }

    @Override
    public void c() {
        // Clear it and set reference to null
        cache.references.clear();
        cache = null;
    }

    @Override
    public void d() {
        // An existing cache is redelivered as it is, so its entries survive; only a missing cache
        // leads to b().
        DataCache result = cache;
        if (result != null) {
            // If we currently have a result available, deliver it immediately.
            Loader.OnLoadCompleteListener<DataCache> listener = this.b;
            if (listener != null) {
                ((LoaderManagerImpl.LoaderInfo) listener).onLoadComplete(this, result);
            }
        } else {
            // Otherwise, start a load.
            b();
        }
    }
}
