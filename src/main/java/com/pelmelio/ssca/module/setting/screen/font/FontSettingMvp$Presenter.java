/*
 * Presenter contract of the font settings screen; it adds nothing to the settings presenter
 * contract and only narrows the view type.
 */
package com.pelmelio.ssca.module.setting.screen.font;

import com.fenlanix.framework.screenbase.screen.setting.SettingMvp$Presenter;

public interface FontSettingMvp$Presenter<V extends FontSettingMvp$View> extends SettingMvp$Presenter<V> {
}
