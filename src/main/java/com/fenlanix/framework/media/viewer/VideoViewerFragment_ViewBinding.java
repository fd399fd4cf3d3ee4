package com.fenlanix.framework.media.viewer;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlanix.framework.core.R;

/**
 * Binds mVideoView from R.id.video and fails at bind time if it is missing; unbind nulls it and
 * throws if called twice.
 */
public class VideoViewerFragment_ViewBinding implements Unbinder {
	public VideoViewerFragment target;

	public VideoViewerFragment_ViewBinding(VideoViewerFragment target, View source) {
		this.target = target;

		target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoView'", VideoView.class);
	}

	@Override
	public void unbind() {
		VideoViewerFragment target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mVideoView = null;
	}
}
