package com.pelmelio.ctlgapp.ssca.dagger;

import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.backend.ShellBackendComponent;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} which builds the
 * {@code ShellBackendComponent} from its {@code ShellBackendComponent.Builder}.
 */
public final class MainBackendBindingModule_ProvideBackendComponentFactory implements Factory {
  public final Provider<ShellBackendComponent.Builder> builderProvider;

  public MainBackendBindingModule_ProvideBackendComponentFactory(
      Provider<ShellBackendComponent.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Object get() {
    DaggerSscaComponent.MainComponentImpl.ShellBackendComponentBuilder builder = (DaggerSscaComponent.MainComponentImpl.ShellBackendComponentBuilder) builderProvider.get();
    // The cast requires the generated builder type, and each call returns a new component.
    DaggerSscaComponent.MainComponentImpl.ShellBackendComponentImpl component = (DaggerSscaComponent.MainComponentImpl.ShellBackendComponentImpl) builder.build();
    Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable @Provides method");
    return component;
  }
}
