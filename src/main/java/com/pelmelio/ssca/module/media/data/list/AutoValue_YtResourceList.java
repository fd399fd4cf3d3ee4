/*
 * An immutable page for an endless list: it pairs a list of view models with a token for the next
 * page. Builder can start empty or copy an existing page. Builder.setItems replaces the list, and
 * build creates a new page. Equality and hashing cover both fields in a null-aware way.
 */
package com.pelmelio.ssca.module.media.data.list;

import com.pelmelio.ssca.module.media.data.viewmodel.YtResourceViewModel;

import java.util.List;

public final class AutoValue_YtResourceList extends YtResourceList {
	/**
	 * Typed as Object and stored as given. The constructor allows null.
	 */
	public final Object nextPageToken;
	/**
	 * Stored by reference and never copied, so a page and any Builder made from it share the same
	 * list object.
	 */
	public final List<YtResourceViewModel> internalMutableList;

	public AutoValue_YtResourceList(
			Object nextPageToken,
			List<YtResourceViewModel> internalMutableList) {
		this.nextPageToken = nextPageToken;
		this.internalMutableList = internalMutableList;
	}

	@Override
	public Object getNextPageToken() {
		return nextPageToken;
	}

	@Override
	public com.pelmelio.ssca.module.media.data.list.YtResourceList.Builder toBuilder() {
		// Returns a builder prefilled with this page's token and the same list reference.
		return new Builder(this);
	}

	@Override
	public String toString() {
		return new StringBuilder("YtResourceList{")
				.append("nextPageToken=").append(nextPageToken).append(", ")
				.append("internalMutableList=").append(internalMutableList)
				.append("}")
				.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof com.pelmelio.ssca.module.media.data.list.YtResourceList) {
			AutoValue_YtResourceList that = (AutoValue_YtResourceList) o;
			return ((this.nextPageToken == null) ? (that.nextPageToken == null) : this.nextPageToken.equals(that.nextPageToken))
					&& ((this.internalMutableList == null) ? (that.internalMutableList == null) : this.internalMutableList.equals(that.internalMutableList));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Uses the same scheme as the other value types: h starts at 1 and, for each field, is
		// multiplied by 1000003 and XORed with the field's hash, with null counting as 0.
		int h = 1;
		h *= 1000003;
		h ^= (nextPageToken == null) ? 0 : this.nextPageToken.hashCode();
		h *= 1000003;
		h ^= (internalMutableList == null) ? 0 : this.internalMutableList.hashCode();
		return h;
	}

	public static final class Builder extends com.pelmelio.ssca.module.media.data.list.YtResourceList.Builder {
		public Object nextPageToken;
		public List<YtResourceViewModel> internalMutableList;
		public Builder() {
		}
		public Builder(com.pelmelio.ssca.module.media.data.list.YtResourceList source) {
			// The cast assumes every YtResourceList passed in is this concrete class.
			AutoValue_YtResourceList list = (AutoValue_YtResourceList) source;
			this.nextPageToken = list.nextPageToken;
			this.internalMutableList = list.internalMutableList;
		}
		@Override
		public com.pelmelio.ssca.module.media.data.list.YtResourceList build() {
			return new AutoValue_YtResourceList(
					this.nextPageToken,
					this.internalMutableList);
		}
	}
}
