// Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo (firebase-config 11.x).
package com.google.firebase.remoteconfig;

/**
 * Lacks the library's fetch time and fetch status.
 */
public class FirebaseRemoteConfigInfo {
    final FirebaseRemoteConfigSettings configSettings;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings configSettings) {
        this.configSettings = configSettings;
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return configSettings;
    }
}
