/*
 * Plays audio or video from a url argument in a VideoView with a MediaController, reporting
 * progress and failures to the host activity through LceContainer. onAttach requires the host to
 * implement LceContainer, onCreate reads url and mode, and onCreateView binds mVideoView.
 * onActivityCreated then validates the mode, shows a blocking loading dialog and starts the load.
 * The prepared and error listeners close the dialog and either start playback or show an error.
 */
package com.fenlanix.framework.media.viewer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlanix.framework.core.R;
import com.fenlanix.framework.core.container.LceContainer;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import timber.log.Timber;

@FragmentWithArgs
public class VideoViewerFragment extends Fragment {

	@BindView(2131427740)
	public VideoView mVideoView;
	@Arg
	public String               url;
	@Arg
	public String               mode;
	public Unbinder     unbinder;
	public LceContainer container;
	/**
	 * Kept so onDestroyView can dismiss a dialog that is still showing when the view goes away.
	 */
	public ProgressDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments == null) {
			throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
		}
		if (!arguments.containsKey("url")) {
			throw new IllegalStateException("required argument url is not set");
		}
		url = arguments.getString("url");
		// Both url and mode are required; a missing key fails in onCreate with
		// IllegalStateException.
		if (!arguments.containsKey("mode")) {
			throw new IllegalStateException("required argument mode is not set");
		}
		mode = arguments.getString("mode");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Only the two strings MediaViewerActivity passes for audio and video are accepted; any
		// other mode shows an error and returns before the dialog or player is set up.
		if (!"mode.audio".equals(mode) && !"mode.video".equals(mode)) {
			String message = "Wrong media type. Mode=" + mode;
			Timber.e(message);
			container.showError(getString(R.string.error_view_oops), message, 0);
			return;
		}
		container.hideLoading();

		final ProgressDialog progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle(R.string.title_loading);
		progressDialog.setMessage(getString(R.string.text_wait_while_loading_media));
		progressDialog.setIndeterminate(true);
		// The dialog cannot be cancelled; it is dismissed when playback is prepared or fails, and
		// when the view is destroyed.
		progressDialog.setCancelable(false);
		progressDialog.show();
		loadingDialog = progressDialog;

		try {
			MediaController mediaController = new MediaController(getActivity());
			mediaController.setAnchorView(mVideoView);
			mVideoView.setMediaController(mediaController);
			mVideoView.setVideoURI(Uri.parse(url));
		} catch (Exception e) {
			Timber.e(e, "Media playback error.");
			progressDialog.dismiss();
			container.showError(getString(R.string.error_view_oops), e.toString(), 0);
		}

		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				progressDialog.dismiss();
				container.hideLoading();
				mVideoView.start();
			}
		});
		mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				progressDialog.dismiss();
				// For example, what=1 and extra=2 give "Playback error with code: {1}, extra:
				// {2}." as the subtitle.
				String info = String.format("Playback error with code: {%d}, extra: {%d}.", what, extra);
				container.showError(getString(R.string.error_view_oops), info, 0);
				return false;
			}
		});
	}

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		try {
			// A host that is not an LceContainer fails here with the activity's toString in the
			// message, so container is non-null in the later callbacks.
			this.container = (LceContainer)context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + "must implement LceContainer");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_viewer_video, container, false);
		unbinder = ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dismissing before unbind keeps the dialog from outliving the view; nulling it makes a
		// repeat call skip this block.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		unbinder.unbind();
	}
}
