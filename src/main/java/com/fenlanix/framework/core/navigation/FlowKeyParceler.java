/*
 * Hands flow keys back and forth as Parcelables by casting, with no copying or conversion.
 */
package com.fenlanix.framework.core.navigation;

import android.os.Parcelable;

import flow.KeyParceler;

public class FlowKeyParceler implements KeyParceler {

    public FlowKeyParceler() {

    }

    @Override
    public Parcelable toParcelable(Object key) {
        // A key that does not implement Parcelable makes this cast throw ClassCastException.
        return (Parcelable) key;
    }

    @Override
    public Object toKey(Parcelable key) {
        return key;
    }
}
