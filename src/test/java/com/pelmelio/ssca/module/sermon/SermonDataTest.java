/*
 * Reads the sermon screens' lists through the use cases and the SermonDataManager of the
 * Robolectric SscaApp, after blocking on the catalogue's initialisation. The lists come from the
 * shipped catalogue plus the extra database. Checked are: the alpha, chrono, scripture and query
 * lists, favourites written through saveExtra, the emptying of such rows when a MainActivity is
 * destroyed, and marker filtering and paging. Each use case's Observable is read with a blocking
 * first(), so each assertion sees data written by the lines before it. The default EventBus is
 * cleared after each test because each new app installs it again.
 */
package com.pelmelio.ssca.module.sermon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.DatabaseUtils;

import com.pelmelio.ctlgapp.ssca.app.SscaApp;
import com.pelmelio.ctlgapp.ssca.shell.MainActivity;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Marker;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_SermonExtra;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon_SermonVolume;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Volume;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;
import com.pelmelio.ssca.module.sermon.data.entity.SermonExtra;
import com.pelmelio.ssca.module.sermon.data.list.MarkerList;
import com.pelmelio.ssca.module.sermon.data.list.SermonList;
import com.pelmelio.ssca.module.sermon.data.viewmodel.AutoValue_MarkerSermonViewModel;
import com.pelmelio.ssca.module.sermon.data.viewmodel.AutoValue_SermonViewModel;
import com.pelmelio.ssca.module.sermon.usecase.FetchFavoriteSermonUsecase;
import com.pelmelio.ssca.module.sermon.usecase.FetchMarkersUsecase;
import com.pelmelio.ssca.module.sermon.usecase.FetchSermonAlphaUsecase;
import com.pelmelio.ssca.module.sermon.usecase.FetchSermonByQueryUsecase;
import com.pelmelio.ssca.module.sermon.usecase.FetchSermonChronoUsecase;
import com.pelmelio.ssca.module.sermon.usecase.FetchSermonScriptureUsecase;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;

/**
 * The lists the sermon screens show, read from the shipped catalogue and extra.db through the
 * app's SermonDataManager.
 */
@RunWith(RobolectricTestRunner.class)
public class SermonDataTest {
    private SermonDataManager dataManager;

    @Before
    public void openCatalogue() {
        dataManager = ((SscaApp) RuntimeEnvironment.getApplication()).sotwManager.sermonDataManager;
        // Blocks until the catalogue database is ready, so every use case below reads full data.
        dataManager.dbManager.dbInitialization.toBlocking().value();
    }

    private static <T> T first(Observable<T> observable) {
        return observable.toBlocking().first();
    }

    private static AutoValue_Sermon sermon(Object viewModel) {
        // Unwraps a list item, view model then sermon with volume then sermon, to reach the
        // sermon's fields.
        return (AutoValue_Sermon) ((AutoValue_Sermon_SermonVolume) ((AutoValue_SermonViewModel) viewModel).sermonVolume).sermon;
    }

