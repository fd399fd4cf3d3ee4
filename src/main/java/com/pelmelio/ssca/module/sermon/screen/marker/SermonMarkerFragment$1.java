package com.pelmelio.ssca.module.sermon.screen.marker;

import android.view.View;

import com.fenlanix.framework.core.ui.FabSheetContainerLayout;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;

/**
 * Fab sheet listener that holds the fragment and the same Filter instance passed in from
 * onDecorCreated.
 */
public class SermonMarkerFragment$1 implements FabSheetContainerLayout.OnFabSheetStateChangedListener {
	public final SermonMarkerFragment fragment;
	public final Marker.Filter filter;

	public SermonMarkerFragment$1(SermonMarkerFragment fragment, Marker.Filter filter) {

		this.fragment = fragment;
		this.filter = filter;
	}

	@Override public void onFabSheetExpanded(View fab, View fabSheet) {
	}

	@Override public void onFabSheetCollapsed(View fab, View fabSheet) {
		SermonMarkerFragment.applyFiltersFromSheet(fragment, filter, fab, fabSheet);
	}
}
