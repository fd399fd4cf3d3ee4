/*
 * Dagger subcomponent for the settings screens; its Builder is looked up by class in the
 * fragment's createComponent and built with nothing set.
 */
package com.pelmelio.ssca.module.setting;

import com.fenlanix.framework.core.dagger.ScreenComponentBuilder;
import com.fenlanix.framework.core.screen.ScreenComponent;

import dagger.Subcomponent;

@Subcomponent()
public interface SettingScreenComponent extends ScreenComponent {

  @Subcomponent.Builder
  interface Builder extends ScreenComponentBuilder<SettingScreenComponent, Object> {
  }
}
