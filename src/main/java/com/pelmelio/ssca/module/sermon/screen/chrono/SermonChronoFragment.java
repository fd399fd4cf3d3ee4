/*
 * Shows sermons grouped by volume as a pager with one page per volume and a tab strip in the
 * shell's bottom view. onCreate reads the parcelable screen argument. onActivityCreated loads the
 * volume list: it reuses a cached list and any pending query from the view's DataCache, or else
 * runs one database query. It hands the results to the presenter, which calls back showVolumes.
 * showVolumes stores the list and refreshes both adapters, so onDecorCreated must have built the
 * tab adapter by then.
 */
package com.pelmelio.ssca.module.sermon.screen.chrono;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlanix.framework.core.cache.DataCache;
import com.fenlanix.framework.core.container.ShellDecorWidgetsProvider;
import com.fenlanix.framework.core.screen.Screen;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.screenbase.lib.quiqueqs.BabushkaText;
import com.fenlanix.framework.sqlcipher.brite.CipherBriteDatabase;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.R;
import com.pelmelio.ssca.module.sermon.base.BaseSermonChildListFragment;
import com.pelmelio.ssca.module.sermon.base.BaseSermonPagerAdapter;
import com.pelmelio.ssca.module.sermon.base.BaseSermonPagerFragment;
import com.pelmelio.ssca.module.sermon.SermonScreenComponent;
import com.pelmelio.ssca.module.sermon.backend.SermonAnalyticsHelper;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Volume;
import com.pelmelio.ssca.module.sermon.data.entity.Volume;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.squareup.sqldelight.SqlDelightStatement;

