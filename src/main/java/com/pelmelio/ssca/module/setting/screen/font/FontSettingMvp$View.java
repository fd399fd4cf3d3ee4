/*
 * View contract of the font settings screen, tying the settings view to SettingScreenComponent and
 * a font presenter; it declares no methods of its own.
 */
package com.pelmelio.ssca.module.setting.screen.font;

import com.fenlanix.framework.screenbase.screen.setting.SettingMvp$View;
import com.pelmelio.ssca.module.setting.SettingScreenComponent;

public interface FontSettingMvp$View<P extends FontSettingMvp$Presenter> extends SettingMvp$View<SettingScreenComponent, P> {
}
