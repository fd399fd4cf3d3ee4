/*
 * One page of the book pager. onCreate reads the required book id and an optional starting list
 * position from its arguments. setupComponent takes the native ads provider from the parent sermon
 * component. fetchPage builds a use case from the book id and the parent pager's data manager. The
 * arguments it reads are the ones SermonScriptureFragment's adapter puts in the bundle.
 */
package com.pelmelio.ssca.module.sermon.screen.scripture;

import android.os.Bundle;

import com.fenlanix.framework.core.screen.ScreenComponent;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.sermon.base.BaseSermonChildListFragment;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;
import com.pelmelio.ssca.module.sermon.usecase.FetchSermonScriptureUsecase;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

import rx.Observable;

/**
 * One page of the scripture pager, listing the sermons on a single Bible book.
 */
@FragmentWithArgs
public class ScriptureSermonListFragment extends BaseSermonChildListFragment<SermonScriptureFragment> {

    @Arg
    public long book;

    @Override
    public void setupComponent(ScreenComponent parentComponent) {
        final DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl component =
                (DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl) parentComponent;
        adsProvider = component.mainComponent.nativeAdsProviderProvider.get();
    }

    @Override
    public Observable<SermonList> fetchPage(final SermonList cachedList) {
        // The data manager comes from the parent pager's presenter.
        final SermonDataManager dataManager = getParentScreen().presenter.dataManager;
        // getParentScreen must return the hosting SermonScriptureFragment with its presenter
        // already injected, because the data manager is read from that presenter.
        return new FetchSermonScriptureUsecase(dataManager, book).execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!arguments.containsKey("book")) {
            throw new IllegalStateException("required argument book is not set");
        }
        book = arguments.getLong("book");
        // The key is only present when the adapter had a defaultPosition above 0. Otherwise
        // setInitialPosition is not called and the base fragment's own starting position stays.
        if (arguments.containsKey("initialListPosition")) {
            setInitialPosition(arguments.getInt("initialListPosition"));
        }
    }
}
