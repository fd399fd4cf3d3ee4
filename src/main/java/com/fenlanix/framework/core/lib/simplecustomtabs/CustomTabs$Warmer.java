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
import android.support.graphics.drawable.AnimationUtilsCompat;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a browser package that supports custom tabs and binds to its custom tabs service.
 */
public class CustomTabs$Warmer {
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
                AnimationUtilsCompat.r = client;
                AnimationUtilsCompat.r.warmup(0L);
                AnimationUtilsCompat.s = AnimationUtilsCompat.r.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                AnimationUtilsCompat.r = null;
            }
        };

        // The package search runs only while AnimationUtilsCompat.q is null. If it finds nothing,
        // q stays null and the search repeats on the next call.
        if (AnimationUtilsCompat.q == null) {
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
            // A VIEW handler counts only if its package also resolves the CustomTabsService
            // action.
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
                AnimationUtilsCompat.q = null;
            } else if (packagesSupportingCustomTabs.size() == 1) {
                AnimationUtilsCompat.q = packagesSupportingCustomTabs.get(0);
            } else {
                boolean useDefaultBrowser = false;

                // The default browser is chosen only if no handler's filter names both data
                // authorities and paths, and the default itself supports custom tabs.
                if (!TextUtils.isEmpty(defaultBrowserPackage)) {
                    boolean hasSpecializedHandlers = false;

                    try {
                        List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(
                                activityIntent,
                                PackageManager.GET_RESOLVED_FILTER);

                        if (handlers != null && handlers.size() > 0) {
                            for (ResolveInfo resolveInfo : handlers) {
                                IntentFilter intentFilter = resolveInfo.filter;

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

                    useDefaultBrowser = !hasSpecializedHandlers && packagesSupportingCustomTabs.contains(
                            defaultBrowserPackage);
                }

                if (useDefaultBrowser) {
                    AnimationUtilsCompat.q = defaultBrowserPackage;
                } else {
                    // Fallback order is stable, beta, dev, then local Chrome. If none is
                    // installed, q stays null and nothing is bound.
                    String STABLE_PACKAGE = "com.android.chrome";
                    String BETA_PACKAGE = "com.chrome.beta";
                    String DEV_PACKAGE = "com.chrome.dev";
                    String LOCAL_PACKAGE = "com.google.android.apps.chrome";
                    if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
                        AnimationUtilsCompat.q = STABLE_PACKAGE;
                    } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
                        AnimationUtilsCompat.q = BETA_PACKAGE;
                    } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
                        AnimationUtilsCompat.q = DEV_PACKAGE;
                    } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
                        AnimationUtilsCompat.q = LOCAL_PACKAGE;
                    }
                }
            }
        }


        // A new connection is created on every call, but binding is skipped when no package was
        // chosen, and then its callbacks never run.
        AnimationUtilsCompat.t = AnimationUtilsCompat.q;
        if (AnimationUtilsCompat.t != null) {
            CustomTabsClient.bindCustomTabsService(context, AnimationUtilsCompat.t, connection);
        }


        // Returns this so calls can be chained.
        return this;
    }
}
