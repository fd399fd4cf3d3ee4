package com.fenlanix.framework.screenbase.screen.setting;

import com.fenlanix.framework.core.screen.BaseScreenPresenter;

/**
 * Base presenter of setting screens.
 */
public abstract class AbsSettingPresenter<V extends SettingMvp$View> extends BaseScreenPresenter<V>
        implements SettingMvp$Presenter<V> {
}
