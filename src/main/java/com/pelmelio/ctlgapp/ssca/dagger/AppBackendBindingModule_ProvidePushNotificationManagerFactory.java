/*
 * Dagger factory that builds the backend component and reads the application context from its
 * parent SscaComponent's context provider. It returns a new SermonPushNotificationManager for that
 * context. Every get() calls build again and creates another manager, so callers that need one
 * shared instance must keep it themselves.
 */
package com.pelmelio.ctlgapp.ssca.dagger;

import android.content.Context;

import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.backend.AppBackendComponent;
import com.pelmelio.ssca.module.sermon.backend.SermonPushNotificationManager;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} which creates the
 * {@code SermonPushNotificationManager} for the application context.
 */
public final class AppBackendBindingModule_ProvidePushNotificationManagerFactory implements Factory {
  public final Provider<AppBackendComponent.Builder> builderProvider;

  public AppBackendBindingModule_ProvidePushNotificationManagerFactory(
      Provider<AppBackendComponent.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Object get() {
    // Both casts require the generated DaggerSscaComponent types. Only the built component's
    // sscaComponent link is used.
    Context context = ((DaggerSscaComponent.AppBackendComponentImpl) ((DaggerSscaComponent.AppBackendComponentBuilder) builderProvider.get())
        .build()).sscaComponent.contextProvider.get();
    SermonPushNotificationManager manager = new SermonPushNotificationManager(context);
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
