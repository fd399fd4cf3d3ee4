/*
 * Dagger factory that builds a new ContainerCoordinator on each get() call, passing it the shell
 * view the provider returns at that moment.
 */
package com.fenlanix.framework.core.container;

import com.fenlanix.framework.core.mvp.ShellMvp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContainerCoordinator_Factory implements Factory {
  public final Provider<ShellMvp.View> viewProvider;

  public ContainerCoordinator_Factory(Provider<ShellMvp.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    return new ContainerCoordinator(viewProvider.get());
  }
}
