/*
 * Base type for premium unlocker screens. createView turns the screen into a
 * PremiumUnlockerFragment that carries the screen itself as an argument, and builder returns the
 * generated builder.
 */
package com.pelmelio.ssca.module.unlocker.screen.premium;

import android.os.Bundle;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;

public abstract class PremiumUnlockerScreen
        extends com.fenlanix.framework.screenbase.screen.unlocker.PremiumUnlockerScreen {

  @Override
  public ScreenMvp$View createView() {
    Bundle args = new Bundle();
    // The screen stores itself, which needs the concrete subclass to be Parcelable;
    // PremiumUnlockerFragment.onCreate reads it back under the same key.
    args.putParcelable("screen", this);

    PremiumUnlockerFragment fragment = new PremiumUnlockerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  //region Builder
  public static Builder builder() {
    return new $AutoValue_PremiumUnlockerScreen.Builder();
  }

  public abstract static class Builder
          extends com.fenlanix.framework.screenbase.screen.unlocker.PremiumUnlockerScreen.PremiumUnlockerScreenBuilder<Builder> {
    public abstract PremiumUnlockerScreen build();
  }
  //endregion
}
