package com.fenlanix.framework.screenbase.screen.setting;

import com.fenlanix.framework.core.mvp.ScreenMvp$Presenter;

/**
 * Presenter contract for setting screens.
 */
public interface SettingMvp$Presenter<V extends SettingMvp$View> extends ScreenMvp$Presenter<V> {

    /**
     * Opens a setting screen showing the nested preference screen keyed preferenceRoot.
     */
    void showSettingScreen(CharSequence title, String preferenceRoot);
}
