package com.pelmelio.ctlgapp.ssca.dagger;

import com.fenlanix.framework.core.util.AnimationUtilsCompat;

import com.fenlanix.framework.firebase.config.FirebaseRemoteConfigApi;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.backend.AppBackendComponent;
import dagger.internal.Preconditions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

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
    FirebaseRemoteConfigApi api = AnimationUtilsCompat.remoteConfigApi();
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    FirebaseRemoteConfig remoteConfig = api.firebaseRemoteConfig;
    // Turns developer mode off before the fetch
    remoteConfig.setConfigSettings(new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build());
    // Starts a fetch using the API's cache expiration; onFetchComplete runs when the task
    // completes, so get() returns before the fetch ends. Every get() repeats the settings step and
    // starts another fetch.
    api.firebaseRemoteConfig.fetch(api.cacheExpiration).addOnCompleteListener(result -> api.onFetchComplete(result));
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
