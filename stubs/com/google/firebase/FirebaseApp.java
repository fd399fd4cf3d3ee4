// Stand-in for Firebase's FirebaseApp (firebase-common 11.x): the default app of this process. The
// real SDK sets it up from a manifest content provider before Application.onCreate; here it is made
// on first use from the process's running Application.
package com.google.firebase;

import android.app.Application;
import android.content.Context;

public class FirebaseApp {
    static FirebaseApp defaultApp;

    final Context applicationContext;

    FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * A new Application in the same process (as under Robolectric) gets a new default app.
     */
    public static synchronized FirebaseApp getInstance() {
        Application application = currentApplication();
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        if (defaultApp == null || defaultApp.applicationContext != application) {
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
