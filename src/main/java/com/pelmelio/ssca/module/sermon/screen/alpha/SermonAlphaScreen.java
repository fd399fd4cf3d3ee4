/*
 * Alpha sermon screen definition: builder() returns the concrete builder, and createView turns the
 * screen into a SermonAlphaFragment that carries the screen as a parcelable argument.
 */
package com.pelmelio.ssca.module.sermon.screen.alpha;

import android.os.Bundle;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.pelmelio.ssca.module.sermon.base.SermonPagerScreen;

public abstract class SermonAlphaScreen extends SermonPagerScreen {

  public static Builder builder() {
    return new $AutoValue_SermonAlphaScreen.Builder();
  }

  public abstract static class Builder
      extends SermonPagerScreen.SermonPagerScreenBuilder<SermonAlphaScreen.Builder> {

    public abstract SermonAlphaScreen build();
  }

  @Override
  public ScreenMvp$View createView() {
    Bundle bundle = new Bundle();
    // Storing this under "screen" requires the concrete screen to be Parcelable, which
    // AutoValue_SermonAlphaScreen provides.
    bundle.putParcelable("screen", this);
    SermonAlphaFragment sermonAlphaFragment = new SermonAlphaFragment();
    sermonAlphaFragment.setArguments(bundle);
    return sermonAlphaFragment;
  }
}
