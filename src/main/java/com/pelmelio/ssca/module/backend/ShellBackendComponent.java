package com.pelmelio.ssca.module.backend;

import com.fenlanix.framework.firebase.FirebaseShellComponent;

/**
 * Shell-level backend component; it hands out the Firebase shell component.
 */
public interface ShellBackendComponent {
  FirebaseShellComponent firebaseShellComponent();

  interface Builder {
    ShellBackendComponent build();
  }
}
