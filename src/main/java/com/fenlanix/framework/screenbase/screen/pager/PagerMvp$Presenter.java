package com.fenlanix.framework.screenbase.screen.pager;

import com.fenlanix.framework.core.mvp.ScreenMvp$Presenter;

/**
 * Presenter contract for pager screens. It adds nothing to ScreenMvp$Presenter.
 */
public interface PagerMvp$Presenter<V extends PagerMvp$View> extends ScreenMvp$Presenter<V> {
}
