/*
 * Firebase calls this service when the instance-ID token changes. It reads the current token, logs
 * it at debug level, stores it in the application's preferences under a fixed key, and then calls
 * onTokenSaved.
 */
package com.fenlanix.framework.firebase.fcm;

import com.fenlanix.framework.core.app.AfxBaseApplication;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import timber.log.Timber;

public class FirebaseFcmInstanceIdService extends FirebaseInstanceIdService {

  @Override
  public void onTokenRefresh() {
    // The cast fails with ClassCastException unless the app's Application class extends
    // AfxBaseApplication.
    RxSharedPreferences prefs = ((AfxBaseApplication) getApplication()).getPreferences();
    String fcmId = FirebaseInstanceId.getInstance().getToken();

    Timber.d("FCM refreshed token: " + fcmId);
    prefs.getString("key.firebase.cloud.messaging.id").set(fcmId);

    onTokenSaved();
  }

  public final void onTokenSaved() {
  }
}
