/*
 * Supplies a BillingManager to Dagger by passing the view from viewProvider to the module's
 * provideBillingManager. Each get call builds a new manager unless a scope wraps this factory.
 */
package com.fenlanix.framework.core.shell;

import com.fenlanix.framework.core.billing.BillingManager;
import com.fenlanix.framework.core.mvp.ShellMvp;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides the {@link BillingManager} from a {@link ShellModule}.
 */
public final class ShellModule_ProvideBillingManagerFactory<T extends ShellMvp.View>  implements Factory<BillingManager> {
  public final ShellModule<T> module;
  public final Provider<ShellMvp.View> viewProvider;

  public ShellModule_ProvideBillingManagerFactory(ShellModule<T> module, Provider<ShellMvp.View> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public BillingManager get() {
    // The view is taken from the provider on each call rather than from module.view.
    return module.provideBillingManager(viewProvider.get());
  }

}
