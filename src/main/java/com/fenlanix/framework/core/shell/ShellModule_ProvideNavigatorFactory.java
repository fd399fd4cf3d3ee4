/*
 * Supplies the shell's Navigator to Dagger by reading it from the module's view. In BaseShellView
 * it is created in attachBaseContext, so it exists before onCreate injects.
 */
package com.fenlanix.framework.core.shell;

import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.core.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the shell's {@link Navigator} from a {@link ShellModule}.
 */
public final class ShellModule_ProvideNavigatorFactory<T extends ShellMvp.View>  implements Factory<Navigator> {
  public final ShellModule<T> module;

  public ShellModule_ProvideNavigatorFactory(ShellModule<T> module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    Navigator navigator = module.view.getNavigator();
    // A null navigator fails here with the standard non-nullable provider message.
    Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
    return navigator;
  }

}
