package com.pelmelio.ssca.module.sermon.screen;

import android.os.Bundle;

import com.pelmelio.ssca.module.sermon.screen.alpha.AlphaSermonListFragment;
import com.pelmelio.ssca.module.sermon.screen.alpha.SermonAlphaFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class SermonPagerPositionTest {

    /** Each test starts its own SscaApp, which installs the default EventBus again. */
    @After
    public void dropDefaultEventBus() throws Exception {
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void letterPagesGetTheRememberedListPositionOnlyOnce() {
        SermonAlphaFragment.AlphaPagerAdapter adapter = new SermonAlphaFragment().new AlphaPagerAdapter(null);
        assertEquals(26, adapter.getCount());
        adapter.initialPage = 2;
        adapter.initialListPosition = 7;

        AlphaSermonListFragment page = (AlphaSermonListFragment) adapter.getItem(2);
        page.onCreate(null);
        assertEquals("C", page.alpha);
        assertEquals(7, page.initialPosition);

        Bundle again = adapter.getItem(2).getArguments();
        assertFalse(again.containsKey("initialListPosition"));
    }
}
