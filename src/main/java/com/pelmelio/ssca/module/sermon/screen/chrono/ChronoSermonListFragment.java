/*
 * Shows the sermons of one volume as a child page inside the chrono pager. The volume number
 * arrives as a Bundle argument that onCreate reads. fetchPage then reaches the parent
 * SermonChronoFragment's presenter for its data manager and database and queries the sermons of
 * that volume. It passes the mapped rows through toSermonViewModels and
 * FetchSermonChronoUsecase.buildSermonList. fetchPage therefore needs onCreate to have run and the
 * fragment to sit under a SermonChronoFragment.
 */
package com.pelmelio.ssca.module.sermon.screen.chrono;

import android.os.Bundle;

import com.fenlanix.framework.core.ads.InterstitialAdsProvider;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.sqlcipher.brite.CipherBriteDatabase;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.sermon.backend.SermonAnalyticsHelper;
import com.pelmelio.ssca.module.sermon.base.BaseSermonChildListFragment;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.Sermon;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;
import com.pelmelio.ssca.module.sermon.usecase.FetchSermonChronoUsecase;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.squareup.sqldelight.SqlDelightStatement;

import rx.Observable;

@FragmentWithArgs
public class ChronoSermonListFragment extends BaseSermonChildListFragment<SermonChronoFragment> {

    /**
     * Returns a builder whose Bundle already holds the volume; callers still have to set those
     * args on a fragment.
     */
    public static ChronoSermonListFragmentBuilder newInstance(final long volume) {
        return new ChronoSermonListFragmentBuilder(volume);
    }

    @Arg
    public long volume;

    @Override
    public void setupComponent(ScreenComponent parentComponent) {
        final DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl component =
                (DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl) parentComponent;
        final InterstitialAdsProvider interstitialAdsProvider = component.mainComponent.interstitialAdsProviderProvider.get();
        final SermonAnalyticsHelper analyticsHelper = component.mainComponent.sermonAnalyticsHelperProvider.get();
    }

    @Override
    public Observable<SermonList> fetchPage(final SermonList cachedList) {
        // Both casts assume the parent screen is a SermonChronoFragment holding a
        // SermonChronoPresenter, and any other parent throws ClassCastException.
        final SermonChronoPresenter presenter = (SermonChronoPresenter) ((SermonChronoFragment) getParentScreen()).presenter;
        final SermonDataManager dataManager = presenter.dataManager;
        final CipherBriteDatabase database = dataManager.dbManager.cipherDatabase;
        // The query takes an int, so the long volume is cast down and keeps only its low 32 bits.
        final SqlDelightStatement statement = Sermon.factory.selectSermonsByVolume((int) volume);
        return dataManager.toSermonViewModels(database.createQuery(statement.tables, statement.statement, statement.args)
                .mapToList(Sermon.volumeMapper::map)).map(FetchSermonChronoUsecase::buildSermonList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // A missing Bundle or a missing volume key throws at once rather than leaving volume at
        // its default 0.
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!arguments.containsKey("volume")) {
            throw new IllegalStateException("required argument volume is not set");
        }
        volume = arguments.getLong("volume");
        // This is an optional scroll position, which the pager adapter puts in only when it is
        // above 0.
        if (arguments.containsKey("initialListPosition")) {
            setInitialPosition(arguments.getInt("initialListPosition"));
        }
    }

}
