/*
 * Marks presenters for the main settings screen and restricts them to views of the main settings
 * type.
 */
package com.pelmelio.ssca.module.setting.screen.main;

import com.fenlanix.framework.screenbase.screen.setting.SettingMvp$Presenter;

public interface MainSettingMvp$Presenter<V extends MainSettingMvp$View> extends SettingMvp$Presenter<V> {
}
