// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config 11.x). Values come from
// the defaults the app sets (its defaults XML) and from activated fetches; there is no Remote Config
// server here, so a fetch fails and the defaults stay in force.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    static FirebaseRemoteConfig instance;

    final FirebaseApp app;
    final Map<String, String> defaults = new HashMap<>();
    Map<String, String> active;
    Map<String, String> fetched;
    FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
    }

    /**
     * One instance per FirebaseApp; throws IllegalStateException while no app is initialised.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    /**
     * The active value, else the default, else "".
     */
    public synchronized String getString(String key) {
        String value = lookup(active, key);
        if (value == null) {
            value = lookup(defaults, key);
        }
        return value != null ? value : "";
    }

    /**
     * An active value that reads as neither true nor false falls back to the default; anything but a
     * true value there gives false.
     */
    public synchronized boolean getBoolean(String key) {
        String value = lookup(active, key);
        if (value != null) {
            if (TRUE_PATTERN.matcher(value).matches()) {
                return true;
            }
            if (FALSE_PATTERN.matcher(value).matches()) {
                return false;
            }
        }
        value = lookup(defaults, key);
        return value != null && TRUE_PATTERN.matcher(value).matches();
    }

    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forException(new IllegalStateException("No Remote Config server is reachable."));
    }

    public synchronized void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(settings);
    }

    static String lookup(Map<String, String> values, String key) {
        return values != null ? values.get(key) : null;
    }
}
