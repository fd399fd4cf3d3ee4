/*
 * The detail screen's fragment. onCreate restores the screen object from the arguments, and
 * injectComponent takes a presenter from the media screen component. The shell decor is set up
 * with a visible app bar, a hero image, a FAB anchored to the app bar, and hidden ads.
 * onDecorCreated loads the screen's hiresThumbnail into the hero and makes the FAB play the
 * currently loaded viewModel. The toolbar's YouTube item calls the presenter. The stored
 * drawerLayout hides that item while the start drawer is open and is cleared when the view is
 * destroyed.
 */
package com.pelmelio.ssca.module.media.screen.ytdetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.fenlanix.framework.core.container.ShellDecorConfig;
import com.fenlanix.framework.core.container.ShellDecorWidgetsProvider;
import com.fenlanix.framework.core.dagger.HasScreenSubcomponentBuilders;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.core.shell.BaseShellView;
import com.fenlanix.framework.media.data.AutoValue_YtVideo;
import com.fenlanix.framework.media.data.AutoValue_YtVideoViewModel;
import com.fenlanix.framework.media.data.YtVideo;
import com.fenlanix.framework.media.data.YtVideoViewModel;
import com.fenlanix.framework.media.screen.ytdetail.AbsYtDetailFragment;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.media.MediaScreenComponent;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

@FragmentWithArgs
public class YtDetailFragment extends AbsYtDetailFragment {

	/**
	 * Set in onDecorCreated and cleared in onDestroyView. onPrepareOptionsMenu treats null the
	 * same as a closed drawer.
	 */
	public DrawerLayout drawerLayout;

	@Override
	public ScreenComponent createComponent(HasScreenSubcomponentBuilders hasBuilders) {
		// Builds a new MediaScreenComponent from the builder registered for that class; the casts
		// assume that builder type is registered.
		return (MediaScreenComponent) ((MediaScreenComponent.Builder) hasBuilders.getScreenComponentBuilder(MediaScreenComponent.class))
				.build();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads the "screen" fragment argument
		Bundle arguments = getArguments();
		// Missing arguments or a missing "screen" key fail here with a message, rather than as a
		// later null dereference. YtDetailScreen.createView stores the screen under the same key.
		if (arguments == null) {
			throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
		}
		if (!arguments.containsKey("screen")) {
			throw new IllegalStateException("required argument screen is not set");
		}
		// screen must be set before onDecorCreated runs, because that method casts it to
		// $AutoValue_YtDetailScreen to read hiresThumbnail.
		screen = (Screen) arguments.getParcelable("screen");
		// Without this, Android does not call onCreateOptionsMenu or onPrepareOptionsMenu for this
		// fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Passes whatever viewModel holds at the moment of the tap; any other item is handled by
		// the superclass.
		if (item.getItemId() == R.id.menu_item_youtube) {
			((YtDetailPresenter) presenter).openInYoutubeApp(getActivity(), viewModel);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public ShellDecorConfig.Builder configureShell(ShellDecorConfig.Builder builder) {
		ShellDecorConfig.Builder.AppBarConfigBuilder appBar = builder.appBarBuilder;
		appBar.visible = true;
		ShellDecorConfig.Builder.HeroConfigBuilder hero = builder.heroBuilder;
		hero.useStandardImage();
		ShellDecorConfig.Builder.FabConfigBuilder fab = builder.fabBuilder;
		fab.useStandardLayout();
		// Anchors the FAB to the app bar instead of another position.
		fab.anchor = ShellDecorConfig.FabAnchorMode.APPBAR;
		ShellDecorConfig.Builder.AdsConfigBuilder ads = builder.adsBuilder;
		ads.hidden = true;
		return builder;
	}

	@Override
	public void injectComponent(ScreenComponent component) {
		// Casts to the generated Dagger component implementation to reach
		// ytDetailPresenterProvider directly; a different component type throws
		// ClassCastException.
		presenter = ((DaggerSscaComponent.MainComponentImpl.MediaScreenComponentImpl) component)
				.ytDetailPresenterProvider.get();
	}

	@Override
	public void onDecorCreated(ShellDecorWidgetsProvider widgetsProvider, Bundle savedInstanceState) {
		// The decor's hero view must be an ImageView and its FAB a FloatingActionButton, or
		// these casts throw.
		ImageView heroView = (ImageView) widgetsProvider.getHeroView();
		Context context = heroView.getContext();

		String thumbnailUrl = (($AutoValue_YtDetailScreen) screen).hiresThumbnail;
		// A null or empty URL hides the hero instead of loading; INVISIBLE keeps the hero's layout
		// space.
		if (!TextUtils.isEmpty(thumbnailUrl)) {
			heroView.setVisibility(View.VISIBLE);
			DrawableRequestBuilder builder = Glide.with(context).load(thumbnailUrl);
			builder.crossFade();
			builder.centerCrop();
			builder.into(heroView);
		} else {
			heroView.setVisibility(View.INVISIBLE);
		}

		View fabView = widgetsProvider.getFabView();
		// Tints the play icon white before setting it; the cast assumes the decor's FAB is a
		// FloatingActionButton.
		Drawable fabIcon = AnimationUtilsCompat.tintedDrawable(context,
				R.drawable.ic_play_arrow_black_24dp, android.R.color.white);
		((FloatingActionButton) fabView).setImageDrawable(fabIcon);
		fabView.setOnClickListener(view -> {
			// Reads viewModel at click time rather than when the listener is attached, so it uses
			// the latest loaded value. Taps before anything has loaded do nothing.
			YtVideoViewModel currentViewModel = viewModel;
			if (currentViewModel == null) {
				return;
			}

			YtVideo video = ((AutoValue_YtVideoViewModel) currentViewModel).ytVideo;
			// Shows a snackbar with the formatted video title for a duration of 300 before asking
			// the presenter to play the video.
			String title = getString(R.string.format_launching_video,
					((AutoValue_YtVideo) video).title);
			((BaseShellView.ShellControllerImpl) getShellController()).showSnackbar(title, 300);
			((YtDetailPresenter) presenter).playVideo(getActivity(), currentViewModel);
		});

		// Kept only so onPrepareOptionsMenu can check whether the drawer is open.
		drawerLayout = widgetsProvider.getDrawerLayout();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_video_yt, menu);

		MenuItem youtubeItem = menu.findItem(R.id.menu_item_youtube);
		// The null check lets the method work even if the inflated menu lacks this item.
		if (youtubeItem != null) {
			Drawable icon = AnimationUtilsCompat.tintedDrawable(getContext(),
					R.drawable.ic_youtube_play, android.R.color.white);
			youtubeItem.setIcon(icon);
		}

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the decor's drawer along with the view, so the fragment does not keep the
		// destroyed view hierarchy reachable.
		drawerLayout = null;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		MenuItem youtubeItem = menu.findItem(R.id.menu_item_youtube);
		if (youtubeItem != null) {
			DrawerLayout drawer = this.drawerLayout;
			// The item is visible when there is no drawer or the start drawer is closed, and
			// hidden when the start drawer is open.
			youtubeItem.setVisible(drawer == null
					|| !drawer.isDrawerOpen(Gravity.START));
		}
	}
}
