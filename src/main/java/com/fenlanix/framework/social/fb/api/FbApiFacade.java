/*
 * Loads a Facebook profile and its posts through the Graph API and gathers them into an immutable
 * FbPageList that grows by one page per call. The constructor builds a fixed access token from
 * string resources. On the first call, fetchPages sends a batch with the profile and the first
 * posts page. On later calls it replays the next-page URL stored in the previous list as a single
 * posts request. Responses are matched by batch entry name, copied onto an AutoValue_FbPageList
 * builder seeded from the previous list, and the new next-page URL is saved for the following
 * call. executeBatchAndWait blocks until the network round trip ends, so callers should not run
 * this on the UI thread.
 */
package com.fenlanix.framework.social.fb.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenlanix.framework.social.fb.R;
import com.fenlanix.framework.social.fb.data.AutoValue_FbPage;
import com.fenlanix.framework.social.fb.data.AutoValue_FbPageList;
import com.fenlanix.framework.social.fb.data.AutoValue_FbPageViewModel;
import com.fenlanix.framework.social.fb.data.FbPage;
import com.fenlanix.framework.social.fb.data.FbPageList;
import com.fenlanix.framework.social.fb.data.FbPageViewModel;
import com.fenlanix.framework.social.fb.exception.SocialFbException;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.MyGraphRequestHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import solid.collections.SolidList;

import timber.log.Timber;

public class FbApiFacade {

    /**
     * Built once per facade and reused for every call; fetchPages installs it as the SDK-wide
     * current token before building requests, so other code reading the current token sees this
     * one afterwards.
     */
    public final AccessToken accessToken;

    public FbApiFacade(Context context) {
        String token = context.getString(R.string.facebook_access_token);
        String appId = context.getString(R.string.facebook_app_id);
        // Only the token and app id come from resources; the user id is a fixed literal and the
        // remaining arguments are null.
        accessToken = new AccessToken(
                token, appId, "dummy", null, null, null, null, null, null);
    }

