/*
 * Builds a new SermonShellComponent on each get() call by taking a builder from its provider and
 * calling build on it. A null component is rejected.
 */
package com.pelmelio.ctlgapp.ssca.dagger;

import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.sermon.SermonShellComponent;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainDataBindingModule_ProvideArticleDataComponentFactory implements Factory<SermonShellComponent> {
  public final Provider<SermonShellComponent.Builder> builderProvider;

  public MainDataBindingModule_ProvideArticleDataComponentFactory(Provider<SermonShellComponent.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public SermonShellComponent get() {
    // The cast requires the provider to yield the generated SermonShellComponentBuilder; any other
    // Builder implementation throws ClassCastException before build runs.
    DaggerSscaComponent.MainComponentImpl.SermonShellComponentBuilder builder =
        (DaggerSscaComponent.MainComponentImpl.SermonShellComponentBuilder) builderProvider.get();
    SermonShellComponent component = builder.build();
    Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable @Provides method");
    return component;
  }
}
