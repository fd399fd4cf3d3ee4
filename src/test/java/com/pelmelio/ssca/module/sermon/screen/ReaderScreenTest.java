/*
 * Covers the sermon reader's header placement, Refresh, Open PDF and favourite button. A
 * SermonTextServer serves a temporary copy of sermon 7's markdown and PDF. The before hook copies
 * the two files into a temp directory and points the server's static dir at it, so the Refresh
 * test can rewrite the copied markdown. The after hook stops the server and points dir back at the
 * shared stubs. openGraceUponGrace opens the sermon list, shows sermon 7 and waits for its text,
 * while reader finds the ReaderTextView in the window, or null when none is attached.
 */
package com.pelmelio.ssca.module.sermon.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.text.Editable;
import android.view.View;

import com.fenlanix.framework.screenbase.widget.ReaderTextView;
import com.pelmelio.ctlgapp.ssca.R;
import com.pelmelio.ctlgapp.ssca.app.SscaApp;
import com.pelmelio.ctlgapp.ssca.shell.MainActivity;
import com.pelmelio.ssca.module.sermon.data.SermonDataManager;
import com.pelmelio.ssca.module.sermon.data.entity.Marker;
import com.pelmelio.ssca.module.sermon.screen.read.SermonReadScreen;
import com.pelmelio.ssca.module.sermon.text.SermonMarkerHighlightSpan;
import com.pelmelio.ssca.module.social.AppScreens;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import flow.Flow;

import localserver.SermonTextServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The reader's own jobs: its header, its favourite button, Refresh and Open PDF.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReaderScreenTest {

    /**
     * The shared stub directory, resolved against the working directory, that the server serves
     * outside this test.
     */
    private final File served = new File("stubs/localserver/sermons");
    private SermonTextServer sermons;
    private File copy;

    @Before
    public void startServer() throws Exception {
        // the server serves a copy of the texts, so that one can change on it
        copy = Files.createTempDirectory("sermons").toFile();
        // The copy keeps the zv03 folder of the stubs, so the served paths end in zv03/0007.
        new File(copy, "zv03").mkdir();
        for (String name : new String[] {"0007.markdown", "0007.pdf"}) {
            Files.copy(new File(served, "zv03/" + name).toPath(), new File(copy, "zv03/" + name).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        // dir is static, so it has to point at the copy before start, and tearDown points it back
        // at the stubs for later tests.
        SermonTextServer.dir = copy;
        sermons = SermonTextServer.start(0);
    }

    @After
    public void tearDown() throws Exception {
        sermons.stop();
        SermonTextServer.dir = served;
        AppScreens.dropDefaultEventBus();
    }

    @Test
    public void headerShowsBelowTheToolbar() {
        MainActivity activity = openGraceUponGrace();
        View number = activity.findViewById(R.id.text_sermon_number);
        // Location is only meaningful after layout, so the test waits until the header has a
        // height.
        assertTrue(AppScreens.settle(() -> number.getHeight() > 0));
        int[] numberAt = new int[2];
        int[] toolbarAt = new int[2];
        number.getLocationInWindow(numberAt);
        View toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getLocationInWindow(toolbarAt);
        // The header's top must be at or below the toolbar's bottom: a toolbar at y 24 with height
        // 112 needs the number at y 136 or lower, and a failure shows both values.
        assertTrue(numberAt[1] + " < " + (toolbarAt[1] + toolbar.getHeight()), numberAt[1] >= toolbarAt[1] + toolbar.getHeight());
    }

    @Test
    public void refreshShowsTheReloadedTextWithItsMarkers() throws Exception {
        SermonDataManager dataManager = ((SscaApp) RuntimeEnvironment.getApplication()).sotwManager.sermonDataManager;
        dataManager.dbManager.dbInitialization.toBlocking().value();
        // A colour 2 marker on the first five characters of sermon 7, which the reloaded text
        // should show again.
        dataManager.dbManager.saveMarker(Marker.newBuilder().setSermonId(7).setSelStart(0).setSelEnd(5).colorIndex(2L).build());
        MainActivity activity = openGraceUponGrace();
        // The markdown is rewritten only after the first load, so "A new text." can appear only
        // through a reload.
        Files.write(new File(copy, "zv03/0007.markdown").toPath(), "# Grace upon Grace\n\nA new text.\n".getBytes(StandardCharsets.UTF_8));

        shadowOf(activity).clickMenuItem(R.id.menu_item_refresh);

        // the reader is found only while the container shows its content
        assertTrue(AppScreens.settle(() -> reader(activity) != null && reader(activity).getText().toString().contains("A new text.")));
        Editable shown = reader(activity).getEditableText();
        // The marker saved before the reload is applied to the new text, giving exactly one
        // highlight.
        assertEquals(1, shown.getSpans(0, shown.length(), SermonMarkerHighlightSpan.class).length);
    }

    @Test
    public void openPdfOpensTheSermonsServedPdf() throws Exception {
        MainActivity activity = openGraceUponGrace();

        shadowOf(activity).clickMenuItem(R.id.menu_item_open_pdf);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The started VIEW intent's data is the served PDF's URL, and the failure message shows
        // that URL.
        assertTrue(opened.getDataString(), opened.getDataString().endsWith("/sermons/zv03/0007.pdf"));
        // Reading from the running server proves the URL resolves; the first four bytes of a PDF
        // file are "%PDF".
        try (InputStream pdf = new URL(opened.getDataString()).openStream()) {
            assertEquals("%PDF", new String(pdf.readNBytes(4), StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void favouriteButtonStaysWhenTheReaderOpensAgainAsItHides() {
        MainActivity activity = openGraceUponGrace();

        // back to the list, and the sermon again before the button has hidden
        Flow.get(activity).goBack();
        // Reopening sermon 7 at once, while the list screen's change is still running.
        activity.getNavigator().showScreen(SermonReadScreen.builder().sermonId(7).build());

        assertTrue(AppScreens.settle(() -> reader(activity) != null));
        // One more second of looper time lets any pending hide of the button finish before the
        // check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // At least one floating action button in the window must still be visible.
        assertTrue(AppScreens.find(activity.getWindow().getDecorView(), FloatingActionButton.class).stream().anyMatch(View::isShown));
    }

    /** Opens sermon 7 as its list row does, and waits for its text. */
    static MainActivity openGraceUponGrace() {
        // Opens the sermon list screen first, so that going back in the favourite test returns to
        // it.
        MainActivity activity = AppScreens.open(R.id.menu_item_sermon_alpha);
        activity.getNavigator().showScreen(SermonReadScreen.builder().sermonId(7).build());
        // Waits until the reader shows a phrase from sermon 7's served text.
        assertTrue(AppScreens.settle(() -> reader(activity) != null && reader(activity).getText().toString().contains("One gift")));
        return activity;
    }

    static ReaderTextView reader(MainActivity activity) {
        // find returns every ReaderTextView under the decor view; the first one is taken, or null
        // if there is none yet.
        return (ReaderTextView) AppScreens.find(activity.getWindow().getDecorView(), ReaderTextView.class).stream().findFirst().orElse(null);
    }
}