    private static List<String> titles(SermonList list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            titles.add(sermon(list.getItem(i)).title);
        }
        return titles;
    }

    @After
    public void dropDefaultEventBus() throws Exception {
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void catalogueLists() {
        // The letter argument limits the alpha list to titles starting with it. Only these two
        // catalogue titles start with B.
        assertEquals(Arrays.asList("Bread and Water", "Bread from Heaven"),
                titles(first(new FetchSermonAlphaUsecase(dataManager, "B").execute())));

        SermonList volume = first(new FetchSermonChronoUsecase(dataManager, 2).execute());
        assertEquals(Arrays.asList("The Good Shepherd", "Bread and Water", "Light in the Valley"), titles(volume));
        // The volume is the one joined to the list's first sermon.
        assertEquals(1856, ((AutoValue_Volume) ((AutoValue_Sermon_SermonVolume)
                ((AutoValue_SermonViewModel) volume.getItem(0)).sermonVolume).volume).year);

        // John, ordered by chapter; sermon 3 is listed under Romans, its lowest chapter
        assertEquals(Arrays.asList("Grace upon Grace", "Bread from Heaven", "The Good Shepherd"),
                titles(first(new FetchSermonScriptureUsecase(dataManager, 4).execute())));

        // Each word is matched separately: titles with either grace or shepherd come back in title
        // order. The null page token means it all fits in one page.
        SermonList found = first(new FetchSermonByQueryUsecase(dataManager, null, "grace shepherd").execute());
        assertEquals(Arrays.asList("Grace Abounding", "Grace upon Grace", "The Good Shepherd"), titles(found));
        assertNull(found.getNextPageToken());
    }

    @Test
    public void favouritesFollowTheExtraWritesAndTheCleanupDropsEmptyRows() {
        AutoValue_SermonExtra.Builder like = (AutoValue_SermonExtra.Builder) SermonExtra.newBuilder();
        // The AutoValue builder's fields are set directly, here sermon 5 marked as a favourite.
        like.sermonId = 5L;
        like.favorite = true;
        dataManager.dbManager.saveExtra(like.build());

        SermonList favourites = first(new FetchFavoriteSermonUsecase(dataManager).execute());
        assertEquals(Arrays.asList("Bread and Water"), titles(favourites));
        SermonExtra stored = ((AutoValue_SermonViewModel) favourites.getItem(0)).extra;
        assertEquals(Boolean.TRUE, ((AutoValue_SermonExtra) stored).favorite);

        // Copying the stored extra keeps its other fields and changes only the favourite flag.
        AutoValue_SermonExtra.Builder unlike = new AutoValue_SermonExtra.Builder(stored);
        unlike.favorite = false;
        dataManager.dbManager.saveExtra(unlike.build());
        // An empty favourites list has null items rather than an empty list.
        assertNull(first(new FetchFavoriteSermonUsecase(dataManager).execute()).getItems());
        // The un-favourited row stays in the table until the activity's cleanup runs.
        assertEquals(1, count("sermon_extra"));

        // Destroying an activity runs the cleanup, which removes the now empty row.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertEquals(0, count("sermon_extra"));
    }

    @Test
    public void markersAndNotes() {
        // The test starts with a single marker on sermon 2, covering characters 0 to 5, in colour
        // 3, with no notes.
        Marker.Builder builder = Marker.newBuilder().setSermonId(2).setSelStart(0).setSelEnd(5).colorIndex(3L);
        dataManager.dbManager.saveMarker(builder.build());
        Marker.Filter withNotes = new Marker.Filter();
        // notesFilter 1 keeps only markers that have notes, so the marker without notes is
        // expected to be excluded below.
        withNotes.notesFilter = 1;

        MarkerList markers = first(new FetchMarkersUsecase(dataManager, new Marker.Filter(), null).execute());
        assertEquals(1, markers.size());
        AutoValue_MarkerSermonViewModel item = (AutoValue_MarkerSermonViewModel) markers.getItem(0);
        assertEquals("Bread from Heaven", ((AutoValue_Sermon) ((AutoValue_Sermon_SermonVolume) item.sermonVolume).sermon).title);
        assertEquals(0, first(new FetchMarkersUsecase(dataManager, withNotes, null).execute()).size());

        // toBuilder keeps the marker's id, so saving updates that row and the count stays at 1.
        dataManager.dbManager.saveMarker(item.marker.toBuilder().setNotes("daily bread").build());
        MarkerList noted = first(new FetchMarkersUsecase(dataManager, withNotes, null).execute());
        assertEquals("daily bread", ((AutoValue_Marker) ((AutoValue_MarkerSermonViewModel) noted.getItem(0)).marker).notes);
        assertEquals(1, count("marker"));

        // "Without notes" keeps to the chosen colours, also for a note cleared to "".
        dataManager.dbManager.saveMarker(item.marker.toBuilder().setNotes("").build());
        Marker.Filter withoutNotes = new Marker.Filter();
        withoutNotes.notesFilter = 2;
        // notesFilter 2 counts the marker whose note was cleared to "" as having no notes.
        assertEquals(1, first(new FetchMarkersUsecase(dataManager, withoutNotes, null).execute()).size());
        // Turning colour 3 off removes the only marker, which uses colour index 3.
        withoutNotes.color3 = false;
        assertEquals(0, first(new FetchMarkersUsecase(dataManager, withoutNotes, null).execute()).size());

        // Past a page of 100, the next page goes on after the page's last marker, within the same sermon too.
        for (int i = 0; i < 120; i++) {
            // Adds 120 more markers on the same sermon in colour 1, making 121 in total.
            AutoValue_Marker.Builder more = (AutoValue_Marker.Builder) Marker.newBuilder().setSermonId(2).setSelStart(i).setSelEnd(i + 5).colorIndex(1L);
            // Every third selected text is null and the rest repeat seven values, so many markers
            // share the same text.
            more.selText = i % 3 == 0 ? null : "text " + i % 7;
            dataManager.dbManager.saveMarker(more.build());
        }
        MarkerList firstPage = first(new FetchMarkersUsecase(dataManager, new Marker.Filter(), null).execute());
        // Passing the first page asks for the next page, and the returned list holds both pages.
        MarkerList bothPages = first(new FetchMarkersUsecase(dataManager, new Marker.Filter(), firstPage).execute());
        Set<Long> ids = new HashSet<>();
        for (int i = 0; i < bothPages.size(); i++) {
            ids.add(((AutoValue_Marker) ((AutoValue_MarkerSermonViewModel) bothPages.getItem(i)).marker).id);
        }
        // 121 distinct ids means no marker was skipped at the page boundary.
        assertEquals(121, ids.size());
    }

    private long count(String table) {
        return DatabaseUtils.queryNumEntries(dataManager.dbManager.briteDatabase.getReadableDatabase(), table);
    }
}
