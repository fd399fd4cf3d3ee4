/*
 * Routes log calls of any priority except verbose and debug to Crashlytics: the message is logged
 * as a breadcrumb, and a non-null throwable is also recorded as a non-fatal exception.
 */
package com.fenlanix.framework.firebase.crash;

import android.util.Log;

import com.fenlanix.framework.core.backend.ProductionCrashTree;
import com.crashlytics.android.Crashlytics;

public class FirebaseCrashTree extends ProductionCrashTree {

  @Override
  public void log(int priority, String tag, String message, Throwable t) {
    // Verbose and debug messages are not sent to Crashlytics
    if (priority == Log.VERBOSE || priority == Log.DEBUG) {
      return;
    }

    Crashlytics.log(message);
    if (t != null) {
      Crashlytics.logException(t);
    }
  }
}
