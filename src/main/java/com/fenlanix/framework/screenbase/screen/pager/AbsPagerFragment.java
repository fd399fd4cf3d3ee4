/*
 * Sets up a ViewPager screen whose adapter comes from the subclass, and keeps the selected page
 * across visits. onViewCreated builds the pager with a child-fragment adapter. onActivityCreated
 * reads the last page from an integer preference into the screen's extras and jumps there. onPause
 * writes the current page back to both places. The extras key "key.initial.pager.page" carries the
 * page between these steps, so restoreInitialPage depends on onActivityCreated filling it first.
 */
package com.fenlanix.framework.screenbase.screen.pager;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenlanix.framework.core.screen.BaseScreenView;
import com.fenlanix.framework.core.screen.ScreenComponent;
import com.fenlanix.framework.screenbase.R;
import com.f2prateek.rx.preferences.Preference;

public abstract class AbsPagerFragment<C extends ScreenComponent, P extends PagerMvp$Presenter> extends BaseScreenView<C, P> implements PagerMvp$View<C, P> {

    public ViewPager pager;

    public PagerAdapter pagerAdapter;

    /**
     * Set in onActivityCreated, and onPause writes through it, so it must be set before the first
     * pause.
     */
    public Preference<Integer> lastPagePreference;

    @Override
    public int getLayoutId() {
        return R.layout.pager_screen;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pager = (ViewPager) view.findViewById(R.id.pager);
        // The child fragment manager is used so the page fragments are nested in, and owned by,
        // this fragment.
        pagerAdapter = createAdapter(getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pager = null;
    }

    abstract public PagerAdapter createAdapter(FragmentManager childFragmentManager);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // the last shown page is remembered per screen
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append("pref.lastpos.");
        keyBuilder.append(screen.hashCode());
        String key = keyBuilder.toString();
        // The key is "pref.lastpos." followed by the screen's hash code, and the value defaults to
        // 0, the first page, when nothing was stored yet.
        lastPagePreference = getShellView().getBaseApplication().getPreferences().getInteger(key, 0);
        int lastPage = lastPagePreference.get();

        ((PagerScreen) screen).getExtras().putInt("key.initial.pager.page", lastPage);

        restoreInitialPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        int currentPage = pager.getCurrentItem();
        lastPagePreference.set(currentPage);

        ((PagerScreen) screen).getExtras().putInt("key.initial.pager.page", currentPage);
    }

    public void restoreInitialPage() {
        int initialPage = ((PagerScreen) screen).getExtras().getInt("key.initial.pager.page");

        // Page 0 is skipped because the pager already shows it after the adapter is set; false
        // jumps straight to the page without the swipe animation.
        if (initialPage > 0) {
            pager.setCurrentItem(initialPage, false);
        }
    }

}
