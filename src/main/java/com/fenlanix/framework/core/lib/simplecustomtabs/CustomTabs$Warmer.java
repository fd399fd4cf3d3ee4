/*
 * Chooses a browser package that supports custom tabs and binds to that browser's custom tabs
 * service, storing the results in static fields of CustomTabs. The package chosen is cached in
 * CustomTabs.packageNameToUse and shared by every warmer. When the service connects, the callback
 * stores the client, warms it up, and opens a session. warmUp can be called again; each call makes
 * a new connection object and binds again when a package is known.
 */
package com.fenlanix.framework.core.lib.simplecustomtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsServiceConnection;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CustomTabs$Warmer {
    /**
     * Replaced on every warmUp call. Only the latest connection is kept here.
     */
    public CustomTabsServiceConnection connection;
    public Context context;

    public CustomTabs$Warmer(Context context) {
        super();
        this.context = context;
    }

    /**
     * Initializes a CustomTabsServiceConnection object, picks the package of the browser
     * that supports custom tabs and binds the connection to its service.
     *
     * @return this warmer
     */
    public final CustomTabs$Warmer warmUp() {
        // The CustomTabsServiceConnection is what we use to warm up
        // a connection to the custom tabs browser.
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(
                    ComponentName name, CustomTabsClient client) {
                CustomTabs.client = client;
                CustomTabs.client.warmup(0L);
                // The session is created with no callback and is stored alongside the client for
                // later use.
                CustomTabs.session = CustomTabs.client.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                CustomTabs.client = null;
            }
        };

        // The package search runs only while CustomTabs.packageNameToUse is null. If it finds nothing,
        // it stays null and the search repeats on the next call.
        if (CustomTabs.packageNameToUse == null) {
            PackageManager pm = context.getPackageManager();
            // Get default VIEW intent handler.
            Intent activityIntent = new Intent(
                    Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
            ResolveInfo defaultResolveInfo = pm.resolveActivity(activityIntent, 0);
            String defaultBrowserPackage = null;
            if (defaultResolveInfo != null) {
                defaultBrowserPackage = defaultResolveInfo.activityInfo.packageName;
            }

            // Get all apps that can handle VIEW intents.
            List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
            List<String> packagesSupportingCustomTabs = new ArrayList<>();
            // A package counts only if it handles VIEW intents and also exports the custom tabs
            // service action.
            for (ResolveInfo info : resolvedActivityList) {
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                serviceIntent.setPackage(info.activityInfo.packageName);
                if (pm.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName);
                }
            }

            // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
            // and service calls.
            if (packagesSupportingCustomTabs.isEmpty()) {
                CustomTabs.packageNameToUse = null;
            } else if (packagesSupportingCustomTabs.size() == 1) {
                CustomTabs.packageNameToUse = packagesSupportingCustomTabs.get(0);
            } else {
                boolean useDefaultBrowser = false;

                // The default browser is preferred only if one was resolved. Otherwise the choice
                // falls through to the fixed package list.
                if (!TextUtils.isEmpty(defaultBrowserPackage)) {
                    boolean hasSpecializedHandlers = false;

                    try {
                        List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(
                                activityIntent,
                                PackageManager.GET_RESOLVED_FILTER);

                        if (handlers != null && handlers.size() > 0) {
                            for (ResolveInfo resolveInfo : handlers) {
                                IntentFilter intentFilter = resolveInfo.filter;

                                // A handler whose filter names both data authorities and data
                                // paths is treated as specialized for particular links. Finding
                                // one disables the default-browser choice.
                                if (intentFilter != null
                                        && intentFilter.countDataAuthorities() != 0
                                        && intentFilter.countDataPaths() != 0
                                        && resolveInfo.activityInfo != null) {
                                    hasSpecializedHandlers = true;
                                    break;
                                }
                            }
                        }
                    } catch (RuntimeException e) {
                        Log.e("Error", "Runtime exception while getting specialized handlers");
                    }

                    // Example: candidates [A, B], default A, and no specialized handler gives A.
                    // If a specialized handler exists, or the default is C, the fixed list below
                    // decides instead.
                    useDefaultBrowser = !hasSpecializedHandlers && packagesSupportingCustomTabs.contains(
                            defaultBrowserPackage);
                }

                if (useDefaultBrowser) {
                    CustomTabs.packageNameToUse = defaultBrowserPackage;
                } else {
                    // Fallback order is stable, beta, dev, then local Chrome. If none is
                    // installed, the package stays null and nothing is bound.
                    String STABLE_PACKAGE = "com.android.chrome";
                    String BETA_PACKAGE = "com.chrome.beta";
                    String DEV_PACKAGE = "com.chrome.dev";
                    String LOCAL_PACKAGE = "com.google.android.apps.chrome";
                    if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
                        CustomTabs.packageNameToUse = STABLE_PACKAGE;
                    } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
                        CustomTabs.packageNameToUse = BETA_PACKAGE;
                    } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
                        CustomTabs.packageNameToUse = DEV_PACKAGE;
                    } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
                        CustomTabs.packageNameToUse = LOCAL_PACKAGE;
                    }
                }
            }
        }


        // boundPackageName is overwritten on every call, even when no package was found. Binding
        // is attempted only for a non-null package.
        CustomTabs.boundPackageName = CustomTabs.packageNameToUse;
        if (CustomTabs.boundPackageName != null) {
            CustomTabsClient.bindCustomTabsService(context, CustomTabs.boundPackageName, connection);
        }


        // Returns this warmer so calls can be chained.
        return this;
    }
}
