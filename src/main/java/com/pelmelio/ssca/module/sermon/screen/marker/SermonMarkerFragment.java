/*
 * Shows the user's sermon markers in an endless list, with a floating button that opens a filter
 * sheet. A single Marker.Filter instance, created lazily and kept across recreation by Icepick, is
 * shared by the sheet listener and the presenter. Collapsing the sheet copies the switch states
 * into that filter and asks the presenter to refresh, and the presenter reads the filter again
 * when fetching. Clicking an item removes it at once and offers undo in a snackbar; removals still
 * pending are deleted from the database in one statement when the fragment pauses.
 */
package com.pelmelio.ssca.module.sermon.screen.marker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlanix.framework.core.container.ShellDecorConfig;
import com.fenlanix.framework.core.container.ShellDecorWidgetsProvider;
import com.fenlanix.framework.core.dagger.HasScreenSubcomponentBuilders;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.core.ui.FabSheetContainerLayout;
import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessListFragment;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdapter;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.sermon.SermonScreenComponent;
import com.pelmelio.ssca.module.sermon.data.adapter.MarkerListAdapter;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Marker;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;
import com.pelmelio.ssca.module.sermon.data.list.MarkerList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.AutoValue_MarkerSermonViewModel;
import com.pelmelio.ssca.module.sermon.data.viewmodel.MarkerSermonViewModel;
import com.github.zagum.switchicon.SwitchIconView;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.rm.rmswitch.RMTristateSwitch;

import icepick.Icepick;
import icepick.State;

import java.util.ArrayList;
import java.util.List;

import solid.collectors.ToArrays;
import solid.stream.Stream;

