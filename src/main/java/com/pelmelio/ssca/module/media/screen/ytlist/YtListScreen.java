/*
 * Describes a video-list screen and builds the fragment that shows it. createView puts the screen
 * itself under the "screen" argument, which YtListFragment.onCreate requires and reads back.
 */
package com.pelmelio.ssca.module.media.screen.ytlist;

import android.os.Bundle;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.media.screen.ytlist.AbsYtListScreen;

public abstract class YtListScreen extends AbsYtListScreen {

  @Override
  public ScreenMvp$View createView() {
    Bundle characterDetailsArguments = new Bundle();
    characterDetailsArguments.putParcelable("screen", this);
    YtListFragment screen = new YtListFragment();
    screen.setArguments(characterDetailsArguments);
    return screen;
  }

  public static Builder builder() {
    // Returns the concrete builder type, which callers such as YtResourcePresenter cast to reach
    // its fields.
    return new $AutoValue_YtListScreen.Builder();
  }

  public static abstract class Builder extends AbsYtListScreen.AbsYtVideoScreenBuilder<Builder> {

  }
}
