/*
 * Maps string ids to soft references, so the garbage collector may reclaim cached values; get and
 * remove both return null for an unknown id or an already cleared reference.
 */
package com.fenlanix.framework.core.cache;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class DataCache {

    public final Map<String, SoftReference<?>> references;

    public DataCache() {
        references = new HashMap<>();
    }

    public <T> T get(String id) {
        SoftReference<T> ref = (SoftReference<T>) references.get(id);
        return ref != null ? ref.get() : null;
    }

    public <T> T remove(String id) {
        SoftReference<T> ref = (SoftReference<T>) references.remove(id);
        return ref != null ? ref.get() : null;
    }
}
