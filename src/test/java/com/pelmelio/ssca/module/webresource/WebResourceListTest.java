/*
 * Builds MainActivity from a launcher intent and lets startup run. It then routes to the web
 * resource screen and waits for a row title. It checks the row texts, taps that row and reads the
 * URL of the activity that was started. textView fails when no visible view has the text, and
 * texts keeps only shown views. find returns hidden views too, so both callers filter on isShown.
 * The EventBus default is cleared after the test.
 */
package com.pelmelio.ssca.module.webresource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmelio.ctlgapp.ssca.R;
import com.pelmelio.ctlgapp.ssca.shell.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The web resource list, opened by its drawer item id, shows the webresource rows of the sermon
 * catalogue (src/main/sql) through WebResourcePresenter, and a tap opens the row's URL.
 */
@RunWith(RobolectricTestRunner.class)
public class WebResourceListTest {

    @Test
    public void listShowsCatalogueRowsAndOpensTheTappedUrl() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName())).setup().get();
        // The condition is always false, so this runs all 30 rounds, about 6 s, before routing.
        settle(() -> false, 30);
        activity.getNavigator().router.navigateTo(activity, R.id.menu_item_web_resource);

        // title with description, and the URL host without "www." as the handle
        assertTrue(settle(() -> texts(activity).contains("Reading plan - Week 1"), 200));
        List<String> texts = texts(activity);
        assertTrue(texts.contains("example.org"));
        assertTrue(texts.contains("Sermon notes"));
        // The texts of a second row, which has its own host.
        assertTrue(texts.contains("example.com"));

        // Two levels up from the title view is taken as the clickable row, so this depends on how
        // deeply the row layout nests its title.
        View row = (View) textView(activity, "Reading plan - Week 1").getParent().getParent();
        row.performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it.
        assertTrue(settle(() -> shadowOf(activity).peekNextStartedActivity() != null, 30));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The intent must carry the row's URL exactly, path included.
        assertEquals("https://example.org/reading-plan", opened.getDataString());
    }

    @After
    public void dropDefaultEventBus() throws Exception {
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * The same loop as the settings test: each round is 100 ms of looper time plus a 100 ms sleep.
     */
    static boolean settle(BooleanSupplier done, int rounds) {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /**
     * Throws an AssertionError that names the text, not null, so a missing row fails with a clear
     * message.
     */
    static TextView textView(MainActivity activity, String text) {
        for (View view : find(activity.getWindow().getDecorView(), TextView.class)) {
            if (view.isShown() && text.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /**
     * Keeps only shown TextViews, so text on screens behind the current one is not counted.
     */
    static List<String> texts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        for (View view : find(activity.getWindow().getDecorView(), TextView.class)) {
            if (view.isShown()) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Depth-first over every view, hidden ones too.
     */
    static List<View> find(View view, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
