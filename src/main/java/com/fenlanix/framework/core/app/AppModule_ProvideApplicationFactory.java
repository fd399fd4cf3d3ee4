/*
 * Dagger factory that supplies the Context binding as the application context of the module's
 * application, failing with NullPointerException if that context is null.
 */
package com.fenlanix.framework.core.app;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.pelmelio.ctlgapp.ssca.app.SscaModule;

import dagger.internal.Factory;

public final class AppModule_ProvideApplicationFactory<T extends AfxBaseApplication> implements Factory {
  public final SscaModule<T> module;

  public AppModule_ProvideApplicationFactory(SscaModule<T> module) {
    this.module = module;
  }

  @Override
  public Object get() {
    Context provided = module.application.getApplicationContext();
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
