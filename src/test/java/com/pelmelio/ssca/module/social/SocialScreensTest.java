/*
 * Points the Facebook SDK at a local Graph API server for each test, opens drawer items through
 * AppScreens.open and waits for the expected texts. The picture test waits until Glide has filled
 * the header cover, the profile image and the first media image. It then taps the media image and
 * builds the viewer activity from the intent that was started, since Robolectric does not launch
 * it. It finishes once the BigImageView shows a drawable. tearDown stops the server and clears the
 * EventBus default.
 */
package com.pelmelio.ssca.module.social;

import static com.pelmelio.ssca.module.social.AppScreens.assertShows;
import static com.pelmelio.ssca.module.social.AppScreens.open;
import static com.pelmelio.ssca.module.social.AppScreens.settle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;
import com.fenlanix.framework.media.viewer.MediaViewerActivity;
import com.github.piasy.biv.view.BigImageView;
import com.pelmelio.ctlgapp.ssca.R;
import com.pelmelio.ctlgapp.ssca.shell.MainActivity;

import localserver.GraphApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Facebook page feeds and their pictures load from the local Graph API server, the Facebook
 * resource list from the catalogue database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SocialScreensTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private GraphApiServer server;

    @Before
    public void setUp() throws Exception {
        // Android creates the SDK's init provider from the manifest; Robolectric leaves that to the test
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.pelmelio.ctlgapp.ssca.FacebookInitProvider");
        server = GraphApiServer.start();
        // After this the SDK's Graph requests go to the local server's domain and not the public
        // one.
        FacebookSdk.setFacebookDomain(server.domain);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppScreens.dropDefaultEventBus();
    }

    @Test
    public void pageFeedsShowTheirPagesPosts() {
        // Each open call builds a new MainActivity, so the two feeds are checked on separate app
        // instances.
        assertShows(open(R.id.menu_item_fb_page_1), "Example News", "Sunday service starts at ten.", "Sermon notes");
        assertShows(open(R.id.menu_item_fb_page_3), "Youth camp in July.");
    }

    @Test
    public void newsPageShowsItsPicturesAndTheViewerATappedOne() {
        MainActivity activity = open(R.id.menu_item_fb_page_1);
        assertShows(activity, "Sermon notes");
        ImageView cover = activity.findViewById(R.id.cover);
        // The profile image is looked up inside the cover's parent, so both come from the same
        // header.
        ImageView profile = ((View) cover.getParent()).findViewById(R.id.profile_image);
        // Takes the first shown ImageView with the media id; get() throws NoSuchElementException,
        // and the test fails, if no picture is shown.
        View picture = AppScreens.find(activity.getWindow().getDecorView(), ImageView.class).stream()
                .filter(view -> view.getId() == R.id.media).findFirst().get();
        assertTrue(settle(() -> loaded(cover) && loaded(profile) && loaded((ImageView) picture)));

        picture.performClick();
        // getNextStartedActivity hands over the intent the click started; Robolectric records it
        // but does not start it, so the test builds the viewer itself.
        MediaViewerActivity viewer = Robolectric.buildActivity(MediaViewerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The BigImageView's first child is the ImageView that the downloaded file is decoded
        // into, so a drawable there means the full picture is shown.
        assertTrue(settle(() -> AppScreens.find(viewer.getWindow().getDecorView(), BigImageView.class).stream()
                .anyMatch(view -> ((ImageView) ((BigImageView) view).getChildAt(0)).getDrawable() != null)));
    }

    /** The view shows the picture Glide loaded (faded in over the placeholder, or set as it is). */
    public static boolean loaded(ImageView view) {
        Drawable shown = view.getDrawable();
        // A placeholder alone gives false. A crossfade gives true when its top layer, index 1, is
        // the Glide picture.
        return shown instanceof GlideDrawable
                || shown instanceof TransitionDrawable && ((TransitionDrawable) shown).getDrawable(1) instanceof GlideDrawable;
    }

    @Test
    public void resourceListShowsTheDatabaseRows() {
        // This list comes from the catalogue database, so it does not depend on the feed data from
        // the local server.
        assertShows(open(R.id.menu_item_fb_resource), "Sermon page", "Sermon quotes");
    }
}
