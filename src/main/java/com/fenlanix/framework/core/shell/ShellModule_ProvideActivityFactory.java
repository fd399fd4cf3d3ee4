/*
 * Supplies the shell's activity to Dagger by asking the module's view for it. The view has to
 * return a non-null activity, or checkNotNull throws.
 */
package com.fenlanix.framework.core.shell;

import android.support.v7.app.AppCompatActivity;

import com.fenlanix.framework.core.mvp.ShellMvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the shell's activity from a {@link ShellModule}.
 */
public final class ShellModule_ProvideActivityFactory<T extends ShellMvp.View>  implements Factory<AppCompatActivity> {
  public final ShellModule<T> module;

  public ShellModule_ProvideActivityFactory(ShellModule<T> module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    // BaseShellView returns itself here, so the activity is the shell view.
    AppCompatActivity activity = module.view.getActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }

}
