/*
 * Checks two things about the sermon pagers: the volume pager comes back on the page it was on
 * after a sermon is opened and the user goes back, and the alphabetical pager gives its remembered
 * list position to a letter page only once. The first test drives the whole app through
 * AppScreens. It picks the chronological drawer item, moves the pager to page 2, taps a row, waits
 * until no pager is shown, then goes back. The second test calls the adapter directly, with no
 * activity. After each test the EventBus default is cleared so the next app can install its own.
 */
package com.pelmelio.ssca.module.sermon.screen;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;

import com.pelmelio.ctlgapp.ssca.R;
import com.pelmelio.ctlgapp.ssca.shell.MainActivity;
import com.pelmelio.ssca.module.social.AppScreens;

import com.pelmelio.ssca.module.sermon.screen.alpha.AlphaSermonListFragment;
import com.pelmelio.ssca.module.sermon.screen.alpha.SermonAlphaFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SermonPagerPositionTest {

    /** Each test starts its own SscaApp, which installs the default EventBus again. */
    @After
    public void dropDefaultEventBus() throws Exception {
        // Sets the private static field to null; the target is null because the field is static.
        // EventBus.getDefault() then builds a fresh bus the next time it is called.
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void sermonsByDateComeBackToTheirVolumePage() {
        MainActivity activity = AppScreens.open(R.id.menu_item_sermon_chrono);
        // volumePager stays null until a shown pager with more than two pages exists, so this
        // waits for the volumes to load, up to the 200 rounds of AppScreens.settle.
        assertTrue(AppScreens.settle(() -> volumePager(activity) != null));
        // Passing false jumps straight to page index 2 with no smooth scroll, so no animation is
        // left to idle.
        volumePager(activity).setCurrentItem(2, false);
        AppScreens.assertShows(activity, "The Sower");
        AppScreens.tapRow(activity, "The Sower");
        // AppScreens.find returns only shown views, so an empty list means the tapped sermon's
        // screen has replaced the pager screen.
        assertTrue(AppScreens.settle(() -> AppScreens.find(activity.getWindow().getDecorView(), ViewPager.class).isEmpty()));

        // the drawer that opened at the first start is closed (Robolectric never ends its animation)
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // Waits for both the pager and the row text, so the restored page has its content and is
        // not just an empty pager.
        assertTrue(AppScreens.settle(() -> volumePager(activity) != null && AppScreens.texts(activity).contains("The Sower")));
        assertEquals(2, volumePager(activity).getCurrentItem());
    }

    /** The shown pager once its volumes are loaded. */
    static ViewPager volumePager(MainActivity activity) {
        // Returns the first shown pager with more than two pages. A pager with two pages or fewer
        // is skipped, and null comes back if none qualifies.
        for (android.view.View pager : AppScreens.find(activity.getWindow().getDecorView(), ViewPager.class)) {
            if (((ViewPager) pager).getAdapter().getCount() > 2) return (ViewPager) pager;
        }
        return null;
    }

    @Test
    public void letterPagesGetTheRememberedListPositionOnlyOnce() {
        // AlphaPagerAdapter is an inner class, so it needs an enclosing SermonAlphaFragment. The
        // constructor gets null, and getItem is called with no pager attached.
        SermonAlphaFragment.AlphaPagerAdapter adapter = new SermonAlphaFragment().new AlphaPagerAdapter(null);
        assertEquals(26, adapter.getCount());
        adapter.initialPage = 2;
        adapter.initialListPosition = 7;

        AlphaSermonListFragment page = (AlphaSermonListFragment) adapter.getItem(2);
        // onCreate is called by hand, with no fragment manager, so the page fills alpha and
        // initialPosition from the arguments getItem gave it.
        page.onCreate(null);
        assertEquals("C", page.alpha);
        assertEquals(7, page.initialPosition);

        // A second getItem for page 2 must leave out initialListPosition, so a page built again
        // does not jump back to list position 7.
        Bundle again = adapter.getItem(2).getArguments();
        assertFalse(again.containsKey("initialListPosition"));
    }
}