@FragmentWithArgs
public class SermonMarkerFragment
	extends AbsEndlessListFragment<SermonScreenComponent, SermonMarkerPresenter, MarkerSermonViewModel, MarkerList>
	implements SermonMarkerMvp$View<SermonMarkerPresenter> {

	/**
	 * Markers taken out of the list and not undone. onPause deletes them from the database by id
	 * and empties this list, and undo takes an item back out so it survives.
	 */
	public final List<MarkerSermonViewModel> removedItems = new ArrayList<>();
	/**
	 * Null until requested through getMarkerFilters or restored from saved state. applyFilters
	 * mutates this same instance in place.
	 */
	@State public Marker.Filter markerFilters;
	/**
	 * The undo snackbar being shown, or null. It is replaced on each item click and dismissed in
	 * onPause.
	 */
	public Snackbar snackbar;

	/**
	 * Hides the app bar and anchors the floating button to the content, with the marker filter
	 * layout as its expanding sheet.
	 */
	@Override public ShellDecorConfig.Builder configureShell(ShellDecorConfig.Builder builder) {
		builder.titleBuilder.setTitleText(getScreen().getTitle());
		builder.appBarBuilder.visible = false;
		builder.appBarBuilder.scrollable = true;
		builder.fabBuilder.useStandardLayout().anchor = ShellDecorConfig.FabAnchorMode.CONTENT;
		builder.fabBuilder.sheetLayout = R.layout.fabsheet_filter_marker;
		return builder;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		// The screen argument is the only source for setScreen, so a missing Bundle or a missing
		// "screen" key throws instead of continuing.
		if(arguments == null) {
			throw new IllegalStateException(
				"No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
		}
		if(!arguments.containsKey("screen")) {
			throw new IllegalStateException("required argument screen is not set");
		}
		setScreen((Screen)arguments.getParcelable("screen"));
		setSwipeable(true);
		// The saved filter must be back before onDecorCreated hands it to the filter sheet.
		Icepick.restoreInstanceState(this, savedInstanceState);
	}

	@Override public void onPause() {
		super.onPause();

		// Deletion waits until pause so undo stays possible while the fragment is in the
		// foreground. The ids come from each queued view model's marker and are removed in a
		// single statement. Clearing afterwards keeps a later pause from deleting the same ids
		// again.
		if(removedItems.size() > 0) {
			long[] ids = Stream.stream(removedItems)
				.map(sermonViewModel -> ((AutoValue_Marker)((AutoValue_MarkerSermonViewModel)sermonViewModel).marker).id)
				.collect(ToArrays.toLongs());

			//noinspection resource
			getPresenter().dataManager.dbManager.briteDatabase.execute(Marker.factory.deleteByIds(ids).statement);

			removedItems.clear();
		}

		// Dismissing here stops an undo from re-inserting a row whose marker was just deleted
		// above.
		if(snackbar != null) {
			snackbar.dismiss();
			snackbar = null;
		}
	}

	/**
	 * The component is cast to its concrete implementation so the presenter and ad providers can
	 * be taken straight from its providers.
	 */
	@Override public void injectComponent(SermonScreenComponent component) {
		DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl componentImpl =
			(DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl)component;
		presenter = componentImpl.markerPresenterProvider.get();
		interstitialAdsProvider = componentImpl.mainComponent.interstitialAdsProviderProvider.get();
		nativeAdsProvider = componentImpl.mainComponent.nativeAdsProviderProvider.get();
	}

	@Override public void onDecorCreated(ShellDecorWidgetsProvider widgetsProvider,
		Bundle savedInstanceState) {
		FloatingActionButton fab = (FloatingActionButton)widgetsProvider.getFabView();
		FabSheetContainerLayout fabSheet = widgetsProvider.getFabSheetContainer();

		// noinspection ConstantConditions
		Context context = fab.getContext();
		ColorStateList iconTint = getResources().getColorStateList(R.color.color_fab_favorite);
		fab.setImageDrawable(
			AnimationUtilsCompat.tintedDrawable(getContext(), R.drawable.ic_filter_list_black_24dp, iconTint));

		// Fab bottom sheet
		TextView view = (TextView)fabSheet.findViewById(R.id.label_filter);
		int textColor = AnimationUtilsCompat
			.themeColor(context, android.R.attr.textColorSecondaryInverse, context.getResources().getColor(R.color
				.secondary_text));
		Drawable filterIcon = AnimationUtilsCompat.tintedDrawable(context, R.drawable.ic_filter_list_black_24dp,
			ColorStateList.valueOf(textColor));
		// setCompoundDrawables draws with the drawable's own bounds, so the icon is first given an
		// explicit 16 dp square.
		int filterIconSize = (int)AnimationUtilsCompat.dpToPx(context, 16.0F);
		filterIcon.setBounds(0, 0, filterIconSize, filterIconSize);
		view.setCompoundDrawables(filterIcon, null, null, null);

		RMTristateSwitch notesFilter = (RMTristateSwitch)fabSheet.findViewById(R.id.filter_notes);
		notesFilter.setSwitchToggleLeftDrawable(
			AnimationUtilsCompat.tintedDrawable(context, R.drawable.ic_notes_filter_all, android.R.color.white));
		notesFilter.setSwitchToggleMiddleDrawable(
			AnimationUtilsCompat.tintedDrawable(context, R.drawable.ic_notes_filter_required, android.R.color.white));
		notesFilter.setSwitchToggleRightDrawable(
			AnimationUtilsCompat.tintedDrawable(context, R.drawable.ic_notes_filter_empty, android.R.color.white));
		notesFilter.setSwitchDesign(0);

		// getMarkerFilters creates a default filter if neither state restore nor an earlier call
		// set one. The button shows as selected while isFiltered reports true.
		Marker.Filter markerFilter = getMarkerFilters();
		fab.setSelected(markerFilter.isFiltered());

		// The switches are set from the filter only on a fresh start; on recreation they are left
		// as they are.
		if(savedInstanceState == null) {
			((SwitchIconView)fabSheet.findViewById(R.id.filter_color_1)).setIconEnabled(markerFilter.color1);
			((SwitchIconView)fabSheet.findViewById(R.id.filter_color_2)).setIconEnabled(markerFilter.color2);
			((SwitchIconView)fabSheet.findViewById(R.id.filter_color_3)).setIconEnabled(markerFilter.color3);
			((SwitchIconView)fabSheet.findViewById(R.id.filter_color_4)).setIconEnabled(markerFilter.color4);
			notesFilter.setState(markerFilter.getNotesFilter());
		}

		// Each color icon toggles itself on click, and the filter is not touched until the sheet
		// collapses.
		for(int colorItem : new int[] {
			R.id.filter_color_1,
			R.id.filter_color_2,
			R.id.filter_color_3,
			R.id.filter_color_4
		}) {
			SwitchIconView colorView = (SwitchIconView)fabSheet.findViewById(colorItem);
			colorView.setOnClickListener(view1 -> colorView.switchState(true));
		}

		// The listener holds the same filter object as above, so the changes it applies are what
		// the presenter reads on refresh.
		fabSheet.addListener(new FilterSheetListener(this, markerFilter));
	}

	/**
	 * Copies the four color toggles and the notes switch state into the filter, and refreshes only
	 * when at least one value differed. For example, with only color 3 toggled, anyChange becomes
	 * true at the third check and the later assignments write equal values, so refresh runs once.
	 * With nothing toggled, no refresh happens.
	 */
	public final void applyFilters(Marker.Filter markerFilter, View rootView) {
		boolean color1 = ((SwitchIconView)rootView.findViewById(R.id.filter_color_1)).isIconEnabled();
		boolean anyChange = markerFilter.color1 != color1;
		if(anyChange) {
			markerFilter.color1 = color1;
		}

		boolean color2 = ((SwitchIconView)rootView.findViewById(R.id.filter_color_2)).isIconEnabled();
		anyChange |= markerFilter.color2 != color2;
		if(anyChange) {
			markerFilter.color2 = color2;
		}

		boolean color3 = ((SwitchIconView)rootView.findViewById(R.id.filter_color_3)).isIconEnabled();
		anyChange |= markerFilter.color3 != color3;
		if(anyChange) {
			markerFilter.color3 = color3;
		}

		boolean color4 = ((SwitchIconView)rootView.findViewById(R.id.filter_color_4)).isIconEnabled();
		anyChange |= markerFilter.color4 != color4;
		if(anyChange) {
			markerFilter.color4 = color4;
		}

		int notesState = ((RMTristateSwitch)rootView.findViewById(R.id.filter_notes)).getState();
		anyChange |= markerFilter.notesFilter != notesState;
		if(anyChange) {
			markerFilter.notesFilter = notesState;
		}

		if(anyChange) {
			getPresenter().refresh();
		}
	}

	/**
	 * The container view is ignored; the switches are looked up in the sheet content.
	 */
	public static void applyFiltersFromSheet(SermonMarkerFragment fragment, Marker.Filter markerFilter,
		View fabSheetContainer, View fabSheetContent) {
		fragment.applyFilters(markerFilter, fabSheetContent);
	}

	@Override public EndlessListAdapter<MarkerSermonViewModel, MarkerList> createAdapter() {
		return new MarkerListAdapter();
	}

	/**
	 * Lazily creates a default filter, so callers such as the presenter's fetchList get a filter
	 * object rather than null.
	 */
	public Marker.Filter getMarkerFilters() {
		if(markerFilters == null) {
			markerFilters = new Marker.Filter();
		}
		return markerFilters;
	}

	/**
	 * Removes the row at once and queues its view model for deletion on pause. The indefinite
	 * snackbar lets the user put the item back at the same position until the snackbar is
	 * dismissed.
	 */
	@Override public void onItemClicked(int position, MarkerSermonViewModel itemToRemove) {
		snackbar =
			Snackbar.make(getRecyclerView(), getString(R.string.marker_is_removed), Snackbar.LENGTH_INDEFINITE)
				.setAction(R.string.undo, v -> {
					MarkerList memberList = getEndlessList();
					RecyclerView.Adapter adapter = getAdapter();
					if(memberList == null || adapter == null) {
						return;
					}

					// An empty list before re-insertion means the empty state was showing. In that
					// case, after the insert notification, the recycled views are dropped and the
					// whole data set is redrawn.
					boolean shouldNotifyDataSetChanged = memberList.size() == 0;
					List<MarkerSermonViewModel> items = memberList.loadItems();
					if(items == null) {
						items = new ArrayList<>();
					}
					items.add(position, itemToRemove);

					memberList.items = null;
					adapter.notifyItemInserted(position);

					if(shouldNotifyDataSetChanged) {
						getRecyclerView().getRecycledViewPool().clear();
						adapter.notifyDataSetChanged();
					}
					getRecyclerView().scrollToPosition(position);

					// Taking it out of the queue keeps onPause from deleting the restored marker.
					removedItems.remove(itemToRemove);
				});

		snackbar.show();

		MarkerList memberList = getEndlessList();
		if(memberList == null) {
			return;
		}

		MarkerSermonViewModel removedItem = null;

		List<MarkerSermonViewModel> items = memberList.loadItems();
		if(items != null) {
			removedItem = items.remove(position);
			memberList.items = null;
		}

		getAdapter().notifyItemRemoved(position);

		removedItems.add(removedItem);
	}

	/**
	 * Looks up the sermon screen component builder by its class and builds a new component from
	 * it.
	 */
	@Override public SermonScreenComponent createComponent(HasScreenSubcomponentBuilders builders) {
		return ((SermonScreenComponent.Builder)builders.getScreenComponentBuilder(SermonScreenComponent.class))
			.build();
	}

	/**
	 * Applies the filter each time the sheet collapses; expanding the sheet does nothing.
	 */
	public static class FilterSheetListener implements FabSheetContainerLayout.OnFabSheetStateChangedListener {
		public final SermonMarkerFragment fragment;
		public final Marker.Filter filter;

		public FilterSheetListener(SermonMarkerFragment fragment, Marker.Filter filter) {

			this.fragment = fragment;
			this.filter = filter;
		}

		@Override public void onFabSheetExpanded(View fab, View fabSheet) {
		}

		@Override public void onFabSheetCollapsed(View fab, View fabSheet) {
			SermonMarkerFragment.applyFiltersFromSheet(fragment, filter, fab, fabSheet);
		}
	}
}
