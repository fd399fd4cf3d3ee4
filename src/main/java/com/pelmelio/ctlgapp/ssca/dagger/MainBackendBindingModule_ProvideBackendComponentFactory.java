package com.pelmelio.ctlgapp.ssca.dagger;

import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.backend.ShellBackendComponent;
import com.google.android.gms.ads.internal.zzaq;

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
    // Created as an inner instance of the builder's MainComponentImpl instead of through a build
    // method. The cast requires the generated builder type, and each call returns a new component.
    DaggerSscaComponent.MainComponentImpl.ShellBackendComponentImpl component = builder.this$1.new ShellBackendComponentImpl(builder);
    zzaq.a(component, "Cannot return null from a non-@Nullable @Provides method");
    return component;
  }
}
