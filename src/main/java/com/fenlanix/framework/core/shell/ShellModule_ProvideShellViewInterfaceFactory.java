/*
 * Returns ShellModule's view field as a ShellMvp.View, reading the field afresh on every get() so
 * later changes are seen, and throwing NullPointerException through Preconditions when the field
 * is null.
 */
package com.fenlanix.framework.core.shell;

import com.fenlanix.framework.core.mvp.ShellMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShellModule_ProvideShellViewInterfaceFactory<T extends ShellMvp.View>
    implements Factory<ShellMvp.View> {
  public final ShellModule<T> module;

  public ShellModule_ProvideShellViewInterfaceFactory(ShellModule<T> module) {
    this.module = module;
  }

  @Override
  public ShellMvp.View get() {
    T view = module.view;
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
