package com.fenlanix.framework.core.billing;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.fenlanix.framework.core.app.AppConfig;
import com.fenlanix.framework.core.mvp.ShellMvp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Forwards the billing callbacks as events on the default {@link EventBus}.
 */
public class BillingManager implements BillingProcessor.IBillingHandler {
    public ShellMvp.View view;
    public BillingProcessor billingProcessor;
    public final AppConfig config;

    /**
     * Posted when there is a failure in the billing session.
     */
    public static abstract class BillingErrorEvent {
    }

    /**
     * Posted when the purchase history has been restored.
     */
    public static abstract class PurchaseHistoryRestoredEvent {
        public abstract List<String> ownedProducts();
    }

    /**
     * Posted when the billing processor is initialized.
     */
    public static abstract class BillingInitializedEvent {
        public abstract BillingProcessor billingProcessor();
    }

    /**
     * Posted when the user purchases something, whether it be a subscription or a product
     */
    public static abstract class ProductPurchasedEvent {
        public abstract String productId();

        public abstract TransactionDetails transactionDetails();
    }

    public BillingManager(ShellMvp.View view) {
        // Only config is set here. billingProcessor must be assigned before
        // onPurchaseHistoryRestored or onBillingInitialized runs.
        this.config = view.getBaseApplication().getConfig();
    }

    @Override
    public void onBillingError(int errorCode, Throwable exception) {
        // exception may be null, which the error event accepts.
        Timber.d("BILLING EVENT: BILLING ERROR (errorCode=%d, exception=%s)", errorCode, exception);
        EventBus.getDefault().post(new AutoValue_BillingManager_BillingErrorEvent(errorCode, exception));
    }

    @Override
    public void onPurchaseHistoryRestored() {
        Timber.d("BILLING EVENT: PURCHASE HISTORY RESTORED!!");
        // A null from listOwnedProducts() or listOwnedSubscriptions() makes the event constructor
        // throw NullPointerException.
        EventBus.getDefault().post(new AutoValue_BillingManager_PurchaseHistoryRestoredEvent(
                billingProcessor.listOwnedProducts(),
                billingProcessor.listOwnedSubscriptions()
        ));
    }

    @Override
    public void onBillingInitialized() {
        Timber.d("BILLING EVENT: INITIALIZED!!!");
        // Throws NullPointerException if billingProcessor has not been assigned.
        EventBus.getDefault().post(new AutoValue_BillingManager_BillingInitializedEvent(billingProcessor));
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails transactionDetails) {
        Timber.d("BILLING EVENT: PRODUCT PURCHASED!!");
        EventBus.getDefault().post(new AutoValue_BillingManager_ProductPurchasedEvent(productId, transactionDetails));
    }

    public boolean isBillingAvailable(Context context) {
        // A static check that needs no billingProcessor.
        return BillingProcessor.isIabServiceAvailable(context);
    }
}
