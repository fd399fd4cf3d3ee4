/*
 * Builds the pager of Bible books. onCreate reads the screen argument, injectComponent pulls the
 * presenter and ad providers from the parent sermon component, and createAdapter supplies an
 * adapter whose pages follow the books list. The presenter loads the books and calls showBooks,
 * which stores them and refreshes the adapter. showBooks then binds the tab strip that
 * onDecorCreated took from the shell's bottom view, restores the initial page and signals that
 * data is loaded. Each page is a ScriptureSermonListFragment given one book's id.
 */
package com.pelmelio.ssca.module.sermon.screen.scripture;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

import com.fenlanix.framework.core.container.ShellDecorWidgetsProvider;
import com.fenlanix.framework.core.screen.Screen;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.sermon.SermonScreenComponent;
import com.pelmelio.ssca.module.sermon.base.BaseSermonPagerAdapter;
import com.pelmelio.ssca.module.sermon.base.BaseSermonPagerFragment;
import com.pelmelio.ssca.module.sermon.data.entity.$AutoValue_Book;
import com.pelmelio.ssca.module.sermon.data.entity.Book;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.List;

/**
 * Pager screen with one tab per Bible book. Until showBooks runs, books stays null and the pager
 * has no pages.
 */
@FragmentWithArgs
public class SermonScriptureFragment extends BaseSermonPagerFragment<SermonScripturePresenter> {

    /**
     * Shared with the adapter. While it is null, getCount returns 0. createFragment and
     * getPageTitle index into it, so they rely on that count guard.
     */
    public List<Book> books;

    /**
     * Set from the shell's bottom view in onDecorCreated and null until then, which is why
     * showBooks checks it before binding.
     */
    public RecyclerTabLayout recyclerTabLayout;

    public class ScripturePagerAdapter extends BaseSermonPagerAdapter<ScriptureSermonListFragment> {

        public ScripturePagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public ScriptureSermonListFragment createFragment(final int position,
                                                          final int defaultPosition) {
            final Bundle args = new Bundle();
            // The page gets the book's id rather than its position, and the list page fetches its
            // sermons by that id.
            args.putLong("book", (($AutoValue_Book) books.get(position)).id);
            // A defaultPosition of 0 or less adds no initialListPosition.
            if (defaultPosition > 0) {
                args.putInt("initialListPosition", defaultPosition);
            }
            final ScriptureSermonListFragment fragment = new ScriptureSermonListFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // The tab title is the book's name string taken from the entity.
            return (($AutoValue_Book) books.get(position)).book;
        }

        @Override
        public int getCount() {
            // A null list yields 0 pages instead of an exception.
            return books == null ? 0 : books.size();
        }
    }

    @Override
    public void injectComponent(SermonScreenComponent parentComponent) {
        final DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl component =
                (DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl) parentComponent;
        presenter = component.scripturePresenterProvider.get();
        interstitialAdsProvider = component.mainComponent.interstitialAdsProviderProvider.get();
        nativeAdsProvider = component.mainComponent.nativeAdsProviderProvider.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // SermonScriptureScreen.createView stores the screen under this key.
        if (!arguments.containsKey("screen")) {
            throw new IllegalStateException("required argument screen is not set");
        }
        screen = (Screen) arguments.getParcelable("screen");
    }

    @Override
    public PagerAdapter createAdapter(final FragmentManager childFragmentManager) {
        return new ScripturePagerAdapter(childFragmentManager);
    }

    @Override
    public void onDecorCreated(ShellDecorWidgetsProvider shellDecorWidgetsProvider, Bundle savedInstanceState) {
        super.onDecorCreated(shellDecorWidgetsProvider, savedInstanceState);
        // The cast requires the shell's bottom view to be a RecyclerTabLayout for this screen.
        recyclerTabLayout = (RecyclerTabLayout) shellDecorWidgetsProvider.getBottomView();
    }

    /**
     * The tabs are bound again, so they pick up the book titles.
     */
    public void showBooks(final List<Book> books) {
        this.books = books;
        // The adapter is refreshed first, so the tab binding and restoreInitialPage both work on
        // the new page count rather than the empty one.
        pagerAdapter.notifyDataSetChanged();
        if (recyclerTabLayout != null) {
            recyclerTabLayout.setUpWithViewPager(pager);
        }
        restoreInitialPage();
        onDataLoaded();
    }
}
