/*
 * Builds a RateMyApp on each get() by passing the current view and integer from the two providers
 * to ShellModule.createRateMyApp, and turns a null result into a NullPointerException via
 * Preconditions.checkNotNull.
 */
package com.fenlanix.framework.core.shell;

import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.rater.RateMyApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShellModule_ProvideRateMyAppFactory<T extends ShellMvp.View>
    implements Factory<RateMyApp> {
  public final ShellModule<T> module;

  public final Provider<ShellMvp.View> viewProvider;

  public final Provider<Integer> valueProvider;

  public ShellModule_ProvideRateMyAppFactory(
      ShellModule<T> module,
      Provider<ShellMvp.View> viewProvider,
      Provider<Integer> valueProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.valueProvider = valueProvider;
  }

  @Override
  public RateMyApp get() {
    // intValue() unboxes the provided Integer, so a null from valueProvider throws before
    // createRateMyApp runs.
    RateMyApp rateMyApp = module.createRateMyApp(viewProvider.get(), valueProvider.get().intValue());
    Preconditions.checkNotNull(rateMyApp, "Cannot return null from a non-@Nullable @Provides method");
    return rateMyApp;
  }
}
