package com.fenlanix.framework.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.fenlanix.framework.core.app.AfxBaseApplication;
import com.fenlanix.framework.core.app.AppFeatures;
import com.fenlanix.framework.core.billing.AutoValue_BillingManager_ProductPurchasedEvent;
import com.fenlanix.framework.core.billing.AutoValue_BillingManager_PurchaseHistoryRestoredEvent;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's feature locks as the billing events posted by BillingManager change them.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureLockTest {

    static final String PREMIUM_SKU = "sku.premium";

    @Test
    public void premiumIsLockedUntilPurchasedAndLockedAgainAfterRefund() {
        AppFeatures features = ((AfxBaseApplication) RuntimeEnvironment.getApplication()).getFeatures();
        // No purchase: the premium screens and the ad-free mode stay locked.
        assertTrue(features.isLocked("feature.premium"));
        assertTrue(features.isLocked("feature.no_ads"));

        EventBus.getDefault().post(purchase(0));
        assertFalse(features.isLocked("feature.premium"));
        assertFalse(features.isLocked("feature.no_ads"));

        // Refunded (purchase state 2): locked again.
        EventBus.getDefault().post(purchase(2));
        assertTrue(features.isLocked("feature.premium"));
        assertTrue(features.isLocked("feature.no_ads"));
    }

    @Test
    public void restoredHistoryUnlocksOnceSoACancelLocksAgain() {
        AppFeatures features = ((AfxBaseApplication) RuntimeEnvironment.getApplication()).getFeatures();
        EventBus.getDefault().post(purchase(0));
        EventBus.getDefault().post(new AutoValue_BillingManager_PurchaseHistoryRestoredEvent(
                Collections.singletonList(PREMIUM_SKU), Collections.<String>emptyList()));
        assertFalse(features.isLocked("feature.premium"));

        // Cancelled (purchase state 1) after the restore: nothing of the purchase stays unlocked.
        EventBus.getDefault().post(purchase(1));
        assertTrue(features.isLocked("feature.premium"));

        // A restore without the product takes the unlock away as well.
        EventBus.getDefault().post(purchase(0));
        EventBus.getDefault().post(new AutoValue_BillingManager_PurchaseHistoryRestoredEvent(
                Collections.<String>emptyList(), Collections.<String>emptyList()));
        assertTrue(features.isLocked("feature.premium"));
    }

    /** The event BillingManager.onProductPurchased posts for the premium product. */
    static AutoValue_BillingManager_ProductPurchasedEvent purchase(int purchaseState) {
        String json = "{\"orderId\":\"test-order\",\"productId\":\"" + PREMIUM_SKU + "\","
                + "\"purchaseTime\":1500000000000,\"purchaseState\":" + purchaseState + ","
                + "\"purchaseToken\":\"test-token\"}";
        return new AutoValue_BillingManager_ProductPurchasedEvent(PREMIUM_SKU,
                new TransactionDetails(new PurchaseInfo(json, "test-signature")));
    }

    /** Each test starts its own app, which installs the default EventBus again. */
    @After
    public void dropDefaultEventBus() throws Exception {
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }
}
