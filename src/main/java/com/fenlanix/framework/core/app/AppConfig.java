/*
 * Holds the remote config source and a Gson instance, and turns a remote JSON value into typed ad
 * settings. The nested classes map the short JSON keys enable, freq and start onto fields.
 */
package com.fenlanix.framework.core.app;

import android.content.Context;

import com.fenlanix.framework.core.backend.RemoteConfigApi;
import com.fenlanix.framework.firebase.config.FirebaseRemoteConfigApi;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public abstract class AppConfig {
    public final RemoteConfigApi remoteConfig;
    public final Gson gson;

    public AppConfig(Context context, RemoteConfigApi remoteConfig) {
        this.remoteConfig = remoteConfig;
        this.gson = new GsonBuilder().create();
    }

    public static class ListNativeAdsConfig {
        @SerializedName("enable")
        public boolean enabled;
        @SerializedName("freq")
        public int frequency;
        @SerializedName("start")
        public int start;
    }

    public ListNativeAdsConfig getListNativeAdsConfig() {
        // This only works with a FirebaseRemoteConfigApi. A value such as
        // {"enable":true,"freq":5,"start":2} yields enabled true, frequency 5 and start 2, while a
        // null or empty string makes Gson return null.
        String json = ((FirebaseRemoteConfigApi) remoteConfig).getString("article_list_native_ads");
        return gson.fromJson(json, ListNativeAdsConfig.class);
    }

    public String getCacheKey() {
        return null;
    }


    public static class InterstitialAdsConfig {
        @SerializedName("freq")
        public int frequency;
        @SerializedName("enable")
        public boolean enabled;
    }
}
