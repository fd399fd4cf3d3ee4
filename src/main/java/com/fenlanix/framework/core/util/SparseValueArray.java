package com.fenlanix.framework.core.util;

import android.support.v4.util.SparseArrayCompat;

/**
 * A {@link SparseArrayCompat} mapping integer keys to values.
 */
public class SparseValueArray<E> extends SparseArrayCompat<E> {
    /**
     * Creates a new array containing no mappings.
     */
    public SparseValueArray() {
        super();
    }

    /**
     * Creates a new array containing no mappings.
     *
     * @param initialCapacity The number of elements that this
     *                        will be able to store without having to reallocate.
     */
    public SparseValueArray(int initialCapacity) {
        // The capacity is only a starting size. The array still grows once more keys are put.
        super(initialCapacity);
    }
}
