/*
 * Builds a static lookup table that tells EventBus which methods on three subscriber classes
 * receive which event types, so it need not scan those classes by reflection. The static block
 * fills the shared map once, when the class loads. getSubscriberInfo then answers each lookup from
 * that map.
 */
package com.pelmelio.ssca.module.common;

import com.fenlanix.framework.core.backend.PushNotificationManager;
import com.pelmelio.ssca.module.sermon.backend.SermonPushNotificationManager;
import com.pelmelio.ssca.module.sermon.backend.SotwManager;
import com.pelmelio.ssca.module.sermon.screen.read.SermonReadPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
  public static final Map<Class<?>, SubscriberInfo> infoByClass = new HashMap<>();

  static {
    // Each entry names the subscriber class, passes true for SimpleSubscriberInfo's
    // check-superclass flag, and lists method-name and event-type pairs. A method name must match
    // a real method on that class.
    register(
        new SimpleSubscriberInfo(
            SermonReadPresenter.class,
            true,
            new SubscriberMethodInfo[] {
              new SubscriberMethodInfo(
                  "handleSermonTtsUtteranceEvent", SermonReadPresenter.SermonTtsUtteranceEvent.class)
            }));

    register(
        new SimpleSubscriberInfo(
            SotwManager.class,
            true,
            new SubscriberMethodInfo[] {
              new SubscriberMethodInfo("handleSotwUpdateAlarmEvent", SotwManager.SotwUpdateAlarmEvent.class),
              new SubscriberMethodInfo(
                  "handleSotwShowNotificationEvent", SotwManager.SotwShowNotificationEvent.class)
            }));

    register(
        new SimpleSubscriberInfo(
            SermonPushNotificationManager.SermonPushNotifactionHelper.class,
            true,
            new SubscriberMethodInfo[] {
              new SubscriberMethodInfo("handlePushNotificationEvent",
                  PushNotificationManager.PushNotificationEvent.class)
            }));
  }

  /**
   * The cast means only SimpleSubscriberInfo instances may be passed. The map is keyed by
   * subscriber class, so registering the same class twice replaces the first entry.
   */
  public static void register(SubscriberInfo info) {
    infoByClass.put(((SimpleSubscriberInfo) info).getSubscriberClass(), info);
  }

  @Override
  public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
    // A class that was never registered yields null from the map, and that null is returned.
    SubscriberInfo info = infoByClass.get(subscriberClass);
    if (info != null) {
      return info;
    } else {
      return null;
    }
  }
}
