/*
 * Dagger factory that builds the AppConfig binding by passing the provided Context and
 * RemoteConfigApi to the module's createConfig.
 */
package com.fenlanix.framework.core.app;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.fenlanix.framework.core.backend.RemoteConfigApi;
import com.pelmelio.ctlgapp.ssca.app.SscaModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideAppConfigFactory<T extends AfxBaseApplication> implements Factory {
  public final SscaModule<T> module;
  public final Provider<Context> contextProvider;
  public final Provider<RemoteConfigApi> remoteConfigProvider;

  public AppModule_ProvideAppConfigFactory(
      SscaModule<T> module,
      Provider<Context> contextProvider,
      Provider<RemoteConfigApi> remoteConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Object get() {
    // Both providers and createConfig run again on every get call.
    AppConfig provided = module.createConfig(contextProvider.get(), remoteConfigProvider.get());
    // A null result throws NullPointerException with this message instead of injecting null.
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