    /**
     * Pass null for the first page, or the list this method returned last time to append the next
     * page. Returns the given list unchanged when it reports no more data, when its next-page URL
     * is empty or malformed, or when the batch yields no responses; otherwise returns a new list.
     * Throws SocialFbException when a response carries a Graph error or its JSON lacks a required
     * key.
     */
    public FbPageList fetchPages(String profileId, FbPageList pageList) {

        // Do not make a new request if there is no more data to fetch
        if (pageList != null && !pageList.hasMore()) {
            return pageList;
        }

        // The requests below are built with the current access token
        AccessToken.setCurrentAccessToken(accessToken);

        // Holds the previously loaded items only while a posts response is parsed, so new posts
        // land after them.
        SolidList<FbPageViewModel> oldPageList = null;
        GraphRequestBatch graphRequestBatch;
        // First call: one batch with two entries, the profile and the first page of posts.
        if (pageList == null) {
            graphRequestBatch = new GraphRequestBatch();

            // 1) Request for user profile (name, image, cover photo)
            Bundle params = new Bundle();
            params.putString("fields", "id,picture{url},name,cover{source}");
            GraphRequest pageProfileRequest = new GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/" + profileId,
                    params,
                    HttpMethod.GET,
                    null
            );
            // The response loop tells the two results apart only by these entry names;
            // omit-on-success is turned off so each successful result stays in the batch response.
            pageProfileRequest.setBatchEntryName("batch.request.profile");
            pageProfileRequest.setBatchEntryOmitResultOnSuccess(false);
            graphRequestBatch.add(pageProfileRequest);

            // 2) Request posts
            params = new Bundle();
            // likes and comments use limit(0) with a summary so only totals come back; the parser
            // reads summary.total_count for both, and reads count for shares.
            params.putString("fields",
                    "likes.limit(0).summary(1),comments.limit(0).summary(1),shares,created_time,icon,from.fields(name,picture{url}),message,type,link,name,description,caption,source,story,full_picture");
            params.putString("date_format", "U"); // request createdTime in Unix format
            GraphRequest postListRequest = new GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/" + profileId + "/posts",
                    params,
                    HttpMethod.GET,
                    null
            );
            postListRequest.setBatchEntryName("batch.request.posts");
            postListRequest.setBatchEntryOmitResultOnSuccess(false);
            graphRequestBatch.add(postListRequest);
        } else {
            // The cast holds for lists produced by this method, since they are built by
            // AutoValue_FbPageList; the URL is the one saved from the last posts response.
            String nextPageRequestUrl = ((AutoValue_FbPageList) pageList).nextPageRequestUrl;
            GraphRequest nextPageRequest;
            if (!TextUtils.isEmpty(nextPageRequestUrl)) {
                try {
                    // Rebuilds the saved URL into a request carrying this facade's token; an empty
                    // or malformed URL leaves no request, which ends paging.
                    nextPageRequest = MyGraphRequestHelper.fromUrl(accessToken, new URL(nextPageRequestUrl));
                } catch (MalformedURLException e) {
                    nextPageRequest = null;
                }
            } else {
                nextPageRequest = null;
            }
            if (nextPageRequest != null) {
                graphRequestBatch = new GraphRequestBatch();
                // Reuses the posts entry name so the same parsing branch handles it; no profile
                // entry is sent, so profile fields come from the seeded builder.
                nextPageRequest.setBatchEntryName("batch.request.posts");
                nextPageRequest.setBatchEntryOmitResultOnSuccess(false);
                graphRequestBatch.add(nextPageRequest);
            } else {
                graphRequestBatch = null;
            }
        }

        // No next page
        if (graphRequestBatch == null) {
            return pageList;
        }

        // Request pages
        List<GraphResponse> responses = GraphRequest.executeBatchAndWait(graphRequestBatch);

        // Process response
        FbPageList result;

        // A null or empty response list means nothing new arrived, and the given list is returned
        // as it is.
        if (responses != null && responses.size() > 0) {

            AutoValue_FbPageList.Builder builder;
            if (pageList != null) {
                // Seeding from the old list keeps its profile fields and items, so a next-page
                // call passes build()'s required-field check without a profile request.
                builder = new AutoValue_FbPageList.Builder(pageList);
            } else {
                builder = new AutoValue_FbPageList.Builder();
            }

            for (GraphResponse response : responses) {

                String requestTag = response.getRequest().getBatchEntryName();

                // Process user profile response
                if ("batch.request.profile".equals(requestTag)) {

                    // Fail
                    if (response.getError() != null) {
                        // A Graph error aborts the whole fetch with the SDK's message and cause;
                        // later entries in the batch are not read.
                        throw new SocialFbException(response.getError().getErrorMessage(), response.getError().getException());
                    }

                    // Success
                    try {
                        // org.json get methods throw JSONException for absent keys, so a profile
                        // without id, picture, name or cover fails the fetch through the catch
                        // below.
                        JSONObject json = response.getJSONObject();
                        builder.setProfileId(json.getString("id"));
                        String profileImage = json.getJSONObject("picture").getJSONObject("data").getString("url");
                        if (profileImage == null) {
                            throw new NullPointerException("Null profileImage");
                        }
                        builder.profileImage = profileImage;
                        String profileName = json.getString("name");
                        if (profileName == null) {
                            throw new NullPointerException("Null profileName");
                        }
                        builder.profileName = profileName;
                        JSONObject coverJson = json.getJSONObject("cover");
                        String cover;
                        if (coverJson != null) {
                            cover = coverJson.getString("source");
                        } else {
                            cover = null;
                        }
                        if (cover == null) {
                            throw new NullPointerException("Null cover");
                        }
                        builder.cover = cover;
                    } catch (JSONException e) {
                        Timber.d(e, e.getMessage());
                        throw new SocialFbException(e);
                    }
                }
                // Process post list response
                else if ("batch.request.posts".equals(requestTag)) {

                    // Captures the items held before this page so new posts can be appended to
                    // them.
                    if (pageList != null) {
                        oldPageList = pageList.getItems();
                    }

                    // Fail
                    if (response.getError() != null) {
                        throw new SocialFbException(response.getError().getErrorMessage(), response.getError().getException());
                    }

                    // Success
                    try {
                        // The SDK derives the next-page request from this response's paging data,
                        // and the helper turns it into the URL string that the next call's else
                        // branch reads back.
                        builder.nextPageRequestUrl = MyGraphRequestHelper.getUrlForSingleRequest(
                                response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT)
                        );

                        JSONArray postArray = response.getJSONObject().getJSONArray("data");
                        // An empty data array leaves the builder's items as seeded, so existing
                        // items survive a page with no posts.
                        if (postArray != null && postArray.length() > 0) {
                            int size = postArray.length();
                            // New posts go into a copy of the old items, so the previous list
                            // object is not modified; for example, 25 old items plus a page of 25
                            // posts gives 50.
                            List<FbPageViewModel> postList = oldPageList != null ?
                                    new ArrayList<>(oldPageList) :
                                    new ArrayList<FbPageViewModel>(size);

                            for (int i = 0; i < size; i++) {
                                JSONObject postJson = postArray.getJSONObject(i);
                                AutoValue_FbPage.Builder pageBuilder = new AutoValue_FbPage.Builder();
                                String id = postJson.getString("id");
                                if (id == null) {
                                    throw new NullPointerException("Null id");
                                }
                                pageBuilder.id = id;
                                // Read as a number; the first request sets date_format to U so
                                // this field arrives as Unix seconds instead of a date string.
                                pageBuilder.createdTime = postJson.getLong("created_time");
                                String fromName = postJson.getJSONObject("from").getString("name");
                                if (fromName == null) {
                                    throw new NullPointerException("Null fromName");
                                }
                                pageBuilder.fromName = fromName;
                                String fromProfileImage = postJson.getJSONObject("from").getJSONObject("picture")
                                        .getJSONObject("data").getString("url");
                                if (fromProfileImage == null) {
                                    throw new NullPointerException("Null fromProfileImage");
                                }
                                pageBuilder.fromProfileImage = fromProfileImage;
                                // optString yields an empty string for a missing key, so message,
                                // link, name, description, caption, story and source may be absent
                                // without failing, while id, type and the from block use get
                                // methods and are required.
                                String message = postJson.optString("message");
                                if (message == null) {
                                    throw new NullPointerException("Null message");
                                }
                                pageBuilder.message = message;
                                String contentType = postJson.getString("type");
                                if (contentType == null) {
                                    throw new NullPointerException("Null contentType");
                                }
                                pageBuilder.contentType = contentType;
                                String linkUrl = postJson.optString("link");
                                if (linkUrl == null) {
                                    throw new NullPointerException("Null linkUrl");
                                }
                                pageBuilder.linkUrl = linkUrl;
                                String linkName = postJson.optString("name");
                                if (linkName == null) {
                                    throw new NullPointerException("Null linkName");
                                }
                                pageBuilder.linkName = linkName;
                                String linkDescription = postJson.optString("description");
                                if (linkDescription == null) {
                                    throw new NullPointerException("Null linkDescription");
                                }
                                pageBuilder.linkDescription = linkDescription;
                                String linkCaption = postJson.optString("caption");
                                if (linkCaption == null) {
                                    throw new NullPointerException("Null linkCaption");
                                }
                                pageBuilder.linkCaption = linkCaption;
                                String fullPicture = postJson.optString("full_picture");
                                if (fullPicture == null) {
                                    throw new NullPointerException("Null fullPicture");
                                }
                                pageBuilder.fullPicture = fullPicture;
                                // Each count falls back to 0 when its block is absent from the
                                // post.
                                pageBuilder.sharesCount = postJson.has("shares") ?
                                        postJson.getJSONObject("shares").getInt("count") :
                                        0;
                                pageBuilder.likesCount = postJson.has("likes") ?
                                        postJson.getJSONObject("likes").getJSONObject("summary").getInt("total_count") :
                                        0;
                                pageBuilder.commentsCount = postJson.has("comments") ?
                                        postJson.getJSONObject("comments").getJSONObject("summary").getInt("total_count") :
                                        0;
                                String story = postJson.optString("story");
                                if (story == null) {
                                    throw new NullPointerException("Null story");
                                }
                                pageBuilder.story = story;
                                String videoSource = postJson.optString("source");
                                if (videoSource == null) {
                                    throw new NullPointerException("Null videoSource");
                                }
                                pageBuilder.videoSource = videoSource;

                                // build() throws IllegalStateException naming any unset field;
                                // every builder field is assigned above.
                                FbPage page = pageBuilder.build();
                                // The view model has no further required properties
                                if (!"".isEmpty()) {
                                    throw new IllegalStateException("Missing required properties:" + "");
                                }
                                postList.add(new AutoValue_FbPageViewModel(page));
                            }
                            // Replaces the seeded item list with the old items plus this page.
                            builder.internalMutableList = postList;
                        }
                    } catch (JSONException e) {
                        Timber.d(e, e.getMessage());
                        throw new SocialFbException(e);
                    }

                    // Cleared so the old items are not appended again if another posts entry
                    // follows in the same response list.
                    oldPageList = null;
                }
            }

            // build() requires profileId, profileName, profileImage and cover; a first fetch takes
            // them from the profile entry, a later fetch from the seeded builder.
            result = builder.build();

        } else {
            result = pageList;
        }

        return result;
    }
}
