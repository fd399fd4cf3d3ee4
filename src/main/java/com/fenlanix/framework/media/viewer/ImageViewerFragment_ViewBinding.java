/*
 * Connects ImageViewerFragment.imageView to the R.id.image view of an inflated layout and clears
 * it again on unbind. The constructor fails if the view is absent or not a BigImageView, and a
 * second unbind throws IllegalStateException.
 */
package com.fenlanix.framework.media.viewer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlanix.framework.core.R;
import com.github.piasy.biv.view.BigImageView;

public class ImageViewerFragment_ViewBinding implements Unbinder {
	public ImageViewerFragment target;

	public ImageViewerFragment_ViewBinding(ImageViewerFragment target, View source) {
		this.target = target;

		target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", BigImageView.class);
	}

	@Override
	public void unbind() {
		ImageViewerFragment target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imageView = null;
	}
}
