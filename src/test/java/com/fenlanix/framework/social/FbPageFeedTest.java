package com.fenlanix.framework.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;
import com.facebook.MyGraphRequestHelper;
import com.fenlanix.framework.social.fb.api.FbApiFacade;
import com.fenlanix.framework.social.fb.data.AutoValue_FbPage;
import com.fenlanix.framework.social.fb.data.AutoValue_FbPageList;
import com.fenlanix.framework.social.fb.data.AutoValue_FbPageViewModel;
import com.fenlanix.framework.social.fb.data.FbPageList;
import com.fenlanix.framework.social.fb.exception.SocialFbException;
import com.fenlanix.framework.social.fb.screen.page.AbsFbPagePresenter;
import com.fenlanix.framework.social.fb.usecase.FetchFbPageUsecase;
import com.pelmelio.ssca.module.social.AppScreens;

import java.net.URL;

import localserver.GraphApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A Facebook page feed loads from the local Graph API server: profile and first posts in one
 * batch, keeping the next-page URL that later pages are requested from.
 * (The next pages are plain GETs, which the JVM's HttpURLConnection refuses once the SDK has set
 * chunked streaming; Android's does not, so they are checked up to the rebuilt request.)
 */
@RunWith(RobolectricTestRunner.class)
public class FbPageFeedTest {

    static final String PAGE = "100000000000001";

    private GraphApiServer server;
    private FbApiFacade apiFacade;

    @Before
    public void setUp() throws Exception {
        // Android creates the SDK's init provider from the manifest; Robolectric leaves that to the test
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.pelmelio.ctlgapp.ssca.FacebookInitProvider");
        server = GraphApiServer.start();
        FacebookSdk.setFacebookDomain(server.domain);
        apiFacade = new FbApiFacade(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppScreens.dropDefaultEventBus();
    }

    private FbPageList fetch(String pageId, FbPageList list) {
        return (FbPageList) new FetchFbPageUsecase(apiFacade, pageId, list).execute().toBlocking().single();
    }

    @Test
    public void pageFeedLoadsProfileAndPostsAndKeepsTheNextUrl() throws Exception {
        FbPageList first = fetch(PAGE, null);
        AutoValue_FbPageList list = (AutoValue_FbPageList) first;
        assertEquals("Example News", list.profileName);
        assertTrue(list.cover.endsWith("/img/news-cover.png"));
        assertEquals(2, first.size());
        AutoValue_FbPage link = (AutoValue_FbPage) ((AutoValue_FbPageViewModel) first.getItem(1)).fbPage;
        assertEquals("Sermon notes", link.linkName);
        assertEquals(5, link.likesCount);

        assertTrue(first.hasMore());
        String next = list.nextPageRequestUrl;
        assertEquals(server.base + "/v3.2/" + PAGE + "/posts?after=2", next);
        assertEquals(next, MyGraphRequestHelper.getUrlForSingleRequest(
                MyGraphRequestHelper.fromUrl(apiFacade.accessToken, new URL(next))));
    }

    @Test
    public void listWithoutNextUrlIsNotFetchedAgain() {
        // what the presenter shows after an error: the same posts, no next page
        FbPageList ended = (FbPageList) new AbsFbPagePresenter<>().process(fetch(PAGE, null));
        assertEquals(2, ended.size());
        assertFalse(ended.hasMore());
        assertSame(ended, fetch(PAGE, ended));
    }

    @Test(expected = SocialFbException.class)
    public void unknownPageFails() {
        fetch("100000000000999", null);
    }
}
