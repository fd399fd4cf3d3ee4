/*
 * Reads the list native ads config through the application's shared AppConfig. It also reads a key
 * that is absent from the defaults directly from the remote config object, cast to its Firebase
 * implementation.
 */
package com.fenlanix.framework.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.fenlanix.framework.core.app.AfxBaseApplication;
import com.fenlanix.framework.core.app.AppConfig;
import com.fenlanix.framework.firebase.config.FirebaseRemoteConfigApi;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Until a fetch is activated, the app's remote config answers from its defaults XML; keys it
 * lacks read as "".
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigDefaultsTest {

    @Test
    public void theAppReadsItsListAdsConfigFromTheDefaultsXml() {
        // The Robolectric application is the app's own AfxBaseApplication subclass, so the cast
        // reaches its config.
        AppConfig config = ((AfxBaseApplication) RuntimeEnvironment.getApplication()).getConfig();
        AppConfig.ListNativeAdsConfig ads = config.getListNativeAdsConfig();
        assertNotNull(ads);
        // The cast requires remoteConfig to hold a FirebaseRemoteConfigApi; an absent key must
        // give an empty string, not null.
        assertEquals("", ((FirebaseRemoteConfigApi) config.remoteConfig).getString("no_such_key"));
    }

    /**
     * Clears the static default bus for the next test's app.
     */
    @After
    public void dropDefaultEventBus() throws Exception {
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }
}
