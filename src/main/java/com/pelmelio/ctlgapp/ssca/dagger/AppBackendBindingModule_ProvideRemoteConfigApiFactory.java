package com.pelmelio.ctlgapp.ssca.dagger;

import android.support.graphics.drawable.AnimationUtilsCompat;

import com.fenlanix.framework.firebase.config.FirebaseRemoteConfigApi;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.backend.AppBackendComponent;
import com.google.android.gms.ads.internal.zzaq;
import com.google.android.gms.internal.zzexh;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} which provides the
 * {@code FirebaseRemoteConfigApi}.
 */
public final class AppBackendBindingModule_ProvideRemoteConfigApiFactory implements Factory {
  public final Provider<AppBackendComponent.Builder> builderProvider;

  public AppBackendBindingModule_ProvideRemoteConfigApiFactory(
      Provider<AppBackendComponent.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Object get() {
    // A new backend component is built on every call.
    DaggerSscaComponent.AppBackendComponentImpl component = (DaggerSscaComponent.AppBackendComponentImpl) ((DaggerSscaComponent.AppBackendComponentBuilder) this.builderProvider.get())
        .build();
    // The steps below act on this API's FirebaseRemoteConfig before the API is returned.
    FirebaseRemoteConfigApi api = AnimationUtilsCompat.d();
    zzaq.a(api, "Cannot return null from a non-@Nullable @Provides method");
    zzaq.a(api, "Cannot return null from a non-@Nullable @Provides method");
    FirebaseRemoteConfig remoteConfig = api.remoteConfig;
    // Clears the config's flag under its write lock and calls a() when it was set
    remoteConfig.f.writeLock().lock();
    try {
      zzexh state = remoteConfig.d;
      boolean wasSet = state.d;
      state.d = false;
      if (wasSet) {
        remoteConfig.a();
      }
    } finally {
      remoteConfig.f.writeLock().unlock();
    }
    // Starts a fetch using the API's cache expiration; onFetchComplete runs when the task
    // completes, so get() returns before the fetch ends. Every get() repeats the lock step and
    // starts another fetch.
    api.remoteConfig.a(api.cacheExpiration).a(result -> api.onFetchComplete(result));
    zzaq.a(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
