/*
 * Dagger factory for AppFeatures: get passes the provided Context to the module's createFeatures
 * on every call.
 */
package com.fenlanix.framework.core.app;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.pelmelio.ctlgapp.ssca.app.SscaModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideAppFeaturesFactory<T extends AfxBaseApplication> implements Factory {
  public final SscaModule<T> module;
  public final Provider<Context> contextProvider;

  public AppModule_ProvideAppFeaturesFactory(
      SscaModule<T> module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    AppFeatures provided = module.createFeatures(contextProvider.get());
    // A null from createFeatures is rejected with NullPointerException, so dependents never
    // receive a null AppFeatures.
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
