/*
 * Fragment that shows a Facebook page as an endless list under a hero header with cover and
 * profile images, a button that opens the page, and a refresh menu item. onDecorCreated binds the
 * header widgets. Before each load the presenter calls onLoadStarted, which sets updateHeader. The
 * next showList then paints the header from the list's cover and profile URLs, clears the flag,
 * and lets the superclass render the rows. onDestroyView drops the widget references, and showList
 * null-checks the images, so a result that arrives without views only skips the header.
 */
package com.fenlanix.framework.social.fb.screen.page;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.fenlanix.framework.core.container.ShellDecorConfig;
import com.fenlanix.framework.core.container.ShellDecorWidgetsProvider;
import com.fenlanix.framework.core.mvp.BaseMvpPresenter;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.core.shell.BaseShellView;
import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessListFragment;
import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessListPresenter;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdapter;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListScreen;
import com.fenlanix.framework.social.fb.R;
import com.fenlanix.framework.social.fb.data.AutoValue_FbPageList;
import com.fenlanix.framework.social.fb.data.FbPageAdapter;
import com.fenlanix.framework.social.fb.data.FbPageList;
import com.fenlanix.framework.social.fb.data.FbPageViewModel;
import com.pelmelio.ssca.module.social.screen.fbpage.$AutoValue_FbPageScreen;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public abstract class AbsFbPageFragment<C extends ScreenComponent, P extends FbPageMvp$Presenter>
		extends AbsEndlessListFragment<C, P, FbPageViewModel, FbPageList>
		implements FbPageMvp$View<C, P> {

	/**
	 * These decor widgets are bound in onDecorCreated and nulled in onDestroyView, so they are
	 * valid only between those two calls.
	 */
	public ImageView coverImage;
	public ImageView profileImage;
	public FloatingActionButton fab;
	public AppBarLayout appBarLayout;

	/**
	 * Set by onLoadStarted and cleared by showList, so the header images are reloaded once per
	 * load rather than on every showList call.
	 */
	public boolean updateHeader;

	@Override
	public ShellDecorConfig.Builder configureShell(ShellDecorConfig.Builder b) {
		ShellDecorConfig.Builder.TitleConfigBuilder t = b.titleBuilder;
		t.setTitleText(getScreen().getTitle());

		ShellDecorConfig.Builder.AppBarConfigBuilder ab = b.appBarBuilder;
		ab.visible = true;

		ShellDecorConfig.Builder.HeroConfigBuilder h = b.heroBuilder;
		h.setCustomLayout(R.layout.appbar_hero_custom_fb);

		ShellDecorConfig.Builder.FabConfigBuilder f = b.fabBuilder;
		f.useStandardLayout();
		f.anchor = ShellDecorConfig.FabAnchorMode.CONTENT;

		return b;
	}

	@Override
	public String getPageId() {
		// The screen must be a $AutoValue_FbPageScreen; any other screen type throws
		// ClassCastException here.
		return (($AutoValue_FbPageScreen) getScreen()).pageId;
	}

	@Override
	public void showList(FbPageList pageList) {
		if (updateHeader) {
			AutoValue_FbPageList list = (AutoValue_FbPageList) pageList;
			String coverUrl = list.cover;
			if (coverImage != null) {
				// A null or empty cover URL clears the image and shows a plain blue background
				// instead.
				if (!TextUtils.isEmpty(coverUrl)) {
					DrawableRequestBuilder builder = Glide.with(getActivity()).load(coverUrl);
					builder.centerCrop();
					builder.crossFade();
					builder.into(coverImage);
				}
				else {
					coverImage.setImageDrawable(null);
					coverImage.setBackgroundResource(R.color.com_facebook_blue);
				}
			}

			if (profileImage != null) {
				String profileImageUrl = list.profileImage;
				if (!TextUtils.isEmpty(profileImageUrl)) {
					DrawableRequestBuilder builder = Glide.with(getActivity()).load(profileImageUrl);
					builder.fitCenter();
					builder.into(profileImage);
				}
				else {
					profileImage.setImageResource(R.drawable.com_facebook_profile_picture_blank_square);
				}
			}

			// Cleared so later showList calls for the same load leave the header images alone.
			updateHeader = false;
		}

		// The list is always rendered, whether or not the header was refreshed.
		super.showList(pageList);
	}

	@Override
	public EndlessListAdapter<FbPageViewModel, FbPageList> createAdapter() {
		return new FbPageAdapter();
	}

	@Override
	public void onDecorCreated(ShellDecorWidgetsProvider decorWidgetProvider, Bundle savedInstanceState) {
		EndlessListScreen screen = (AbsFbPageScreen) getScreen();

		appBarLayout = decorWidgetProvider.getAppBarLayout();
		if (appBarLayout != null) {
			// When state is restored or the list starts past position 0, the header is collapsed
			// so rows are not pushed below it. On API 21+, a StateListAnimator whose empty state
			// set matches every state keeps the elevation at 0.
			if (savedInstanceState != null || screen.getInitialPosition() > 0) {
				appBarLayout.setExpanded(false);
				if (Build.VERSION.SDK_INT >= 21) {
					StateListAnimator sla = new StateListAnimator();
					sla.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", 0f));
					appBarLayout.setStateListAnimator(sla);
				}
			}
		}

		// The hero view is taken to be the hero layout set in configureShell, holding the cover
		// and profile_image views.
		View heroView = decorWidgetProvider.getHeroView();
		// findViewById returns null if the hero layout lacks these ids, which is why showList
		// checks for null.
		coverImage = (ImageView) heroView.findViewById(R.id.cover);
		profileImage = (ImageView) heroView.findViewById(R.id.profile_image);

		// The fab is cast to FloatingActionButton, relying on the standard layout chosen in
		// configureShell.
		fab = (FloatingActionButton) decorWidgetProvider.getFabView();
		fab.setImageDrawable(AnimationUtilsCompat.tintedDrawable(fab.getContext(),
				R.drawable.ic_facebook, android.R.color.white));

		fab.setOnClickListener(v -> {
			((BaseShellView.ShellControllerImpl) getShellController())
					.showSnackbarResource(R.string.text_launching_facebook);

			// After 300 ms, the page id is read again through the presenter's current view, and
			// the page opens only if that id is non-empty.
			v.postDelayed(() -> {
				BaseMvpPresenter p = (AbsFbPagePresenter) getPresenter();
				String pageId = ((FbPageMvp$View) p.getView()).getPageId();

				if (!TextUtils.isEmpty(pageId)) {
					AnimationUtilsCompat.openFacebookPage(((FbPageMvp$View) p.getView()).getFragment().getActivity(), pageId);
				}
			}, 300L);
		});
	}

	@Override
	public void showError(Throwable e) {
		// On error the app bar collapses, so the error state is not hidden under an expanded
		// header.
		if (appBarLayout != null) {
			appBarLayout.setExpanded(false);
		}

		super.showError(e);
	}

	@Override
	public void onLoadStarted() {
		// Called from the presenter's loadData before the load starts, so the next showList
		// repaints the header.
		updateHeader = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed so onCreateOptionsMenu is called and the refresh item appears.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.refresh, menu);

		MenuItem refresh = menu.findItem(R.id.menu_item_refresh);
		if (refresh != null) {
			refresh.setIcon(AnimationUtilsCompat.tintedDrawable(getContext(), R.drawable.ic_refresh_black_24dp,
					android.R.color.white));
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// After the view is destroyed, showList's null checks skip the header for results that
		// arrive late.
		appBarLayout = null;
		fab = null;
		coverImage = null;
		profileImage = null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_item_refresh) {
			// The spinner is shown here directly before asking the presenter to refresh; the item
			// is reported as handled by returning true.
			getSwipeRefreshLayout().setRefreshing(true);
			((AbsEndlessListPresenter) getPresenter()).refresh();
			return true;
		}
		else {
			return super.onOptionsItemSelected(item);
		}
	}

}
