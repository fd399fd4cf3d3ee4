/*
 * Dagger factory that assembles a SotwManager from two bindings of the parent SscaComponent: the
 * application context and the SermonDataManager. It builds the backend component only to reach
 * that parent, then constructs a new manager on every get().
 */
package com.pelmelio.ctlgapp.ssca.dagger;

import android.content.Context;

import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.backend.AppBackendComponent;
import com.pelmelio.ssca.module.sermon.backend.SotwManager;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} which creates the
 * {@code SotwManager} from the application context and the {@code SermonDataManager}.
 */
public final class AppBackendBindingModule_ProvideSotwManagerFactory implements Factory {
  public final Provider<AppBackendComponent.Builder> builderProvider;

  public AppBackendBindingModule_ProvideSotwManagerFactory(
      Provider<AppBackendComponent.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Object get() {
    // The casts require the generated builder and implementation, so a different builder type
    // throws ClassCastException.
    DaggerSscaComponent.AppBackendComponentImpl component = (DaggerSscaComponent.AppBackendComponentImpl) ((DaggerSscaComponent.AppBackendComponentBuilder) builderProvider.get())
        .build();
    // Both inputs come from the parent component reached through the built backend component, not
    // from the backend component itself.
    Context context = component.sscaComponent.contextProvider.get();
    SermonDataManager dataManager = component.sscaComponent.sermonDataManagerProvider.get();
    SotwManager manager = new SotwManager(context, dataManager);
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
