package com.fenlanix.framework.screenbase.screen.setting;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.core.screen.ScreenComponent;

/**
 * View contract for setting screens. It adds nothing to ScreenMvp$View.
 */
public interface SettingMvp$View<C extends ScreenComponent, P extends SettingMvp$Presenter> extends ScreenMvp$View<C, P> {
}
