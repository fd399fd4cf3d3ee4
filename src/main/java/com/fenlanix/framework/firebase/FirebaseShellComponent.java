/*
 * Declares an empty component whose nested Builder only builds it.
 */
package com.fenlanix.framework.firebase;

public interface FirebaseShellComponent {

    interface Builder {
        FirebaseShellComponent build();
    }
}
