/*
 * Fetches a sermon text from a local SermonTextServer through FetchSermonTextUsecase, renders it
 * into a ReaderTextView, and checks its quote span and the marker spans saved in the database; it
 * also checks that SermonText.applyMarkers adds marker spans to a plain builder and takes them
 * away again. The first test starts from the app's SermonDataManager: it waits for the database,
 * saves a noted marker for sermon 1, and reads that sermon's view model. It then builds the
 * downloader and Bypass through the module's provider factories before fetching. The server runs
 * only for the fetch, and the after hook clears EventBus's default instance.
 */
package com.pelmelio.ssca.module.sermon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.fenlanix.framework.screenbase.widget.ReaderTextView;
import com.pelmelio.ctlgapp.ssca.app.SscaApp;
import com.pelmelio.ssca.module.sermon.api.SermonDownloader;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.AutoValue_Sermon_SermonVolume;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;
import com.pelmelio.ssca.module.sermon.data.viewmodel.AutoValue_SermonViewModel;
import com.pelmelio.ssca.module.sermon.text.SermonMarkerHighlightSpan;
import com.pelmelio.ssca.module.sermon.text.SermonMarkerNoteSpan;
import com.pelmelio.ssca.module.sermon.text.SermonQuoteSpan;
import com.pelmelio.ssca.module.sermon.text.SermonText;
import com.pelmelio.ssca.module.sermon.usecase.FetchSermonTextUsecase;

import in.uncod.android.bypass.Bypass;

import java.util.Arrays;

import localserver.SermonTextServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A sermon text fetched from the local text server and rendered with its markers.
 */
@RunWith(RobolectricTestRunner.class)
public class SermonTextTest {
    /**
     * The Robolectric application is the app's SscaApp, which the first test casts to reach its
     * sermon data manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void dropDefaultEventBus() throws Exception {
        // EventBus.getDefault builds a new bus when this static field is null, so clearing it here
        // stops subscribers from this test's app from carrying over into the next test.
        java.lang.reflect.Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void downloadedTextIsRenderedWithItsMarkers() throws Exception {
        SermonDataManager dataManager = ((SscaApp) context).sotwManager.sermonDataManager;
        // Blocking on dbInitialization keeps the marker save from running before the database is
        // ready.
        dataManager.dbManager.dbInitialization.toBlocking().value();
        // The marker covers characters 2 to 6 and has notes, so the rendered text should get both
        // a highlight span and a note span.
        dataManager.dbManager.saveMarker(Marker.newBuilder().setSermonId(1).setSelStart(2).setSelEnd(6).colorIndex(2L)
                .setNotes("the lamp").build());
        // The view model's sermon volume supplies the Sermon that the use case fetches, and the
        // AutoValue casts give direct access to its fields.
        AutoValue_SermonViewModel viewModel = (AutoValue_SermonViewModel) dataManager.getSermonViewModel(1).toBlocking().first();

        SermonTextServer server = SermonTextServer.start(0);
        SermonText text;
        try {
            // Both collaborators come from the module's provider factories, which are given the
            // test context.
            SermonDownloader downloader = (SermonDownloader) new SermonScreenModule_ProvideSermonDownloaderFactory(() -> context).get();
            Bypass bypass = (Bypass) new SermonScreenModule_ProvideBypassFactory(() -> context).get();
            // toBlocking().first() waits for the first SermonText that the use case emits, while
            // the server is still running.
            text = new FetchSermonTextUsecase(dataManager, downloader,
                    ((AutoValue_Sermon_SermonVolume) viewModel.sermonVolume).sermon, bypass, false).execute().toBlocking().first();
        } finally {
            // Stopping in finally keeps a failed fetch from leaving the server running.
            server.stop();
        }

        ReaderTextView view = new ReaderTextView(context);
        text.render(view);
        Editable shown = view.getEditableText();
        // The space after a marker with notes holds the note icon
        assertTrue(shown.toString().startsWith("A Lamp\u0378unto the Feet\n\nThy word is a lamp unto my feet"));
        // The quote starts at the verse "Thy word", just after the title and the blank line.
        int quote = shown.toString().indexOf("Thy word");
        SermonQuoteSpan[] quoteSpans = shown.getSpans(quote, quote + 1, SermonQuoteSpan.class);
        assertEquals(1, quoteSpans.length);
        // The quote span stops at the paragraph break before "A lamp does", so it covers only the
        // quoted verse.
        assertEquals(shown.toString().indexOf("\n\nA lamp does"), shown.getSpanEnd(quoteSpans[0]));

        // The saved marker is the only one, and its range 2 to 6 is "Lamp" in the title "A Lamp".
        SermonMarkerHighlightSpan[] highlights = shown.getSpans(0, shown.length(), SermonMarkerHighlightSpan.class);
        assertEquals(1, highlights.length);
        assertEquals(2, shown.getSpanStart(highlights[0]));
        assertEquals(6, shown.getSpanEnd(highlights[0]));
        SermonMarkerNoteSpan[] notes = shown.getSpans(0, shown.length(), SermonMarkerNoteSpan.class);
        // The note span starts at 6, the character right after the highlighted word, where the
        // space was replaced.
        assertEquals(6, shown.getSpanStart(notes[0]));
    }

    @Test
    public void markersAreReappliedInPlace() {
        SpannableStringBuilder text = new SpannableStringBuilder("grace for grace");
        // The selection 0 to 5 is the first "grace", and the notes make the marker call for a note
        // icon.
        Marker marker = Marker.newBuilder().setSermonId(7).setSelStart(0).setSelEnd(5).setNotes("note").build();

        // applyMarkers changes the given builder in place instead of returning a new text.
        SermonText.applyMarkers(context, Arrays.asList(marker), text);
        // The space after the marked word makes room for the note icon, and is given back when
        // the markers are cleared.
        assertEquals(1, text.getSpans(0, text.length(), SermonMarkerHighlightSpan.class)[0].getColor());
        // Index 5 held the space between "grace" and "for".
        assertEquals(1, text.getSpans(0, text.length(), SermonMarkerNoteSpan.class).length);
        assertTrue(text.charAt(5) != ' ');

        // A null marker list clears the markers, so the original string comes back and no span of
        // any type is left.
        SermonText.applyMarkers(context, null, text);
        assertEquals("grace for grace", text.toString());
        assertEquals(0, text.getSpans(0, text.length(), Object.class).length);

        // A noted marker that ends with the text is highlighted; there is no room for its icon.
        SermonText.applyMarkers(context, Arrays.asList(marker.toBuilder().setSelStart(10).setSelEnd(15).build()), text);
        // Range 10 to 15 is the last "grace", and no character follows it, so only the highlight
        // is counted.
        assertEquals(1, text.getSpans(0, text.length(), SermonMarkerHighlightSpan.class).length);
    }
}
