/*
 * Screen component for the media screen, built by a builder that takes a MediaScreenModule.
 */
package com.pelmelio.ssca.module.media;

import com.fenlanix.framework.core.dagger.ScreenComponentBuilder;
import com.fenlanix.framework.core.screen.ScreenComponent;

public interface MediaScreenComponent extends ScreenComponent {

  interface Builder extends ScreenComponentBuilder<MediaScreenComponent, MediaScreenModule> {

  }
}
