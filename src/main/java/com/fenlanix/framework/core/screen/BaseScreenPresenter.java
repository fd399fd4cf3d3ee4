/*
 * Screen presenter base that records analytics for each attached view's screen, then hands the
 * view to BaseMvpPresenter.
 */
package com.fenlanix.framework.core.screen;

import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.mvp.BaseMvpPresenter;
import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.core.mvp.ScreenMvp$Presenter;
import com.fenlanix.framework.core.navigation.Navigator;
import com.fenlanix.framework.firebase.analytics.FirebaseAnalyticsManager;

import lombok.Getter;

public abstract class BaseScreenPresenter<V extends ScreenMvp$View> extends BaseMvpPresenter<V> implements ScreenMvp$Presenter<V> {

    public AnalyticsManager analyticsManager;

    @Getter public Navigator navigator;

    /**
     * analyticsManager must be a FirebaseAnalyticsManager or the cast throws; checkout screens are
     * logged twice, once as a selection and once as a checkout entry, before the view is passed to
     * super.
     */
    @Override
    public void attachView(V view) {
        Screen screen = view.getScreen();

        ((FirebaseAnalyticsManager) analyticsManager).logScreenSelected(screen);

        // If is a checkout screen, track it separately
        if (screen instanceof CheckoutScreen) {
            final CheckoutScreen checkoutScreen = (CheckoutScreen) screen;
            ((FirebaseAnalyticsManager) analyticsManager).logEnterCheckoutScreen(checkoutScreen);
        }

        super.attachView(view);
    }


}
