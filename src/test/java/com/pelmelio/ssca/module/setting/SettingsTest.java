/*
 * Builds MainActivity from a launcher intent before each test, lets startup run, then routes to
 * the settings screen and waits for the clear-history summary. The tests check the font spinner,
 * the clear-history dialog and a nested preference screen. They share a few helpers. settle pumps
 * the main looper in 100 ms steps with real sleeps between them. find walks the whole view tree.
 * shown picks out a visible TextView with an exact text, and rowOf climbs from it to the list row
 * that is clicked. The EventBus default is cleared after each test.
 */
package com.pelmelio.ssca.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchRecentSuggestions;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelmelio.ctlgapp.ssca.R;
import com.pelmelio.ctlgapp.ssca.provider.SimpleSuggestionProvider;
import com.pelmelio.ctlgapp.ssca.shell.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Main settings, opened by their drawer item id: the font screen keeps the families past the two
 * free ones behind the premium unlocker, clearing the search history reaches MainActivity's
 * handler, and a nested preference screen opens as a setting screen of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SettingsTest {

    /**
     * A new activity for each test, set in openSettings and read by every test and helper.
     */
    private MainActivity activity;

    @Before
    public void openSettings() {
        // setup() takes the activity through create, start and resume; the intent is limited to
        // the app's own package.
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName())).setup().get();
        // The condition is never true, so this always runs all 30 rounds: about 30 × (100 ms
        // looper + 100 ms sleep), or roughly 6 s of real time for startup.
        settle(() -> false, 30);
        // Routes straight to the settings id instead of tapping through the drawer.
        activity.getNavigator().router.navigateTo(activity, R.id.menu_item_setting);
        // The visible clear-history summary is the sign that the settings list has loaded.
        assertTrue(settle(() -> shown(activity.getString(R.string.pref_clearsearchhistory_summary)) != null, 100));
    }

    @Test
    public void fontFamiliesPastTheFreeOnesOpenTheUnlocker() {
        // rowOf returns the RecyclerView child that holds the summary, so the click goes to the
        // whole preference row.
        rowOf(shown(activity.getString(R.string.pref_fontsetting_summary))).performClick();
        assertTrue(settle(() -> !find(activity.getWindow().getDecorView(), Spinner.class).isEmpty(), 100));
        Spinner families = (Spinner) find(activity.getWindow().getDecorView(), Spinner.class).get(0);
        // Mode 0 is MODE_PRIVATE; the test reads the same file the font screen writes to.
        SharedPreferences prefs = activity.getSharedPreferences("pref_shared", 0);

        families.setSelection(1);
        // Index 1 is still a free family, so the choice is saved at once.
        assertTrue(settle(() -> prefs.getInt("pref.key.setting.font.family", 0) == 1, 30));

        families.setSelection(2);
        assertTrue(settle(() -> {
            View buy = activity.findViewById(R.id.button_buy);
            return buy != null && buy.isShown();
        }, 50));
        // Picking index 2 opens the unlocker instead of saving, so the stored family stays at the
        // earlier 1.
        assertEquals(1, prefs.getInt("pref.key.setting.font.family", 0));

        // The unlocker's Buy goes to billing, which is not available here.
        activity.findViewById(R.id.button_buy).performClick();
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 30));
        assertEquals(activity.getString(R.string.message_dialog_billing_service_unavailable),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // The failed purchase leaves the stored family at 1.
        assertEquals(1, prefs.getInt("pref.key.setting.font.family", 0));
    }

    @Test
    public void clearingTheHistoryReachesItsHandler() {
        // The authority is taken as the provider's fully qualified class name.
        String authority = SimpleSuggestionProvider.class.getName();
        // saveRecentQuery writes on a background thread, which is why the count below is polled
        // and not read at once.
        new SearchRecentSuggestions(activity, authority, SimpleSuggestionProvider.DATABASE_MODE_QUERIES)
                .saveRecentQuery("grace", null);
        assertTrue(settle(() -> suggestions(authority) == 1, 50));

        rowOf(shown(activity.getString(R.string.pref_clearsearchhistory_summary))).performClick();
        assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 30));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // The positive button must empty the suggestions table, so the count falls from 1 to 0.
        assertTrue(settle(() -> suggestions(authority) == 0, 50));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aNestedPreferenceScreenOpensAsItsOwnSettingScreen() {
        rowOf(shown(activity.getString(R.string.pref_screen_disclaimer_title))).performClick();
        assertTrue(settle(() -> shown(activity.getString(R.string.pref_generaldisclaimer_title)) != null, 50));
        // Null here means the main list has been replaced, not just covered.
        assertNull(shown(activity.getString(R.string.pref_clearsearchhistory_summary)));
    }

    @After
    public void dropDefaultEventBus() throws Exception {
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Counts the rows in the provider's suggestions table; try-with-resources closes the cursor
     * after each poll.
     */
    private int suggestions(String authority) {
        try (Cursor cursor = activity.getContentResolver()
                .query(Uri.parse("content://" + authority + "/suggestions"), null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Returns the first visible TextView whose whole text matches, in tree order. Null means
     * nothing matches, and the nested-screen test asserts on that.
     */
    private TextView shown(String text) {
        for (View view : find(activity.getWindow().getDecorView(), TextView.class)) {
            if (view.isShown() && text.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        return null;
    }

    /**
     * Climbs until the parent is a RecyclerView, so a summary TextView inside a preference row
     * gives back that row.
     */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Each round idles the main looper for 100 ms, checks the condition, then sleeps 100 ms of
     * real time so background threads can progress. Returns false after rounds tries; 50 rounds is
     * about 10 s. An interrupt becomes an AssertionError so the test fails.
     */
    private static boolean settle(BooleanSupplier done, int rounds) {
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
     * Depth-first, with each parent before its children. It includes hidden views, so callers such
     * as shown check isShown themselves.
     */
    private static List<View> find(View view, Class<?> type) {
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
