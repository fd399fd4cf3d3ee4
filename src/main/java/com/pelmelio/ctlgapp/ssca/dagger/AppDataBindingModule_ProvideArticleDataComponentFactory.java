package com.pelmelio.ctlgapp.ssca.dagger;

import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.sermon.data.SermonAppDataComponent;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} which builds the
 * {@code SermonAppDataComponent} from its
 * {@code SermonAppDataComponent.Builder}.
 */
public final class AppDataBindingModule_ProvideArticleDataComponentFactory implements Factory {
  public final Provider<SermonAppDataComponent.Builder> builderProvider;

  public AppDataBindingModule_ProvideArticleDataComponentFactory(
      Provider<SermonAppDataComponent.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Object get() {
    DaggerSscaComponent.SermonAppDataComponentBuilder builder = (DaggerSscaComponent.SermonAppDataComponentBuilder) builderProvider.get();
    // The cast requires the generated builder type, and each call returns a new component.
    DaggerSscaComponent.SermonAppDataComponentImpl component = (DaggerSscaComponent.SermonAppDataComponentImpl) builder.build();
    Preconditions.checkNotNull(component, "Cannot return null from a non-@Nullable @Provides method");
    return component;
  }
}
