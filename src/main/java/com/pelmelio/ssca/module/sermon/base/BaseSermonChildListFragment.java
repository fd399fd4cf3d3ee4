/*
 * Lists sermons in one page of a sermon pager and routes item actions to the parent pager screen.
 * A click stores its position in the parent screen's extras when this fragment is the pager's
 * primary item, then opens the sermon through the parent presenter's navigator. The adapter's like
 * and share callbacks reach that presenter's data manager, analytics helper and view. When the
 * loading footer is stripped, the list data loses its next page token.
 */
package com.pelmelio.ssca.module.sermon.base;

import android.os.Bundle;
import com.fenlanix.framework.core.util.AnimationUtilsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenlanix.framework.screenbase.screen.endlesslist.AbsEndlessListChildFragment;
import com.fenlanix.framework.screenbase.screen.endlesslist.EndlessListAdapter;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.sermon.data.adapter.SermonListAdapter;
import com.pelmelio.ssca.module.sermon.data.list.AutoValue_SermonList;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.SermonViewModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public abstract class BaseSermonChildListFragment<V extends SermonPagerMvp$View>
        extends AbsEndlessListChildFragment<V, SermonViewModel, SermonList> {
    @Override
    public void onItemClicked(int position, SermonViewModel item) {
        BaseSermonPagerFragment<SermonPagerMvp$Presenter> fragment =
                (BaseSermonPagerFragment<SermonPagerMvp$Presenter>)
                        ((BaseSermonPagerFragment) getParentScreen().getFragment());
        //noinspection unchecked
        BaseSermonPagerAdapter<BaseSermonChildListFragment> adapter =
                (BaseSermonPagerAdapter<BaseSermonChildListFragment>) fragment.pagerAdapter;
        // Only the visible page records its position, under the same key the pager fragment reads
        // back on activity creation to give the adapter its initial list position.
        if (this == adapter.getCurrentPrimaryItem()) {
            ((SermonPagerScreen) fragment.screen).getExtras().putInt("key.initial.list.position", position);
        }
        BaseSermonPagerPresenter presenter = (BaseSermonPagerPresenter) getParentScreen().getPresenter();
        // Navigation happens only while the presenter still has a view; a click arriving after
        // detach opens nothing.
        if (presenter.isViewAttached()) {
            AnimationUtilsCompat.openSermon(presenter.navigator, item, presenter.analyticsHelper);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = getRecyclerView();
        // The list keeps no saved view state of its own; its starting position comes through the
        // screen extras and the pager adapter instead.
        recyclerView.setSaveEnabled(false);
        HorizontalDividerItemDecoration.Builder dividerBuilder = new HorizontalDividerItemDecoration.Builder(getContext()).colorResId(R.color.material_divider_color_light_theme).sizeResId(R.dimen.material_divider_height);
        // A divider is also drawn below the last row.
        dividerBuilder.showLastDivider();
        recyclerView.addItemDecoration(dividerBuilder.build());
    }

    @Override
    public EndlessListAdapter<SermonViewModel, SermonList> createAdapter() {
        final SermonListAdapter adapter = new SermonListAdapter();

        adapter.actionListener = new SermonListAdapter.OnSermonActionListener() {
            @Override
            public void onLikeChanged(SermonViewModel sermon, boolean like) {
                BaseSermonPagerPresenter presenter = (BaseSermonPagerPresenter) getParentScreen().getPresenter();
                AnimationUtilsCompat.saveFavorite(presenter.dataManager, sermon, like, presenter.analyticsHelper);
            }

            @Override
            public void onShare(SermonViewModel sermon) {
                AnimationUtilsCompat.shareSermon(((SermonPagerMvp$View) ((BaseSermonPagerPresenter) getParentScreen().getPresenter()).getView()).getFragment().getContext(), sermon);
            }
        };
        return adapter;
    }

    @Override
    public SermonList stripLoadingFooter(SermonList data) {
        AutoValue_SermonList.Builder builder = (AutoValue_SermonList.Builder) data.toBuilder();
        // With no next page token, the returned list no longer asks for another page.
        builder.nextPageToken = null;
        return builder.build();
    }
}
