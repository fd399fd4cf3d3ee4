/*
 * View contract for the premium unlocker screen, adding one callback, which the buy-button handler
 * calls through presenter.getView() when billing cannot be used.
 */
package com.fenlanix.framework.screenbase.screen.unlocker;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.core.screen.ScreenComponent;

//================================================================================
//  View
//================================================================================

public interface PremiumUnlockerMvp$View<C extends ScreenComponent, P extends PremiumUnlockerMvp$Presenter> extends ScreenMvp$View<C, P> {
    void showBillingUnavailableDialog();
}
