package com.fenlanix.framework.core.navigation;

import android.os.Parcelable;

public class FlowKeyParceler {

    public FlowKeyParceler() {

    }

    /**
     * Every flow key must implement Parcelable, or this cast throws ClassCastException.
     */
    public Parcelable toParcelable(Object key) {
        return (Parcelable) key;
    }

    public Object fromParcelable(Parcelable key) {
        return key;
    }
}
