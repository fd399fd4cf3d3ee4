/*
 * Wraps one YtResource for list display. toString, equals and hashCode all delegate to the wrapped
 * resource, so two view models are equal exactly when their resources are equal.
 */
package com.pelmelio.ssca.module.media.data.viewmodel;

import com.pelmelio.ssca.module.media.data.entity.YtResource;

public final class AutoValue_YtResourceViewModel extends YtResourceViewModel {
	public final YtResource ytResource;

	public AutoValue_YtResourceViewModel(
			YtResource ytResource) {
		// The constructor does not check for null, but equals and hashCode dereference ytResource,
		// so it must be non-null for them to work.
		this.ytResource = ytResource;
	}

	@Override
	public String toString() {
		return new StringBuilder("YtResourceViewModel{")
				.append("ytResource=").append(ytResource)
				.append("}")
				.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof com.pelmelio.ssca.module.media.data.viewmodel.YtResourceViewModel) {
			AutoValue_YtResourceViewModel that = (AutoValue_YtResourceViewModel) o;
			return (this.ytResource.equals(that.ytResource));
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= this.ytResource.hashCode();
		return h;
	}
}
