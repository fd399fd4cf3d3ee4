/*
 * Dagger factory for AppRouter: get resolves the Context and AppConfig providers and hands both to
 * the module's createRouter, so the router binding depends on the config binding.
 */
package com.fenlanix.framework.core.app;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.pelmelio.ctlgapp.ssca.app.SscaModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideAppRouterFactory<T extends AfxBaseApplication> implements Factory {
  public final SscaModule<T> module;
  public final Provider<Context> contextProvider;
  public final Provider<AppConfig> configProvider;

  public AppModule_ProvideAppRouterFactory(
      SscaModule<T> module,
      Provider<Context> contextProvider,
      Provider<AppConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    AppRouter provided = module.createRouter(contextProvider.get(), configProvider.get());
    // A null router from createRouter throws NullPointerException here with the given message.
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
