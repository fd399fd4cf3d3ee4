/*
 * Full-screen host that shows one piece of media chosen by the intent's mode and url extras: an
 * image goes to ImageViewerFragment, audio or video to VideoViewerFragment. It implements
 * LceContainer so the fragment can switch the MultiStateView between content and error. It also
 * listens to system UI visibility so the toolbar appears only while the navigation bar is showing,
 * and its share menu sends the same url with a MIME type picked from the mode.
 */
package com.fenlanix.framework.media.viewer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlanix.framework.core.R;
import com.fenlanix.framework.core.container.LceContainer;
import com.kennyc.view.MultiStateView;

import timber.log.Timber;

import tr.xip.errorview.ErrorView;

public class MediaViewerActivity extends AppCompatActivity
	implements LceContainer, View.OnSystemUiVisibilityChangeListener {

	/**
	 * start() fills both extras; the mode value must equal one of the three MODE_ strings for
	 * onCreate to create a viewer fragment.
	 */
	private static final String EXTRA_MODE             = "extra.mode";
	public static final  String EXTRA_URL              = "extra.url";
	private static final String MODE_IMAGE            = "mode.image";
	private static final String MODE_VIDEO            = "mode.video";
	private static final String MODE_AUDIO            = "mode.audio";
	@BindView(2131427726)
	public Toolbar                     mToolbar;
	@BindView(2131427603)
	public MultiStateView              mMultiStateView;
	@BindView(2131427493)
	public ViewGroup                   mFragmentContainer;
	public View      decorView;
	public ErrorView errorView;
	public String    url;
	public String    mode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Timber.d("onCreate()");
		super.onCreate(savedInstanceState);

		decorView = getWindow().getDecorView();
		// Registered before hideSystemUI runs, so the toolbar tracks every later visibility
		// change.
		decorView.setOnSystemUiVisibilityChangeListener(this);

		setContentView(R.layout.activity_mediaviewer);
		ButterKnife.bind(this);

		View errorViewLayout = mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
		errorView = (ErrorView)errorViewLayout.findViewById(R.id.error_view);
		// The viewer offers no retry, so the error state shows only title, subtitle and image.
		errorView.showRetryButton(false);

		// Enable the ActionBar and immersive mode
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		setTitle("");
		// The action bar starts hidden to match the fullscreen state set just below;
		// onSystemUiVisibilityChange shows it again when the navigation bar returns.
		getSupportActionBar().hide();

		hideSystemUI();

		mode = getIntent().getStringExtra(EXTRA_MODE);
		url = getIntent().getStringExtra(EXTRA_URL);
		Fragment mediaFragment = null;
		switch (mode) {
			case MODE_IMAGE:
				Bundle bundle = new Bundle();
				bundle.putString("url", url);
				mediaFragment = new ImageViewerFragment();
				mediaFragment.setArguments(bundle);
				break;

			case MODE_AUDIO:
			case MODE_VIDEO:
				bundle = new Bundle();
				bundle.putString("url", url);
				bundle.putString("mode", mode);
				mediaFragment = new VideoViewerFragment();
				mediaFragment.setArguments(bundle);
				break;
		}

		// Put the viewer fragment into the container
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		int containerViewId = R.id.fragment_container;
		if (containerViewId == 0) {
			throw new IllegalArgumentException("Must use non-zero containerViewId");
		}
		// On recreation the fragment manager restores the earlier fragment, so the transaction is
		// committed only on first creation; otherwise a fresh viewer would replace the restored
		// one and reload the media.
		if (savedInstanceState == null) {
			transaction.replace(containerViewId, mediaFragment);
			transaction.commit();
		}
	}

	private void hideSystemUI() {
		Timber.d("hideSystemUI()");
		// Without an immersive flag, the first user touch clears these hide flags, so the
		// navigation bar returns and the visibility listener shows the toolbar.
		decorView.setSystemUiVisibility(
			View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Navigation counts as visible when the HIDE_NAVIGATION bit is clear; after a touch has
		// cleared the flags, the masked value is 0, so the fullscreen item hides the system UI
		// again.
		boolean systemUIVisible =
			(decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
		if (id == android.R.id.home) {
			finish();
			return true;
		} else if (id == R.id.act_fullscreen) {
			if (systemUIVisible) {
				hideSystemUI();
			}
		}

		// The fullscreen item falls through to the default handling rather than returning true.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		Timber.d("onSystemUiVisibilityChange()");
		// Keys off the same HIDE_NAVIGATION bit as onOptionsItemSelected, so the toolbar and the
		// navigation bar appear and disappear together.
		if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
			getSupportActionBar().show();
		} else {
			getSupportActionBar().hide();
		}
	}

	/**
	 * Shows the given media in a MediaViewerActivity
	 *
	 * @param returnOnBackPressed context the activity is started from
	 * @param url                 media to show
	 * @param mode                viewer mode of the media
	 */
	public static void start(Context returnOnBackPressed, String url, String mode) {
		Intent intent = new Intent(returnOnBackPressed, MediaViewerActivity.class);
		intent.putExtra(EXTRA_URL, url);
		intent.putExtra(EXTRA_MODE, mode);
		AnimationUtilsCompat.startIfHandled(returnOnBackPressed, intent);
	}

	@Override
	public void showError(String contentDescription, String errorMessage, int imageResourceId) {
		errorView.setTitle(contentDescription);
		errorView.setSubtitle(errorMessage);
		// A zero image id means none was given, so the default cloud drawable is used; showMessage
		// relies on this.
		imageResourceId = imageResourceId != 0 ? imageResourceId : R.drawable.error_view_cloud;
		errorView.setImage(imageResourceId);
		mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
	}

	/**
	 * The message is shown in the error state, as its title.
	 */
	@Override
	public void showMessage(String message) {
		showError(message, null, 0);
	}

	@Override
	public void hideLoading() {
		// Called by both viewer fragments when they begin showing media.
		mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_mediaviewer, menu);
		MenuItem actionFullscreen = menu.findItem(R.id.act_fullscreen);
		actionFullscreen.setIcon(
			AnimationUtilsCompat.tintedDrawable(this, R.drawable.ic_fullscreen_black_24dp, android.R.color.white));

		// The raw url goes out as EXTRA_STREAM; the switch below only sets the MIME type, so an
		// unknown mode leaves the type unset.
		Uri mediaUri = Uri.parse(url);
		Intent shareIntent;
		ShareActionProvider shareActionProvider =
			(ShareActionProvider)MenuItemCompat.getActionProvider(menu.findItem(R.id.act_share));
		shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_STREAM, mediaUri);
		//noinspection ConstantConditions
		switch (mode) {
			case MODE_IMAGE:
				shareIntent.setType("image/*");
				break;
			case MODE_AUDIO:
				shareIntent.setType("audio/*");
				break;
			case MODE_VIDEO:
				shareIntent.setType("video/*");
				break;
		}
		shareActionProvider.setShareIntent(shareIntent);

		return true;
	}
}
