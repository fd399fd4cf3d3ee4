/*
 * Dagger screen component for sermon screens, whose Builder is typed on this component and Object.
 */
package com.pelmelio.ssca.module.sermon;

import com.fenlanix.framework.core.dagger.ScreenComponentBuilder;
import com.fenlanix.framework.core.screen.ScreenComponent;

// Component for a Sermon Screen
public interface SermonScreenComponent extends ScreenComponent {

  interface Builder extends ScreenComponentBuilder<SermonScreenComponent, Object> {

  }
}
