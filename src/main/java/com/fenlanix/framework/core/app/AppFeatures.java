/*
 * Tracks which paid features are unlocked. Callers map feature ids to store product ids with
 * addProductId. Billing events on the default EventBus, which the constructor subscribes to,
 * rebuild or adjust the unlockedFeatures list. The initialization and purchase handlers then post
 * an UnlockedFeaturesChanged event carrying that list. isLocked and navigateIfLocked read both
 * collections to decide whether a feature still needs a purchase screen.
 */
package com.fenlanix.framework.core.app;

import android.os.Handler;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.fenlanix.framework.core.billing.BillingManager;
import com.fenlanix.framework.core.navigation.Navigator;
import com.fenlanix.framework.core.screen.Screen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import solid.collectors.ToArrayList;
import solid.stream.Stream;

public abstract class AppFeatures {

    public final List<String> unlockedFeatures = new ArrayList<>();
    public final Map<String, String> productIds = new HashMap<>();
    /**
     * A no-argument Handler binds to the constructing thread's Looper, so this class must be
     * created on a thread that has one.
     */
    public final Handler handler = new Handler();

    public AppFeatures() {
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void handleBillingInitialized(BillingManager.BillingInitializedEvent event) {
        // This is a full rebuild: with productIds {feature.premium -> p1}, the list becomes
        // [feature.premium] only if p1 is purchased, and otherwise stays empty.
        unlockedFeatures.clear();
        final BillingProcessor billingProcessor = event.billingProcessor();
        Stream.stream(productIds.entrySet())
                .forEach(entry -> {
                    String productId = entry.getValue();
                    if (billingProcessor.isPurchased(productId)) {
                        unlockedFeatures.add(entry.getKey());
                    }
                });
        EventBus.getDefault().post(new AutoValue_AppFeatures_UnlockedFeaturesChanged(unlockedFeatures));
    }

    @Subscribe
    public void handleBillingProductPurchased(BillingManager.ProductPurchasedEvent event) {
        String productId = event.productId();
        // Product ids are matched case-insensitively, and several features may share one product
        // id, so one purchase can change several features.
        List<String> featuresToChange = Stream.stream(productIds.entrySet())
                .filter(entry -> productId.equalsIgnoreCase(entry.getValue()))
                .map(Map.Entry::getKey)
                .collect(ToArrayList.toArrayList());
        // ordinal of the purchase state reported with the transaction
        switch (event.transactionDetails().purchaseInfo.purchaseData.purchaseState.ordinal()) {
            // Only features not yet present are added, so repeated events never create duplicates.
            case 0:
                Stream.stream(featuresToChange)
                        .filter(feature -> !unlockedFeatures.contains(feature))
                        .forEach(unlockedFeatures::add);
                EventBus.getDefault().post(new AutoValue_AppFeatures_UnlockedFeaturesChanged(unlockedFeatures));
                break;
            // Ordinals 1 and 2 both remove the matched features; any other ordinal changes nothing
            // and posts no event.
            case 1:
            case 2:
                Stream.stream(featuresToChange)
                        .filter(unlockedFeatures::contains)
                        .forEach(unlockedFeatures::remove);
                EventBus.getDefault().post(new AutoValue_AppFeatures_UnlockedFeaturesChanged(unlockedFeatures));
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void handlePurchaseHistoryRestored(BillingManager.PurchaseHistoryRestoredEvent event) {
        List<String> ownedProducts = event.ownedProducts();
        // Owned products unlock their features and every other mapped feature is removed, while a
        // null list clears everything. Unlike the other handlers, this one posts no change event.
        if (ownedProducts != null) {
            Stream.stream(productIds.entrySet())
                    .forEach(entry -> {
                        if (ownedProducts.contains(entry.getValue())) {
                            if (!unlockedFeatures.contains(entry.getKey())) {
                                unlockedFeatures.add(entry.getKey());
                            }
                        } else {
                            unlockedFeatures.remove(entry.getKey());
                        }
                    });
        } else {
            unlockedFeatures.clear();
        }
    }

    public void addProductId(String feature, String productId) {
        productIds.put(feature, productId);
    }

    public boolean isLocked(String featureId) {
        // A feature without a registered product is never locked, whatever the purchase state.
        return hasProduct(featureId) && !unlockedFeatures.contains(featureId);
    }

    public boolean hasProduct(String featureId) {
        return productIds.containsKey(featureId);
    }

    public boolean navigateIfLocked(String feature, Navigator navigator, Screen screen) {
        if (isLocked(feature)) {
            // Navigation runs 20 ms later on the handler's thread, and true is returned at once,
            // before the screen shows.
            handler.postDelayed(() -> navigator.showScreen(screen), 20);
            return true;
        }
        return false;
    }


    public static abstract class UnlockedFeaturesChanged {
        public abstract List<String> unlockedFeatures();
    }
}
