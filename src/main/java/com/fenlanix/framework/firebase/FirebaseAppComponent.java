package com.fenlanix.framework.firebase;

public interface FirebaseAppComponent {

    /**
     * Declares no methods. It only names a builder type.
     */
    interface Builder {

    }
}
