package com.fenlanix.framework.firebase.config;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.fenlanix.framework.core.backend.RemoteConfigApi;
import com.google.android.gms.ads.internal.zzaq;
import com.google.android.gms.internal.zzexb;
import com.google.android.gms.internal.zzexc;
import com.google.android.gms.internal.zzexe;
import com.google.android.gms.internal.zzexg;
import com.google.android.gms.internal.zzexh;
import com.google.android.gms.internal.zzexk;
import com.google.android.gms.internal.zzexm;
import com.google.android.gms.internal.zzexn;
import com.google.android.gms.internal.zzfjj;
import com.google.android.gms.internal.zzfku;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Custom implementation of RemoteConfigApi which uses FirebaseRemoteConfig to retrieve extra values
 */
public class FirebaseRemoteConfigApi implements RemoteConfigApi {

    public final FirebaseRemoteConfig firebaseRemoteConfig;
    public int cacheExpiration;

    @Override
    public String getString(String key) {
        FirebaseRemoteConfig config = this.firebaseRemoteConfig;
        // The read lock is released in the finally block, so an exception while decoding cannot
        // leave it held.
        config.f.readLock().lock();
        String value;
        try {
            // Look in the active config first, then in the defaults
            zzexe activeConfig = config.b_3;
            if (activeConfig != null && activeConfig.a(key, "configns:firebase")) {
                // Stored values are bytes, decoded with the zzexg.a charset.
                value = new String(config.b_3.b(key, "configns:firebase"), zzexg.a);
            } else {
                zzexe defaultConfig = config.c;
                value = defaultConfig != null && defaultConfig.a(key, "configns:firebase")
                        ? new String(config.c.b(key, "configns:firebase"), zzexg.a) : "";
            }
        } finally {
            config.f.readLock().unlock();
        }
        return value;
    }

    @Override
    public void onFetchComplete(Task task) {
        // Nothing is activated unless task.d() holds.
        if (task.d()) {
            FirebaseRemoteConfig config = this.firebaseRemoteConfig;
            // The write lock covers the whole swap, so getString never sees a half-updated state.
            config.f.writeLock().lock();
            try {
                // Activate the fetched config if it is newer than the active one
                zzexe fetchedConfig = config.a;
                if (fetchedConfig != null) {
                    zzexe activeConfig = config.b_3;
                    // Activation needs a strictly larger b than the current one. An equal value
                    // leaves everything as it is.
                    if (activeConfig == null || activeConfig.b < fetchedConfig.b) {
                        zzexe newActiveConfig = config.a;
                        long fetchTime = newActiveConfig.b;
                        config.b_3 = newActiveConfig;
                        config.b_3.b = System.currentTimeMillis();
                        // A new zzexe replaces config.a. It keeps the fetch's b value and drops
                        // the rest.
                        config.a = new zzexe(null, fetchTime, null);
                        long previousTimestamp = config.d.a();
                        zzexh metadata = config.d;
                        List entries = config.b_3.c;
                        long latestTimestamp;
                        // The stored timestamp only ever grows: start from the previous value and
                        // take the largest f among the entries. Null or unparsable entries are
                        // skipped. For example, previous 100 and entries 90 and 150 give 150.
                        if (entries == null) {
                            latestTimestamp = previousTimestamp;
                        } else {
                            Iterator iterator = entries.iterator();
                            latestTimestamp = previousTimestamp;
                            while (iterator.hasNext()) {
                                byte[] entryBytes = (byte[]) iterator.next();
                                if (entryBytes != null) {
                                    zzfku parsedEntry = zzaq.c(entryBytes);
                                    if (parsedEntry != null) {
                                        long entryTimestamp = parsedEntry.f;
                                        if (entryTimestamp > latestTimestamp) {
                                            latestTimestamp = entryTimestamp;
                                        }
                                    }
                                }
                            }
                        }
                        metadata.a(latestTimestamp);
                        Context context = config.e;
                        List activeEntries = config.b_3.c;
                        // This receives the timestamp from before the update (100 in the example
                        // above), not the new maximum.
                        FirebaseRemoteConfig.a(new zzexc(context, activeEntries, previousTimestamp));
                        config.a();
                    }
                }
            } finally {
                config.f.writeLock().unlock();
            }
        }
    }

