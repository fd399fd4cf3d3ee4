/*
 * Dagger factory that builds a new Bypass markdown renderer on every get call. It uses the
 * provided Context, default Bypass options and a SermonBypassSpanProvider. The null check follows
 * Dagger's rule for non-nullable provides methods.
 */
package com.pelmelio.ssca.module.sermon;

import android.content.Context;

import com.pelmelio.ssca.module.sermon.text.SermonBypassSpanProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import in.uncod.android.bypass.Bypass;

import javax.inject.Provider;

public final class SermonScreenModule_ProvideBypassFactory implements Factory {
  public final Provider<Context> contextProvider;

  public SermonScreenModule_ProvideBypassFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    Bypass bypass = new Bypass(context, new Bypass.Options(), new SermonBypassSpanProvider(context));
    Preconditions.checkNotNull(bypass, "Cannot return null from a non-@Nullable @Provides method");
    return bypass;
  }
}
