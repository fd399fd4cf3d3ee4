/*
 * Dagger factory that opens the SharedPreferences file named pref_shared from the provided Context
 * and wraps it in RxSharedPreferences. Each get call creates a new wrapper, and a null result
 * throws NullPointerException.
 */
package com.fenlanix.framework.core.app;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPrefsFactory implements Factory {
  public final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    RxSharedPreferences provided = RxSharedPreferences.create(
        contextProvider.get().getSharedPreferences("pref_shared", 0));
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
