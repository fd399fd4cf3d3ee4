package com.fenlanix.framework.screenbase.screen.pager;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.core.screen.ScreenComponent;

/**
 * View contract for pager screens. It adds nothing to ScreenMvp$View.
 */
public interface PagerMvp$View<C extends ScreenComponent, P extends PagerMvp$Presenter> extends ScreenMvp$View<C, P> {
}
