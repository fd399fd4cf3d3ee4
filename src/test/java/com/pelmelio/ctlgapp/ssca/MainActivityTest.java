/*
 * Starts MainActivity from the launcher intent, then sends it more intents through the
 * controller's newIntent and checks three things: where the Flow history ends up, what the search
 * suggestion provider returns, and what is left in sermon_extra after the activity is destroyed.
 * Before each test a sermon text server is started, and after each test it is stopped and
 * EventBus's default instance is cleared. Polling uses AppStartTest's settle, title and
 * visibleTexts helpers. started() returns only once the catalogue list is showing, so every later
 * intent reaches an activity that is past the splash.
 */
package com.pelmelio.ctlgapp.ssca;

import static com.pelmelio.ctlgapp.ssca.AppStartTest.launcherIntent;
import static com.pelmelio.ctlgapp.ssca.AppStartTest.settle;
import static com.pelmelio.ctlgapp.ssca.AppStartTest.title;
import static com.pelmelio.ctlgapp.ssca.AppStartTest.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.pelmelio.ctlgapp.ssca.provider.SimpleSuggestionProvider;
import com.pelmelio.ctlgapp.ssca.shell.MainActivity;
import com.pelmelio.ssca.module.sermon.screen.read.SermonReadScreen;
import com.pelmelio.ssca.module.setting.event.ClearHistoryEvent;
import com.squareup.sqlbrite.BriteDatabase;

import flow.Flow;

import java.util.ArrayList;
import java.util.List;

