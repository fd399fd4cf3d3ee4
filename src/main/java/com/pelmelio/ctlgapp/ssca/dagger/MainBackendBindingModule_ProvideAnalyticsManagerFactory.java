/*
 * Dagger factory that creates a FirebaseAnalyticsManager for the current shell view. It takes the
 * ShellBackendComponent, opens its Firebase shell component, follows that to the enclosing main
 * component, and reads the shell view from its provider. The manager is therefore bound to
 * whatever view that provider returns at the time of the call. A new manager is created on every
 * get().
 */
package com.pelmelio.ctlgapp.ssca.dagger;

import com.fenlanix.framework.core.mvp.ShellMvp;
import com.fenlanix.framework.firebase.analytics.FirebaseAnalyticsManager;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.backend.ShellBackendComponent;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} which creates the
 * {@code FirebaseAnalyticsManager} for the shell view.
 */
public final class MainBackendBindingModule_ProvideAnalyticsManagerFactory implements Factory {
  public final Provider<ShellBackendComponent> componentProvider;

  public MainBackendBindingModule_ProvideAnalyticsManagerFactory(
      Provider<ShellBackendComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public Object get() {
    // Both casts require DaggerSscaComponent's nested generated implementations, so another
    // component type throws ClassCastException.
    ShellMvp.View view = ((DaggerSscaComponent.MainComponentImpl.ShellBackendComponentImpl.FirebaseShellComponentImpl) ((DaggerSscaComponent.MainComponentImpl.ShellBackendComponentImpl) componentProvider.get())
        .firebaseShellComponent()).mainComponent.shellViewProvider.get();
    FirebaseAnalyticsManager manager = new FirebaseAnalyticsManager(view);
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
