/*
 * Base type for the detail screen. createView stores this screen in a new YtDetailFragment's
 * arguments under "screen", the key that the fragment's onCreate requires. newBuilder returns the
 * builder of $AutoValue_YtDetailScreen.
 */
package com.pelmelio.ssca.module.media.screen.ytdetail;

import android.os.Bundle;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.media.screen.ytdetail.AbsYtDetailScreen;

public abstract class YtDetailScreen extends AbsYtDetailScreen {

	@Override
	public ScreenMvp$View createView() {
		Bundle args = new Bundle();
		// The key must match the one read in YtDetailFragment.onCreate, or that method throws
		// IllegalStateException.
		args.putParcelable("screen", this);

		YtDetailFragment fragment = new YtDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}


	//region builder
	public static Builder newBuilder() {
		return new $AutoValue_YtDetailScreen.Builder();
	}

	public abstract static class Builder extends AbsYtDetailScreenBuilder<Builder> {

	}

	//endregion builder
}
