package com.pelmelio.ssca.module.setting.screen.main;

import com.fenlanix.framework.screenbase.screen.setting.SettingMvp$View;
import com.pelmelio.ssca.module.setting.SettingScreenComponent;

/**
 * Main Setting Fragment Interface
 */
public interface MainSettingMvp$View<P extends MainSettingMvp$Presenter> extends SettingMvp$View<SettingScreenComponent, P> {
}
