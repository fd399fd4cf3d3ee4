/*
 * Describes an endless-list screen whose value fields come from AutoValue. createView packs the
 * screen itself into a Bundle under the key "screen" and hands that Bundle to a new
 * YtResourceFragment as its arguments.
 */
package com.pelmelio.ssca.module.media.screen.ytresource;

import android.os.Bundle;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListScreen;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class YtResourceScreen extends EndlessListScreen {

  public static Builder builder() {
    return new $AutoValue_YtResourceScreen.Builder();
  }

  @Override
  public ScreenMvp$View createView() {
    Bundle args = new Bundle();
    args.putParcelable("screen", this);

    YtResourceFragment fragment = new YtResourceFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @AutoValue.Builder
  public abstract static class Builder extends EndlessListScreen.EndlessListScreenBuilder<Builder> {
    public abstract YtResourceScreen build();
  }
}
