package com.pelmelio.ssca.module.sermon;

import com.fenlanix.framework.core.backend.AnalyticsManager;

/**
 * Shell-level sermon component; it hands out the shell's analytics manager.
 */
public interface SermonShellComponent {

  AnalyticsManager getAnalyticsManager();

  interface Builder {

    SermonShellComponent build();
  }
}
