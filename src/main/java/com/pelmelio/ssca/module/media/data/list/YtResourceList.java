/*
 * Base for an endless list of YtResourceViewModel. loadItems reads the list field of the concrete
 * AutoValue_YtResourceList, and Builder.setItems writes the matching builder field. Both cast to
 * the concrete classes, so they only work on those.
 */
package com.pelmelio.ssca.module.media.data.list;

import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessList;
import com.pelmelio.ssca.module.media.data.viewmodel.YtResourceViewModel;

import java.util.List;

public abstract class YtResourceList extends AbsEndlessList<YtResourceViewModel> {

	@Override
	public List<YtResourceViewModel> loadItems() {
		return ((AutoValue_YtResourceList) this).internalMutableList;
	}

	public abstract Builder toBuilder();

	public abstract static class Builder extends AbsEndlessList.AbsEndlessListBuilder {

		@Override
		public AbsEndlessList.AbsEndlessListBuilder setItems(List items) {
			AutoValue_YtResourceList.Builder builder = (AutoValue_YtResourceList.Builder) this;
			builder.internalMutableList = items;
			return builder;
		}

		public abstract YtResourceList build();
	}
}
