/*
 * Exposes a FirebaseCrashTree, and declares a Builder whose build() yields the component.
 */
package com.fenlanix.framework.firebase;

import com.fenlanix.framework.firebase.crash.FirebaseCrashTree;

public interface FirebaseAppComponent {

    FirebaseCrashTree crashTree();

    interface Builder {

        FirebaseAppComponent build();
    }
}
