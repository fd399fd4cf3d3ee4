/*
 * Immutable holder for the marker screen's title and feature lock, with value-based equality and
 * hashing over both fields and a mutable Builder that collects them. The Builder builds the
 * Parcelable subclass AutoValue_SermonMarkerScreen. getName reports the feature lock string, so
 * screens built with the same lock share a name.
 */
package com.pelmelio.ssca.module.sermon.screen.marker;

import com.fenlanix.framework.core.screen.Screen;

public abstract class $AutoValue_SermonMarkerScreen extends SermonMarkerScreen {

	public final String title;
	public final String featureLock;

	public $AutoValue_SermonMarkerScreen(String title, String featureLock) {
		this.title = title;
		this.featureLock = featureLock;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getName() {
		return featureLock;
	}

	@Override
	public String toString() {
		return "SermonMarkerScreen{"
			+ "title=" + title + ", "
			+ "featureLock=" + featureLock
			+ "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Equality requires both fields to match, and two nulls count as equal.
		if (o instanceof SermonMarkerScreen) {
			$AutoValue_SermonMarkerScreen that = ($AutoValue_SermonMarkerScreen) o;
			return (this.title == null ? that.title == null : this.title.equals(that.title))
				&& (this.featureLock == null ? that.featureLock == null : this.featureLock.equals(that.featureLock));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Mixes both fields using the multiplier 1000003, with null counting as 0. With both
		// fields null, h is 1000003 after the first multiply and wraps on the second multiply to
		// -721379959.
		int h = 1;
		h *= 1000003;
		h ^= (title == null) ? 0 : title.hashCode();
		h *= 1000003;
		h ^= (featureLock == null) ? 0 : featureLock.hashCode();
		return h;
	}

	public static final class Builder extends SermonMarkerScreen.Builder {
		public String title;
		public String featureLock;

		@Override
		public Screen.ScreenBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		@Override
		public SermonMarkerScreen.Builder feature(String featureLock) {
			this.featureLock = featureLock;
			return this;
		}

		@Override
		public SermonMarkerScreen build() {
			// Always returns the Parcelable subclass, so every built screen can be written into a
			// Bundle.
			return new AutoValue_SermonMarkerScreen(
				title,
				featureLock);
		}

	}

}
