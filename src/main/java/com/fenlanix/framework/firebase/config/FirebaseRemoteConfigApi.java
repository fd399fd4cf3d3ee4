/*
 * Supplies remote config values from Firebase Remote Config, seeded with defaults read from an XML
 * resource. The constructor picks a cache expiration from the developer-mode setting, then parses
 * key/value entries from the resource and registers them as defaults. Callers read values through
 * getString and pass finished fetch tasks to onFetchComplete, which activates the result only on
 * success.
 */
package com.fenlanix.framework.firebase.config;

import android.content.res.XmlResourceParser;
import android.util.Log;

import com.fenlanix.framework.core.backend.RemoteConfigApi;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom implementation of RemoteConfigApi which uses FirebaseRemoteConfig to retrieve extra values
 */
public class FirebaseRemoteConfigApi implements RemoteConfigApi {

    public final FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * 0 in developer mode, otherwise 12 * 3600 = 43200, which is twelve hours when counted in
     * seconds.
     */
    public int cacheExpiration;

    @Override
    public String getString(String key) {
        // Looks in the active config first, then in the defaults; "" when neither has the key.
        String value = this.firebaseRemoteConfig.getString(key);
        return value;
    }

    @Override
    public void onFetchComplete(Task task) {
        // Nothing is activated unless the fetch succeeded.
        if (task.isSuccessful()) {
            // Activate the fetched config if it is newer than the active one
            this.firebaseRemoteConfig.activateFetched();
        }
    }

    public FirebaseRemoteConfigApi(int defaultAppConfig) {
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        this.firebaseRemoteConfig = instance;

        FirebaseRemoteConfig config = this.firebaseRemoteConfig;
        boolean developerMode = config.getInfo().getConfigSettings().isDeveloperModeEnabled();
        this.cacheExpiration = developerMode ? 0 : 12 * 3600;

        FirebaseRemoteConfig defaultsConfig = this.firebaseRemoteConfig;

        // Read the key/value entries of the defaults XML resource
        Map<String, Object> defaults = new HashMap<>();
        XmlResourceParser xml = null;
        try {
            xml = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(defaultAppConfig);
            int eventType = xml.getEventType();
            // tagName holds the innermost open tag, so TEXT events know whether they belong to a
            // key or a value. key and value collect one entry at a time.
            String tagName = null;
            String key = null;
            String value = null;
            for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    tagName = xml.getName();
                } else if (eventType == XmlPullParser.END_TAG) {
                    // An entry is stored only when both parts were seen, and then both are cleared
                    // so a missing part is not borrowed from the previous entry. A repeated key
                    // overwrites the earlier value. For example,
                    // <entry><key>a</key><value>b</value></entry> yields a="b".
                    if ("entry".equals(xml.getName()) && key != null && value != null) {
                        defaults.put(key, value);
                        key = null;
                        value = null;
                    }
                    // Cleared on every end tag, so whitespace text between </key> and <value> is
                    // not taken as the key.
                    tagName = null;
                } else if (eventType == XmlPullParser.TEXT) {
                    if ("key".equals(tagName)) {
                        key = xml.getText();
                    } else if ("value".equals(tagName)) {
                        value = xml.getText();
                    }
                }
            }
            defaultsConfig.setDefaults(defaults);
        } catch (Exception e) {
            // Any failure while reading or parsing skips setDefaults entirely, so no partial
            // defaults are registered.
            Log.e("FirebaseRemoteConfig", "Caught exception while parsing XML resource. Skipping setDefaults.", e);
        } finally {
            if (xml != null) {
                xml.close();
            }
        }
    }
}
