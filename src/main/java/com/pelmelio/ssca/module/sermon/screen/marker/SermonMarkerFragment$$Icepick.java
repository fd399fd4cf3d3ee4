/*
 * Saves and restores the fragment's marker filter under an Icepick key built from the helper's
 * class-name prefix plus "markerFilters". Restore does nothing for a null bundle, which leaves the
 * current filter in place. Otherwise restore reads the filter before delegating to the parent
 * injector, while save delegates first and then writes the filter.
 */
package com.pelmelio.ssca.module.sermon.screen.marker;

import android.os.Bundle;

import com.pelmelio.ssca.module.sermon.data.entity.Marker;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SermonMarkerFragment$$Icepick<T extends com.pelmelio.ssca.module.sermon.screen.marker.SermonMarkerFragment>
	extends Injector.Object<T> {
	public static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

	public static final Injector.Helper H = new Injector.Helper(
		"com.pelmelio.ssca.module.sermon.screen.marker.SermonMarkerFragment$$Icepick.", BUNDLERS);

	@Override public void restore(T target, Bundle state) {
		if(state == null) {
			return;
		}
		target.markerFilters = (Marker.Filter)H.getParcelable(state,
			"markerFilters");
		super.restore(target, state);
	}

	@Override public void save(T target, Bundle state) {
		super.save(target, state);
		H.putParcelable(state, "markerFilters", target.markerFilters);
	}
}
