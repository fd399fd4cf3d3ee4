package com.fenlanix.framework.core.ui;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlanix.framework.core.R;
import com.fenlanix.framework.core.container.ShellDecorConfig;

/**
 * The shell's app bar: a collapsing toolbar holding the hero container and the toolbar, with the
 * tab container below it. Screens fill the hero and tab containers through their decor config.
 */
public class ShellAppBarLayout extends AppBarLayout {

    public CollapsingToolbarLayout collapsingToolbarLayout;
    public Toolbar toolbar;
    public ViewGroup heroContainer;
    public ViewGroup tabContainer;

    public ShellAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        heroContainer = (ViewGroup) findViewById(R.id.hero_container);
        tabContainer = (ViewGroup) findViewById(R.id.tab_container);
    }

    public CollapsingToolbarLayout getCollapsingToolbarLayout() {
        return collapsingToolbarLayout;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public ViewGroup getHeroContainer() {
        return heroContainer;
    }

    public ViewGroup getTabContainer() {
        return tabContainer;
    }

    /**
     * A CUSTOM hero inflates the given layout, the image modes the standard image layout, and a
     * null mode leaves the hero empty.
     */
    public void setHero(int layout, ShellDecorConfig.HeroMode mode) {
        int heroLayout = mode == ShellDecorConfig.HeroMode.CUSTOM ? layout
                : mode != null ? R.layout.appbar_hero_standard_image : 0;
        setContent(heroContainer, heroLayout);
    }

    public void setTabLayout(int layout) {
        setContent(tabContainer, layout);
    }

    public void setExpandedForced(boolean expanded) {
        setExpanded(expanded, false);
    }

    /**
     * A locked app bar does not scroll away with the content.
     */
    public void setLocked(boolean locked) {
        LayoutParams lp = (LayoutParams) collapsingToolbarLayout.getLayoutParams();
        lp.setScrollFlags(locked ? 0 : LayoutParams.SCROLL_FLAG_SCROLL | LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        collapsingToolbarLayout.setLayoutParams(lp);
    }

    private void setContent(ViewGroup container, int layout) {
        container.removeAllViews();
        if (layout != 0) {
            LayoutInflater.from(getContext()).inflate(layout, container, true);
        }
        container.setVisibility(layout != 0 ? View.VISIBLE : View.GONE);
    }
}
