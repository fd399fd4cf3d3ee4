/*
 * Builds the A-to-Z sermon pager. onCreate reads the screen from its arguments, and
 * injectComponent pulls the presenter and both ad providers from the parent sermon component.
 * createAdapter hands the child fragment manager to an adapter with 26 fixed pages. Each page is
 * an AlphaSermonListFragment whose arguments hold the page's letter and, when given, a starting
 * list position.
 */
package com.pelmelio.ssca.module.sermon.screen.alpha;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

import com.fenlanix.framework.core.screen.Screen;
import com.pelmelio.ctlgapp.ssca.app.DaggerSscaComponent;
import com.pelmelio.ssca.module.sermon.SermonScreenComponent;
import com.pelmelio.ssca.module.sermon.base.BaseSermonPagerAdapter;
import com.pelmelio.ssca.module.sermon.base.BaseSermonPagerFragment;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;

/**
 * Pager screen with one tab per letter, A to Z. Each page lists the sermons whose title starts
 * with its letter.
 */
@FragmentWithArgs
public class SermonAlphaFragment extends BaseSermonPagerFragment<SermonAlphaPresenter>
        implements SermonAlphaMvp$View<SermonAlphaPresenter> {

    /**
     * Page count and titles are fixed, so this adapter needs no loaded data before it can build
     * pages.
     */
    public class AlphaPagerAdapter extends BaseSermonPagerAdapter<AlphaSermonListFragment> {

        public AlphaPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public AlphaSermonListFragment createFragment(final int position,
                                                      final int defaultPosition) {
            // The letter title, for example "C" for position 2, is the builder's argument. The
            // builder only supplies the argument bundle, and that bundle is set on a new fragment
            // below.
            final AlphaSermonListFragmentBuilder builder = AlphaSermonListFragment.newBuilder(getPageTitle(position).toString());
            // A defaultPosition of 0 or less adds no initialListPosition, and the child keeps its
            // own starting position.
            if (defaultPosition > 0) {
                builder.mArguments.putInt("initialListPosition", defaultPosition);
            }
            final AlphaSermonListFragment fragment = new AlphaSermonListFragment();
            fragment.setArguments(builder.mArguments);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // The position is added to the char code of 'A', so position 0 gives "A" and 25 gives
            // "Z". This is the 0..25 range that the count of 26 allows.
            return String.valueOf((char) ('A' + position));
        }

        @Override
        public int getCount() {
            return 26;
        }
    }

    @Override
    public void injectComponent(SermonScreenComponent parentComponent) {
        // The cast requires the parent to be the generated sermon component implementation,
        // because its providers and its mainComponent are read directly. Any other
        // SermonScreenComponent fails here with ClassCastException.
        final DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl component =
                (DaggerSscaComponent.MainComponentImpl.SermonScreenComponentImpl) parentComponent;
        presenter = component.alphaPresenterProvider.get();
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
        // SermonAlphaScreen.createView stores the screen under this key.
        if (!arguments.containsKey("screen")) {
            throw new IllegalStateException("required argument screen is not set");
        }
        screen = (Screen) arguments.getParcelable("screen");
    }

    @Override
    public PagerAdapter createAdapter(final FragmentManager childFragmentManager) {
        // The pager base passes the child fragment manager, so the letter pages are managed inside
        // this fragment.
        return new AlphaPagerAdapter(childFragmentManager);
    }
}
