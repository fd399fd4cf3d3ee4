/*
 * Base for settings screens; its builder must accept a preference root key, and AbsSettingFragment
 * reads getPreferenceRoot to choose where the preference list starts.
 */
package com.fenlanix.framework.screenbase.screen.setting;

import com.fenlanix.framework.core.screen.ContentScreen;
import com.fenlanix.framework.core.screen.Screen;

public abstract class SettingScreen<V extends SettingMvp$View> extends ContentScreen<V> {

    public static abstract class SettingScreenBuilder<T extends SettingScreenBuilder<T>> extends Screen.ScreenBuilder<T> {

        public abstract T setPreferenceRoot(String preferenceRoot);

    }

    public abstract String getPreferenceRoot();

}
