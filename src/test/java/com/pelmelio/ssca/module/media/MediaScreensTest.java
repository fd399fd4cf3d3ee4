/*
 * Opens the YouTube resource screen from the drawer with AppScreens helpers and taps through a
 * channel to a video's details, and through a playlist to its videos. Before each test a YouTube
 * Data API server is started on the port the app's root URL resource names, so the app's requests
 * reach it. After each test the server is stopped and the default EventBus is cleared.
 */
package com.pelmelio.ssca.module.media;

import static com.pelmelio.ssca.module.social.AppScreens.assertShows;
import static com.pelmelio.ssca.module.social.AppScreens.open;
import static com.pelmelio.ssca.module.social.AppScreens.settle;
import static com.pelmelio.ssca.module.social.AppScreens.tapRow;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.widget.ImageView;

import com.pelmelio.ctlgapp.ssca.R;
import com.pelmelio.ctlgapp.ssca.shell.MainActivity;
import com.pelmelio.ssca.module.social.AppScreens;
import com.pelmelio.ssca.module.social.SocialScreensTest;

import localserver.YouTubeApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The YouTube resource list loads from the catalogue database; a channel's or playlist's videos
 * with their thumbnails and a video's details load from the local YouTube Data API server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MediaScreensTest {

    private YouTubeApiServer server;

    @Before
    public void setUp() throws Exception {
        String rootUrl = RuntimeEnvironment.getApplication().getString(R.string.yt_data_api_root_url);
        // The port comes from the app's own yt_data_api_root_url string, so no URL inside the app
        // has to change.
        server = YouTubeApiServer.start(Uri.parse(rootUrl).getPort());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The app installs the default EventBus again in each test, so the static instance is
        // dropped here.
        AppScreens.dropDefaultEventBus();
    }

    @Test
    public void channelOpensItsVideosAndAVideoItsDetails() {
        MainActivity activity = open(R.id.menu_item_yt_resource);
        assertShows(activity, "Sermon readings", "Psalms series");

        tapRow(activity, "Sermon readings");
        assertShows(activity, "The Way of Peace", "Faith and Works");
        // findViewById returns the first yt_thumbnail in the view tree, the first video row's
        // image.
        ImageView thumbnail = activity.findViewById(R.id.yt_thumbnail);
        // Thumbnails load asynchronously from the server, so the test polls until
        // SocialScreensTest.loaded reports an image.
        assertTrue(settle(() -> SocialScreensTest.loaded(thumbnail)));

        tapRow(activity, "The Way of Peace");
        // The stats line joins counts with middle dots and has no singular form, as the expected
        // "1 dislikes" shows.
        assertShows(activity, "Sunday sermon", "120 views · 10 likes · 1 dislikes");
    }

    @Test
    public void playlistOpensItsVideos() {
        MainActivity activity = open(R.id.menu_item_yt_resource);
        assertShows(activity, "Psalms series");
        tapRow(activity, "Psalms series");
        assertShows(activity, "Hymn Evening", "Easter Cantata");
    }
}
