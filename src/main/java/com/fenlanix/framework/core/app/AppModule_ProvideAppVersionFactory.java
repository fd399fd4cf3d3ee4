/*
 * Dagger factory for the app version: get calls the module's getVersion, then returns a fixed
 * integer constant.
 */
package com.fenlanix.framework.core.app;

import com.pelmelio.ctlgapp.ssca.app.SscaModule;

import dagger.internal.Factory;

public final class AppModule_ProvideAppVersionFactory<T extends AfxBaseApplication> implements Factory {
  public final SscaModule<T> module;

  public AppModule_ProvideAppVersionFactory(SscaModule<T> module) {
    this.module = module;
  }

  @Override
  public Object get() {
    module.getVersion();
    return 302091;
  }
}
