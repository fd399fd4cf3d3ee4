/*
 * Dagger factory that builds a new YtApiFacade from the Context its provider returns, on every get
 * call. It does not go through a module instance, and it applies the same non-null check as the
 * other provider factories.
 */
package com.pelmelio.ssca.module.media;

import android.content.Context;

import com.fenlanix.framework.media.api.YtApiFacade;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaScreenModule_ProvideYtApiFacadeFactory implements Factory<YtApiFacade> {
  public final Provider<Context> contextProvider;

  public MediaScreenModule_ProvideYtApiFacadeFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public YtApiFacade get() {
    YtApiFacade facade = new YtApiFacade(contextProvider.get());
    Preconditions.checkNotNull(facade, "Cannot return null from a non-@Nullable @Provides method");
    return facade;
  }
}
