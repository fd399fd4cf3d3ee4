/*
 * Shows one image from a url argument in a BigImageView, using a Glide-backed loader. The
 * lifecycle order ties the steps together: onAttach keeps the host if it is an LceContainer,
 * onCreate reads the url and installs the loader, onCreateView binds imageView, and onViewCreated
 * adds a pie progress indicator. onActivityCreated then clears the host's loading state and starts
 * the load, and onDestroyView releases the binding.
 */
package com.fenlanix.framework.media.viewer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlanix.framework.core.R;
import com.fenlanix.framework.core.container.LceContainer;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.github.piasy.biv.view.BigImageView;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

@FragmentWithArgs
public class ImageViewerFragment extends Fragment {

	@BindView(2131427516)
	public BigImageView       imageView;
	@Arg
	public String             url;
	public Unbinder   unbinder;
	/**
	 * Null when the host activity does not implement LceContainer, which is why onActivityCreated
	 * checks it before use.
	 */
	public LceContainer container;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing arguments or a missing url key fail fast with IllegalStateException, before any
		// view is created.
		Bundle arguments = getArguments();
		if (arguments == null) {
			throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
		}
		if (!arguments.containsKey("url")) {
			throw new IllegalStateException("required argument url is not set");
		}
		url = arguments.getString("url");

		Context context = getContext();
		Context appContext = context.getApplicationContext();
		// install a Glide based image loader for BigImageView
		GlideImageLoader loader = GlideImageLoader.with(appContext);
		// Installed in onCreate so the loader is in place before onActivityCreated calls
		// showImage; it is built from the application context rather than the activity.
		BigImageViewer.initialize(loader);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (container != null) {
			container.hideLoading();
		}
		// init the BigImageView with the image url
		Uri uri = Uri.parse(url);
		imageView.showImage(uri);
	}

	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		if (context instanceof LceContainer) {
			this.container = (LceContainer)context;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_viewer_image, container, false);
		unbinder = ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding twice throws, because the binding clears its target on the first call.
		unbinder.unbind();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		imageView.setProgressIndicator(new ProgressPieIndicator());
	}
}
