/*
 * Describes the marker list screen and creates its fragment, putting the screen itself into the
 * arguments under "screen", the key that SermonMarkerFragment.onCreate requires. builder() returns
 * the concrete builder, whose build yields the Parcelable subclass.
 */
package com.pelmelio.ssca.module.sermon.screen.marker;

import android.os.Bundle;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListScreen;

public abstract class SermonMarkerScreen extends EndlessListScreen {

	@Override public ScreenMvp$View createView() {
		Bundle args = new Bundle();
		args.putParcelable("screen", this);

		SermonMarkerFragment fragment = new SermonMarkerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public static Builder builder() {
		return new $AutoValue_SermonMarkerScreen.Builder();
	}

	public abstract static class Builder extends EndlessListScreenBuilder<Builder> {
		public abstract Builder feature(String featureLock);

		public abstract SermonMarkerScreen build();
	}
}