    public FirebaseRemoteConfigApi(int defaultAppConfig) {
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.g;
        // The singleton is checked again after the FirebaseApp lookup. Construction runs only
        // while FirebaseRemoteConfig.g is still null.
        if (instance == null) {
            FirebaseApp app = FirebaseApp.c();
            if (app == null) {
                // Without an app there is no context, so construction fails at once.
                throw new IllegalStateException("FirebaseApp has not been initialized.");
            }
            app.a();
            Context context = app.a;
            if (FirebaseRemoteConfig.g == null) {
                // Restore the singleton from the persisted config file, if there is one
                zzexm persistedConfig = null;
                if (context != null) {
                    FileInputStream stream = null;
                    try {
                        // The whole file is read in 4096-byte chunks until read returns -1, then
                        // parsed in one pass.
                        stream = context.openFileInput("persisted_config");
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        while (true) {
                            int read = stream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            output.write(buffer, 0, read);
                        }
                        byte[] bytes = output.toByteArray();
                        zzfjj input = zzfjj.a(bytes, bytes.length);
                        zzexm parsedConfig = new zzexm();
                        parsedConfig.a(input);
                        persistedConfig = parsedConfig;
                    } catch (FileNotFoundException e) {
                        if (Log.isLoggable("FirebaseRemoteConfig", Log.DEBUG)) {
                            Log.d("FirebaseRemoteConfig", "Persisted config file was not found.", e);
                        }
                    } catch (IOException e) {
                        // A read or parse failure also leaves persistedConfig null, so startup
                        // continues from scratch.
                        Log.e("FirebaseRemoteConfig", "Cannot initialize from persisted config.", e);
                    } finally {
                        if (stream != null) {
                            try {
                                // A failure to close is only logged. It does not discard a config
                                // that was already parsed.
                                stream.close();
                            } catch (IOException e) {
                                Log.e("FirebaseRemoteConfig", "Failed to close persisted config file.", e);
                            }
                        }
                    }
                }
                boolean loggable = Log.isLoggable("FirebaseRemoteConfig", Log.DEBUG);
                if (persistedConfig == null) {
                    if (loggable) {
                        Log.d("FirebaseRemoteConfig", "No persisted config was found. Initializing from scratch.");
                    }
                    FirebaseRemoteConfig.g = new FirebaseRemoteConfig(context, null, null, null, null);
                } else {
                    if (loggable) {
                        Log.d("FirebaseRemoteConfig", "Initializing from persisted config.");
                    }
                    zzexe firstConfig = FirebaseRemoteConfig.a(persistedConfig.d);
                    zzexe secondConfig = FirebaseRemoteConfig.a(persistedConfig.e);
                    zzexe thirdConfig = FirebaseRemoteConfig.a(persistedConfig.f);
                    zzexk persistedMetadata = persistedConfig.g;
                    zzexh metadata;
                    // Without persisted metadata, the resource map below is skipped and null
                    // metadata is passed on.
                    if (persistedMetadata == null) {
                        metadata = null;
                    } else {
                        metadata = new zzexh();
                        metadata.a = persistedMetadata.d;
                        metadata.d = persistedMetadata.e;
                        metadata.e = persistedMetadata.f;
                    }
                    if (metadata != null) {
                        zzexn[] persistedResources = persistedConfig.h;
                        Map<String, zzexb> appliedResources = new HashMap<>();
                        if (persistedResources != null) {
                            for (zzexn persistedResource : persistedResources) {
                                String namespace = persistedResource.f;
                                int resourceId = persistedResource.d;
                                long timestamp = persistedResource.e;
                                // Entries are keyed by namespace. A later entry with the same
                                // namespace replaces an earlier one.
                                appliedResources.put(namespace, new zzexb(resourceId, timestamp));
                            }
                        }
                        metadata.c = appliedResources;
                    }
                    FirebaseRemoteConfig.g = new FirebaseRemoteConfig(context, firstConfig, secondConfig, thirdConfig, metadata);
                }
            }
            instance = FirebaseRemoteConfig.g;
        }
        this.firebaseRemoteConfig = instance;

        FirebaseRemoteConfig config = this.firebaseRemoteConfig;
        config.f.readLock().lock();
        boolean developerMode;
        try {
            zzexe fetchedConfig = config.a;
            if (fetchedConfig != null) {
                long fetchTime = fetchedConfig.b;
            }
            int fetchStatus = config.d.a;
            developerMode = config.d.d;
        } finally {
            config.f.readLock().unlock();
        }
        // Developer mode gives 0. Otherwise the value is 12 * 3600 = 43200.
        this.cacheExpiration = developerMode ? 0 : 12 * 3600;

        // Skip the defaults resource if this one was already applied
        FirebaseRemoteConfig defaultsConfig = this.firebaseRemoteConfig;
        defaultsConfig.f.readLock().lock();
        boolean alreadyApplied = false;
        try {
            zzexh metadata = defaultsConfig.d;
            if (metadata != null) {
                Map<String, zzexb> appliedResources = metadata.c;
                if (appliedResources != null && appliedResources.get("configns:firebase") != null) {
                    zzexb appliedResource = defaultsConfig.d.c.get("configns:firebase");
                    // The defaults are skipped only if both the resource id and the stored b
                    // match. A different resource id re-applies them.
                    if (defaultAppConfig == appliedResource.a && defaultsConfig.d.b == appliedResource.b) {
                        if (Log.isLoggable("FirebaseRemoteConfig", Log.DEBUG)) {
                            Log.d("FirebaseRemoteConfig",
                                    "Skipped setting defaults from resource file as this resource file was already applied.");
                        }
                        alreadyApplied = true;
                    }
                }
            }
        } finally {
            defaultsConfig.f.readLock().unlock();
        }
        // Returning here leaves the defaults from an earlier run in place.
        if (alreadyApplied) {
            return;
        }

        // Read the key/value entries of the defaults XML resource
        Map<String, Object> defaults = new HashMap<>();
        try {
            XmlResourceParser xml = defaultsConfig.e.getResources().getXml(defaultAppConfig);
            int eventType = xml.getEventType();
            String tagName = null;
            String key = null;
            String value = null;
            // Only text directly inside a key or value tag is captured. Any end tag clears
            // tagName, so whitespace between tags is ignored.
            for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    tagName = xml.getName();
                } else if (eventType == XmlPullParser.END_TAG) {
                    // An entry is kept only when both key and value were seen. Clearing them
                    // afterwards keeps one entry's text from leaking into the next.
                    if ("entry".equals(xml.getName()) && key != null && value != null) {
                        // For a duplicate key, the later entry wins.
                        defaults.put(key, value);
                        key = null;
                        value = null;
                    }
                    tagName = null;
                } else if (eventType == XmlPullParser.TEXT) {
                    if ("key".equals(tagName)) {
                        key = xml.getText();
                    } else if ("value".equals(tagName)) {
                        value = xml.getText();
                    }
                }
            }
            // The marker is recorded only after the whole XML has been parsed. A parse failure
            // leaves it unset, so the next construction tries again.
            zzexb appliedResource = new zzexb(defaultAppConfig, defaultsConfig.d.b);
            defaultsConfig.d.c.put("configns:firebase", appliedResource);
            defaultsConfig.a(defaults, "configns:firebase", false);
        } catch (Exception e) {
            Log.e("FirebaseRemoteConfig", "Caught exception while parsing XML resource. Skipping setDefaults.", e);
        }
    }
}
