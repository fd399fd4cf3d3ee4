/*
 * Hands out child list fragments for a sermon pager, giving a one-time starting list position to
 * the page set as initialPage. The pager fragment fills both fields before pages are built. After
 * the initial page is created they reset to -1, so later pages and recreated fragments start at
 * position 0.
 */
package com.pelmelio.ssca.module.sermon.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenlanix.framework.core.lib.joor.Reflect;

public abstract class BaseSermonPagerAdapter<T extends BaseSermonChildListFragment>
        extends FragmentStatePagerAdapter {
    public int initialPage = -1;
    public int initialListPosition = -1;

    public abstract T createFragment(int position, int initialListPosition);

    public BaseSermonPagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    @Override
    public final Fragment getItem(int position) {
        int initialListPosition = 0;
        // The initial list position is handed out once, only to the initial page
        if (position == initialPage) {
            initialListPosition = this.initialListPosition;
            this.initialPage = -1;
            this.initialListPosition = -1;
        }

        return createFragment(position, initialListPosition);
    }

    /**
     * Reads the superclass's private primary item field by reflection.
     */
    public T getCurrentPrimaryItem() {
        //noinspection unchecked
        return (T) new Reflect(this).get("mCurrentPrimaryItem");
    }
}
