/*
 * Dagger factory that provides a FirebaseCrashTree. It takes an AppBackendComponent builder from
 * the provider, builds it, and reads the crash tree from that component's Firebase app component.
 * build is called on every get(). The casts tie it to DaggerSscaComponent's generated builder and
 * implementation types, so any other builder throws ClassCastException.
 */
package com.pelmelio.ctlgapp.ssca.dagger;

import com.fenlanix.framework.firebase.crash.FirebaseCrashTree;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.backend.AppBackendComponent;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} which provides the
 * {@code FirebaseCrashTree} of the Firebase app component.
 */
public final class AppBackendBindingModule_ProvideProductionCrashTreeFactory implements Factory {
  public final Provider<AppBackendComponent.Builder> builderProvider;

  public AppBackendBindingModule_ProvideProductionCrashTreeFactory(
      Provider<AppBackendComponent.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Object get() {
    FirebaseCrashTree tree = ((DaggerSscaComponent.AppBackendComponentImpl.FirebaseAppComponentImpl) ((DaggerSscaComponent.AppBackendComponentImpl) ((DaggerSscaComponent.AppBackendComponentBuilder) builderProvider.get())
        .build()).firebaseAppComponent()).crashTree();
    // A null tree fails here with NullPointerException carrying the Dagger message.
    Preconditions.checkNotNull(tree, "Cannot return null from a non-@Nullable @Provides method");
    return tree;
  }
}
