/*
 * Gives the event bus a prebuilt table of subscriber methods, keyed by subscriber class. The
 * static block fills the single shared map once, when the class loads, and getSubscriberInfo only
 * reads it.
 */
package com.pelmelio.ctlgapp.ssca.internal.app;

import com.fenlanix.framework.core.app.AppFeatures;
import com.pelmelio.ctlgapp.ssca.shell.MainActivity;
import com.pelmelio.ssca.module.setting.event.ClearHistoryEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
	public static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

	static {
		SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

		// MainActivity is registered with superclass checking on and two handlers. Each name must
		// match a @Subscribe method in MainActivity exactly, and its event class decides which
		// posted events reach it.
		putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
				new SubscriberMethodInfo("handleClearHistoryOkEvent", ClearHistoryEvent.class),
				new SubscriberMethodInfo("handleUnlockedFeaturesChanged", AppFeatures.UnlockedFeaturesChanged.class),
		}));

	}

	private static void putIndex(SubscriberInfo info) {
		SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
	}

	@Override
	public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
		// Any class not registered in the static block gets null.
		SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
		if (info != null) {
			return info;
		} else {
			return null;
		}
	}
}
