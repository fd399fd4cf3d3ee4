package com.fenlanix.framework.core.backend;

import com.google.android.gms.tasks.Task;

/**
 * Remote configuration values, with the app's defaults where nothing was fetched.
 */
public interface RemoteConfigApi {
    String getString(String key);

    void onFetchComplete(Task task);
}
