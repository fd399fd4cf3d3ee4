/*
 * Builds a static table when the class loads, mapping each subscriber class to the handler methods
 * EventBus should call on it, and answers EventBus lookups from that table. Two subscriber classes
 * are registered: one for three billing events and one for unlocked-feature changes.
 */
package com.fenlanix.framework.core.app;

import com.fenlanix.framework.core.billing.BillingManager;
import com.fenlanix.framework.core.container.StandardDecoredScreenContainer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Provides the subscriber methods to {@link org.greenrobot.eventbus.EventBus}
 * without using runtime reflection.
 */
public class EventBusIndex implements SubscriberInfoIndex {
  public static final Map<Class<?>, SubscriberInfo> subscriberInfoMap;

  static {
    subscriberInfoMap = new HashMap<Class<?>, SubscriberInfo>();

    // Each method string must name a method in the subscriber class that takes the paired event
    // type. The true flag makes superclasses be checked too. These three use the defaults: posting
    // thread, priority 0, not sticky.
    putIndex(new SimpleSubscriberInfo(AppFeatures.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleBillingInitialized", BillingManager.BillingInitializedEvent.class),
            new SubscriberMethodInfo("handleBillingProductPurchased", BillingManager.ProductPurchasedEvent.class),
            new SubscriberMethodInfo("handlePurchaseHistoryRestored", BillingManager.PurchaseHistoryRestoredEvent.class),
    }));

    // Priority 5 delivers this handler ahead of default-priority (0) subscribers of the same event
    // on the same thread.
    putIndex(new SimpleSubscriberInfo(StandardDecoredScreenContainer.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleUnlockedFeaturesChanged", AppFeatures.UnlockedFeaturesChanged.class, ThreadMode.POSTING, 5, false),
    }));
  }

  private static void putIndex(SubscriberInfo info) {
    subscriberInfoMap.put(info.getSubscriberClass(), info);
  }

  @Override
  public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
    // A class missing from the table yields null, which tells EventBus the class is not indexed
    // here.
    SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
    if (info != null) {
      return info;
    } else {
      return null;
    }
  }
}
