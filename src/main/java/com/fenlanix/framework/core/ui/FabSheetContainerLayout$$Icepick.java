/*
 * Saves the flag savedExpandedState of a FabSheetContainerLayout into a Bundle that wraps the
 * parent state, and on restore reads the flag back and hands the unwrapped parent state to the
 * superclass; save and restore use the same key and nesting.
 */
package com.fenlanix.framework.core.ui;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class FabSheetContainerLayout$$Icepick<T extends FabSheetContainerLayout> extends Injector.View<T> {
  public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  public static final Injector.Helper H = new Injector.Helper("com.fenlanix.framework.core.ui.FabSheetContainerLayout$$Icepick.", BUNDLERS);

  @Override public Parcelable restore(T target, Parcelable state) {
    Bundle bundle = (Bundle)state;
    target.savedExpandedState = H.getBoolean(bundle, "savedExpandedState");
    return super.restore(target, H.getParent(bundle));
  }

  @Override public Parcelable save(T target, Parcelable state) {
    Bundle bundle = H.putParent(super.save(target, state));
    H.putBoolean(bundle, "savedExpandedState", target.savedExpandedState);
    return bundle;
  }
}
