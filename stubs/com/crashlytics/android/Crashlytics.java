// Stand-in for Fabric's Crashlytics (com.crashlytics.sdk.android:crashlytics). There is no crash
// reporting backend here: messages and exceptions go to the log under the "CrashlyticsCore" tag.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void log(String msg) {
        Log.i("CrashlyticsCore", msg);
    }

    public static void logException(Throwable throwable) {
        Log.w("CrashlyticsCore", "Logged exception", throwable);
    }
}
