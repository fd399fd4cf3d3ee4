package com.pelmelio.ssca.module.social;

import static com.pelmelio.ssca.module.social.AppScreens.assertShows;
import static com.pelmelio.ssca.module.social.AppScreens.open;

import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;
import com.pelmelio.ctlgapp.ssca.R;

import localserver.GraphApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Facebook page feeds load from the local Graph API server, the Facebook resource list from
 * the catalogue database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SocialScreensTest {

    private GraphApiServer server;

    @Before
    public void setUp() throws Exception {
        // Android creates the SDK's init provider from the manifest; Robolectric leaves that to the test
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.pelmelio.ctlgapp.ssca.FacebookInitProvider");
        server = GraphApiServer.start();
        FacebookSdk.setFacebookDomain(server.domain);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppScreens.dropDefaultEventBus();
    }

    @Test
    public void pageFeedsShowTheirPagesPosts() {
        assertShows(open(R.id.menu_item_fb_page_1), "Example News", "Sunday service starts at ten.", "Sermon notes");
        assertShows(open(R.id.menu_item_fb_page_3), "Youth camp in July.");
    }

    @Test
    public void resourceListShowsTheDatabaseRows() {
        assertShows(open(R.id.menu_item_fb_resource), "Sermon page", "Sermon quotes");
    }
}
