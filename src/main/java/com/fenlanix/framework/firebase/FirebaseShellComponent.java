package com.fenlanix.framework.firebase;

public interface FirebaseShellComponent {

    /**
     * Declares no methods. It only names a builder type.
     */
    interface Builder {
    }
}
