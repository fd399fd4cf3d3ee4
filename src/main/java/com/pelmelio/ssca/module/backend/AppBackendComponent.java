package com.pelmelio.ssca.module.backend;

import com.fenlanix.framework.firebase.FirebaseAppComponent;

/**
 * App-wide backend component; it hands out the Firebase app component.
 */
public interface AppBackendComponent {
  FirebaseAppComponent firebaseAppComponent();

  interface Builder {
    AppBackendComponent build();
  }
}
