/*
 * Dagger factory that constructs a new TtsManager from the provided Context on every get call;
 * checkNotNull guards the non-null contract of the binding.
 */
package com.fenlanix.framework.core.app;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.fenlanix.framework.core.tts.TtsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideTtsManagerFactory implements Factory {
  public final Provider<Context> contextProvider;

  public AppModule_ProvideTtsManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    TtsManager provided = new TtsManager(contextProvider.get());
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
