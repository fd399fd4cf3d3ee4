/*
 * Classifies this launch by comparing the version stored under afx_liv (default 0) with the
 * current version code. Stored 0 gives first load, stored 5 with current 7 gives update, and
 * stored 7 or more gives existing.
 */
package com.fenlanix.framework.core.app;

import com.fenlanix.framework.core.util.AnimationUtilsCompat;

public class AppInstallInfo {

    public static final int STATE_FIRST_LOAD = 0;
    public static final int STATE_IS_UPDATE = 1;
    public static final int STATE_EXISTING = 2;

    public final AfxBaseApplication application;
    public int installState;

    /**
     * Detection runs immediately, so the application's preferences must already be available.
     */
    public AppInstallInfo(AfxBaseApplication application) {
        this.application = application;
        this.installState = detectInstallState(application);
    }

    public int detectInstallState(AfxBaseApplication application) {
        int existingInstallVersion = application.getPreferences().getInteger("afx_liv", 0).get();
        int currentAppVersion = AnimationUtilsCompat.versionCode(application);
        if (existingInstallVersion == 0) {
            return STATE_FIRST_LOAD;
        } else if (existingInstallVersion < currentAppVersion) {
            return STATE_IS_UPDATE;
        } else {
            return STATE_EXISTING;
        }
    }

}
