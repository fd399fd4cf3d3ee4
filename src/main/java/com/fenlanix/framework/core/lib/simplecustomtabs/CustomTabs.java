package com.fenlanix.framework.core.lib.simplecustomtabs;

import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsSession;

/**
 * Custom tabs state shared by the warmer and the code that opens tabs: the browser package chosen
 * once, the package bound by the last warm-up, and the client and session of that connection.
 */
public final class CustomTabs {
    public static String packageNameToUse;
    public static String boundPackageName;
    public static CustomTabsClient client;
    public static CustomTabsSession session;

    private CustomTabs() {
    }
}