import localserver.SermonTextServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * MainActivity's own jobs: the intents that notifications, links and the search box send, the
 * search history, and dropping empty user rows when it goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    /** A read screen loads its text from the local sermon text server. */
    private SermonTextServer sermons;

    @Before
    public void startServer() throws Exception {
        sermons = SermonTextServer.start(0);
    }

    @After
    public void tearDown() throws Exception {
        sermons.stop();
        // Each test gets a fresh SscaApp, which installs the default EventBus again. Clearing the
        // static instance through AppStartTest's @After method lets that install happen in the
        // next test.
        new AppStartTest().dropDefaultEventBus();
    }

    @Test
    public void notificationAndLinkIntentsOpenTheirSermon() {
        // Waiting for the catalogue list first means the intents below are handled by a settled
        // activity, not by the splash.
        ActivityController<MainActivity> controller = started();

        // resolved() first asserts that the manifest routes this custom action and sermon URI to
        // MainActivity. The number in the path is the sermon id that showsSermon then expects at
        // the top of the history, here 5.
        controller.newIntent(resolved(new Intent("ssca.intent.action.READ_SERMON", Uri.parse("sermon://spurgeon/5"))));
        assertTrue(settle(() -> showsSermon(controller.get(), 5)));

        // A web link whose last segment starts with a number and a slug is expected to open the
        // sermon with that number, 3 here.
        controller.newIntent(resolved(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/sermons/3-grace-abounding"))));
        assertTrue(settle(() -> showsSermon(controller.get(), 3)));

        // A link to a sermon's markdown file is looked up by its file name; an unknown one opens nothing.
        // Android's path patterns don't backtrack: an "m" before "markdown" needs its own pattern.
        resolved(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/sermons/zv02/0006.markdown")));
        // The intent just above is only resolved against the manifest, not delivered. This one is
        // delivered and opens sermon 2 from the file name 0002.
        controller.newIntent(resolved(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/sermons/0002.markdown"))));
        assertTrue(settle(() -> showsSermon(controller.get(), 2)));
        controller.newIntent(resolved(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/sermons/9999.markdown"))));
        // settle returns true as soon as the top screen stops being sermon 2. assertFalse over 20
        // rounds therefore checks that an unknown file name leaves sermon 2 showing rather than
        // navigating anywhere.
        assertFalse(settle(() -> !showsSermon(controller.get(), 2), 20));
    }

    @Test
    public void searchesAreSuggestedWithAnIconUntilTheHistoryIsCleared() {
        ActivityController<MainActivity> controller = started();

        // A search intent is delivered directly, without resolved(), as the search box sends it to
        // the running activity.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "Bread"));
        // The results screen titles itself with the query wrapped as "q: { ... }".
        assertTrue(settle(() -> "q: { Bread }".equals(title(controller.get()))));
        // Each suggestion is compared as "text icon", so the query must be stored together with
        // the clock drawable resource URI as its icon.
        assertTrue(settle(() -> suggestions(controller.get()).contains("Bread android.resource://com.pelmelio.ctlgapp.ssca/drawable/ic_access_time_black_24dp")));
        assertTrue(settle(() -> visibleTexts(controller.get()).contains("Bread and Water")));

        // A quoted phrase is looked up without its quotes.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "\"upon grace\""));
        assertTrue(settle(() -> visibleTexts(controller.get()).contains("Grace upon Grace")));

        // The settings screen's clear-history dialog posts this event.
        EventBus.getDefault().post(ClearHistoryEvent.create());
        // Once the event is handled, the provider returns no rows at all.
        assertTrue(settle(() -> suggestions(controller.get()).isEmpty()));
    }

    @Test
    public void leavingDropsSermonRowsWithoutFavoriteOrNotes() {
        ActivityController<MainActivity> controller = started();
        // This is the activity's own database handle, the same one its cleanup runs against when
        // it is destroyed.
        BriteDatabase extra = controller.get().dataManager.dbManager.briteDatabase;
        // The three rows are: neither favourite nor notes, favourite only, and a note only. Only
        // the first should be dropped.
        extra.insert("sermon_extra", row(1, 0, ""));
        extra.insert("sermon_extra", row(2, 1, ""));
        extra.insert("sermon_extra", row(3, 0, "a note"));

        // Destroying the activity triggers the cleanup of empty user rows.
        controller.pause().stop().destroy();

        try (Cursor cursor = extra.query("SELECT sermon_id FROM sermon_extra ORDER BY sermon_id")) {
            List<Long> kept = new ArrayList<>();
            while (cursor.moveToNext()) {
                kept.add(cursor.getLong(0));
            }
            // ORDER BY sermon_id makes the list string deterministic. Row 1 (favorite 0, empty
            // notes) is gone; rows 2 and 3 remain.
            assertEquals("[2, 3]", kept.toString());
        }
    }

    /**
     * favorite is stored as 0 or 1, and notes as text, where "" counts as no note.
     */
    static ContentValues row(long sermonId, int favorite, String notes) {
        ContentValues values = new ContentValues();
        values.put("sermon_id", sermonId);
        values.put("favorite", favorite);
        values.put("notes", notes);
        return values;
    }

    /** The search box's suggestions: "text icon" for each. */
    static List<String> suggestions(MainActivity activity) {
        // The authority is the provider class's full name, and the path is SearchManager's
        // standard suggestion query path.
        Uri uri = Uri.parse("content://" + SimpleSuggestionProvider.class.getName() + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        List<String> found = new ArrayList<>();
        // The single selection argument is an empty query string. Every row the provider returns
        // is collected.
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, new String[] {""}, null)) {
            while (cursor.moveToNext()) {
                found.add(cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)) + " "
                        + cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_ICON_1)));
            }
        }
        return found;
    }

    /** The intent, once the package manager has resolved it to MainActivity as a device would. */
    static Intent resolved(Intent intent) {
        ResolveInfo handler = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // A null handler yields a null name, so the assertion fails with the intent's description
        // as its message.
        assertEquals(intent.toString(), MainActivity.class.getName(), handler == null ? null : handler.activityInfo.name);
        return intent;
    }

    /** The top of the navigation history is the read screen of that sermon. */
    static boolean showsSermon(MainActivity activity, long sermonId) {
        // Compares by value against a read screen built from the sermon id alone.
        return SermonReadScreen.builder().sermonId(sermonId).build().equals(Flow.get(activity).getHistory().top());
    }

    static ActivityController<MainActivity> started() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup();
        // The shipped catalogue title shows only once the splash is done and the A-to-Z list has
        // loaded.
        assertTrue(settle(() -> visibleTexts(controller.get()).contains(AppStartTest.CATALOGUE_TITLE)));
        return controller;
    }
}
