/*
 * Builds a new FbApiFacade from the Context its provider returns on each get call, so every caller
 * receives a separate instance.
 */
package com.pelmelio.ssca.module.social;

import android.content.Context;

import com.fenlanix.framework.social.fb.api.FbApiFacade;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialScreenModule_ProvideFbApiFacadeFactory implements Factory<FbApiFacade> {
  public final Provider<Context> contextProvider;

  public SocialScreenModule_ProvideFbApiFacadeFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FbApiFacade get() {
    Context context = contextProvider.get();
    FbApiFacade provided = new FbApiFacade(context);
    // A constructor result cannot be null, so this check only upholds the provider contract and
    // does not fail here.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

}
