/*
 * Describes a screen that shows one sermon. It hands its stored sermon id to the presenter as a
 * one-item stream, and it builds the reading fragment with itself stored in the arguments under
 * the key "screen".
 */
package com.pelmelio.ssca.module.sermon.screen.read;

import android.os.Bundle;

import com.fenlanix.framework.core.mvp.ScreenMvp$View;
import com.fenlanix.framework.screenbase.screen.reader.ReaderScreen;
import com.pelmelio.ssca.module.sermon.base.SermonIdProvider;

import rx.Observable;
import rx.internal.util.ScalarSynchronousObservable;

public abstract class SermonReadScreen extends ReaderScreen implements SermonIdProvider {
	@Override
	public Observable<Long> getSermonIds() {
		Long sermonId = (($AutoValue_SermonReadScreen) this).sermonId;
		// Emits the one id synchronously and completes, so the presenter's switchMap loads only
		// this sermon.
		return ScalarSynchronousObservable.create(sermonId);
	}

	@Override
	public ScreenMvp$View createView() {
		Bundle args = new Bundle();
		// The fragment reads its screen back from this key.
		args.putParcelable("screen", this);
		SermonReadFragment fragment = new SermonReadFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public static Builder builder() {
		return new $AutoValue_SermonReadScreen.Builder();
	}

	public static abstract class Builder extends ReaderScreenBuilder<Builder> {
		public abstract Builder sermonId(long sermonId);

		public abstract SermonReadScreen build();
	}
}
