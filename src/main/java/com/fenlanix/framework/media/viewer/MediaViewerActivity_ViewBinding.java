/*
 * Binds the toolbar, MultiStateView and fragment container of MediaViewerActivity from a view tree
 * and clears them on unbind. Each lookup fails at construction when its id is missing or the view
 * has another type.
 */
package com.fenlanix.framework.media.viewer;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlanix.framework.core.R;
import com.kennyc.view.MultiStateView;

public class MediaViewerActivity_ViewBinding implements Unbinder {
	public MediaViewerActivity target;

	public MediaViewerActivity_ViewBinding(MediaViewerActivity target, View source) {
		this.target = target;

		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
		target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", ViewGroup.class);
	}

	@Override
	public void unbind() {
		MediaViewerActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind throw instead of nulling the fields again.
		this.target = null;

		target.mToolbar = null;
		target.mMultiStateView = null;
		target.mFragmentContainer = null;
	}
}
