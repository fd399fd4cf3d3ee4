/*
 * Presenter for the premium unlocker screen, filled in by PremiumUnlockerPresenter_Factory with a
 * navigator, billing and analytics. It reads the premium product's listing from billing and, given
 * the current purchases, opens the locked screen once its feature has been bought.
 */
package com.pelmelio.ssca.module.unlocker.screen.premium;

import android.text.TextUtils;

import com.anjlab.android.iab.v3.SkuDetails;
import com.fenlanix.framework.core.backend.AnalyticsManager;
import com.fenlanix.framework.core.billing.BillingManager;
import com.fenlanix.framework.core.screen.BaseScreenPresenter;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.screenbase.screen.unlocker.PremiumUnlockerMvp$Presenter;

import java.util.List;

public class PremiumUnlockerPresenter
        extends BaseScreenPresenter
        implements PremiumUnlockerMvp$Presenter {

    public BillingManager billingManager;
    public AnalyticsManager analyticsManager2;

    //region Premium
    public final SkuDetails getPremiumSkuDetails() {
        // Returns null when no billing manager has been injected; otherwise it asks the billing
        // processor for the listing of the "sku.premium" product.
        return billingManager == null ? null : billingManager.billingProcessor.getPurchaseListingDetails("sku.premium");
    }

    /**
     * Does nothing unless the unlock rule matches, so the user stays on the unlocker; for example,
     * a screen named "feature.x" opens only if "feature.x" is in currentPurchases. Both arguments
     * must be non-null.
     */
    public void redirectIfLocked(Screen screen, List<String> currentPurchases) {
        String screenName = screen.getName();
        // An unnamed screen is unlocked by the premium feature
        if (currentPurchases.contains(screenName) ||
                (TextUtils.isEmpty(screenName) && currentPurchases.contains("feature.premium"))) {
            navigator.showScreen(screen);
        }
    }
    //endregion
}