import java.lang.ref.SoftReference;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@FragmentWithArgs
public class SermonChronoFragment extends BaseSermonPagerFragment<SermonChronoPresenter>
implements SermonChronoMvp$View<SermonChronoPresenter> {

    /**
     * Both adapters share this list; until the first load it is null, and they then report zero
     * pages and zero tabs.
     */
    public List<Volume> volumes;

    public class ChronoPagerAdapter extends BaseSermonPagerAdapter {

        public ChronoPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseSermonChildListFragment createFragment(final int position,
                                                          final int defaultPosition) {
            // The page position indexes straight into volumes, so each page's fragment lists the
            // sermons of the volume at that position, keyed by its id.
            final ChronoSermonListFragmentBuilder builder = ChronoSermonListFragment.newInstance(((AutoValue_Volume) volumes.get(position)).id);
            // Position 0 is left out of the Bundle, so the child fragment then never calls
            // setInitialPosition.
            if (defaultPosition > 0) {
                builder.args.putInt("initialListPosition", defaultPosition);
            }
            final ChronoSermonListFragment fragment = new ChronoSermonListFragment();
            fragment.setArguments(builder.args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // Titles use the volume id; for example, id 12 gives "Vol. 12".
            return String.format("Vol. %d", ((AutoValue_Volume) volumes.get(position)).id);
        }

        @Override
        public int getCount() {
            return volumes == null ? 0 : volumes.size();
        }

    }

    public class TabPagerTitleAdapter extends RecyclerTabLayout.Adapter {

        public TabPagerTitleAdapter(final ViewPager viewPager) {
            super(viewPager);
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent,
                                             final int viewType) {
          final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
          // The tab layout resource must inflate to a BabushkaText, since binding casts itemView
          // to it.
          final BabushkaText babushkaText = (BabushkaText) inflater.inflate(R.layout.view_pager_tab_indicator, parent, false);
          return new ViewHolder(babushkaText);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                     final int position) {
            // clear() first drops pieces left from a recycled view. The year piece follows the
            // number's newline, so it renders on the next line.
            final Volume volume = volumes.get(position);
            final BabushkaText tab = (BabushkaText) holder.itemView;
            tab.clear();
            tab.addPiece(new BabushkaText.Piece(new BabushkaText.Piece.Builder("VOL. ")));
            // Volume number on its own line, bold and enlarged
            final BabushkaText.Piece.Builder numberBuilder = new BabushkaText.Piece.Builder(String.valueOf(((AutoValue_Volume) volume).id) + "\n");
            numberBuilder.setStyle(Typeface.BOLD);
            numberBuilder.relativeSize = 1.4f;
            tab.addPiece(new BabushkaText.Piece(numberBuilder));
            tab.addPiece(new BabushkaText.Piece(new BabushkaText.Piece.Builder(String.valueOf(((AutoValue_Volume) volume).year))));
            tab.render();
        }

        @Override
        public int getItemCount() {
            return volumes == null ? 0 : volumes.size();
        }

      public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
          super(itemView);
          itemView.setOnClickListener(v -> {
            // A click during a removal or layout change has no adapter position, so it is ignored
            // instead of paging to -1.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
              TabPagerTitleAdapter.this.getViewPager().setCurrentItem(getAdapterPosition(), true);
            }
          });
        }
      }
    }

    public TabPagerTitleAdapter tabTitleAdapter;

    @Override
    public void injectComponent(SermonScreenComponent parentComponent) {
        final DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl component =
                (DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl) parentComponent;
        // Takes the chrono presenter and the ads provider from the sermon screen component; the
        // parent must be that concrete component, or the cast fails.
        presenter = component.sermonChronoPresenterProvider.get();
        interstitialAdsProvider = component.mainComponent.interstitialAdsProviderProvider.get();
        SermonAnalyticsHelper analyticsHelper = component.mainComponent.sermonAnalyticsHelperProvider.get();
    }

  @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // A missing Bundle or screen key throws at once; SermonChronoScreen.createView supplies
        // both.
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!arguments.containsKey("screen")) {
            throw new IllegalStateException("required argument screen is not set");
        }
        screen = (Screen) arguments.getParcelable("screen");
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final SermonChronoPresenter presenter = (SermonChronoPresenter) this.presenter;
        // Loading runs only with a view attached, since both the results and the DataCache live on
        // the view.
        if (presenter.isViewAttached()) {
            // Show a cached list at once and reuse a pending query, else query the database
            final DataCache cache = ((SermonChronoFragment) presenter.getView()).dataCache;
            List list = null;
            Observable observable;
            if (cache != null) {
                list = (List) cache.get("cache.key.volumelist");
                // remove takes the pending observable out of the cache, so only one creation picks
                // it up; it is put back below after being re-cached.
                observable = (Observable) cache.remove("cache.key.volumelist.observable");
            } else {
                observable = null;
            }
            if (list != null) {
                ((SermonChronoFragment) presenter.getView()).showVolumes(list);
            }
            // With no pending query, one select of all volumes runs, and first() ends the stream
            // after its first result instead of watching the table.
            if (observable == null) {
                ((SermonChronoFragment) presenter.getView()).showLoading();
                final CipherBriteDatabase database = presenter.dataManager.dbManager.cipherDatabase;
                final SqlDelightStatement statement = Volume.factory.selectAll();
                observable = database.createQuery(statement.tables, statement.statement, statement.args)
                        .mapToList(Volume.mapper::map).first();
            }
            final DataCache viewCache = ((SermonChronoFragment) presenter.getView()).dataCache;
            // cache() replays the result to later subscribers, so a recreated fragment that takes
            // this observable from the cache gets the list without rerunning the query.
            observable = observable.cache();
            // The query runs on the io scheduler and results arrive on the main thread. Each
            // result is stored as the cached volume list. On completion or error, the pending
            // observable is removed from the cache.
            final Subscription subscription = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(value -> SermonChronoPresenter.cacheVolumes(viewCache, (List) value))
                    .doOnTerminate(() -> SermonChronoPresenter.clearVolumeCache(viewCache))
                    .subscribe(value -> presenter.onVolumesLoaded((List) value), error -> presenter.onError((Throwable) error));
            if (viewCache != null) {
                // The observable is held through a SoftReference, so it may be collected, and the
                // next creation then queries again.
                viewCache.references.put("cache.key.volumelist.observable", new SoftReference<>(observable));
            }
            // The subscription is registered with the presenter together with its other
            // subscriptions.
            presenter.addSubscription(subscription);
        }
    }

    @Override
    public PagerAdapter createAdapter(final FragmentManager childFragmentManager) {
        return new ChronoPagerAdapter(childFragmentManager);
    }

    @Override
    public void onDecorCreated(final ShellDecorWidgetsProvider decorProvider,
                               final Bundle savedInstanceState) {
        // The bottom view must be a RecyclerTabLayout, or the cast fails.
        final RecyclerTabLayout recyclerTabLayout = (RecyclerTabLayout) decorProvider.getBottomView();
        // The tab adapter is built on the same pager, so a tab click moves this pager to that
        // page.
        tabTitleAdapter = new TabPagerTitleAdapter(pager);
        recyclerTabLayout.setUpWithAdapter(tabTitleAdapter);
    }

    public void showVolumes(final List<Volume> volumes) {
        this.volumes = volumes;
        // Both adapters learn of the new list before restoreInitialPage runs, so the page to
        // restore exists; tabTitleAdapter must already be set by onDecorCreated.
        pagerAdapter.notifyDataSetChanged();
        tabTitleAdapter.notifyDataSetChanged();
        restoreInitialPage();
        onDataLoaded();
    }

    public void showLoading() {
        // This only logs, and no loading indicator is shown here.
        Timber.d("Loading VOLUMEs from db.");
    }

    public void onLoadError(final Throwable error) {
        Timber.e(error, "Fatal error while loading VOLUME");
    }
}
