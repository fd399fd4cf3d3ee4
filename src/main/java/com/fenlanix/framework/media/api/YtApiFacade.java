/*
 * Wraps the YouTube Data API client to fetch one video's details, a channel's videos newest first,
 * or a playlist's items, mapping each result to a YtVideo view model. The two list methods page
 * through results: the caller passes back the YtVideoList from its previous call, that list's
 * nextPageToken selects the next page, and buildVideoList appends the new page to the earlier
 * items. searchChannelVideos builds its request and hands paging and mapping to executeSearch.
 * Network IOExceptions are logged and rethrown as an unchecked MediaYtException, except in
 * executeSearch, which propagates them.
 */
package com.fenlanix.framework.media.api;

import android.content.Context;
import android.text.TextUtils;

import com.fenlanix.framework.media.R;
import com.fenlanix.framework.media.data.AutoValue_YtVideoList;
import com.fenlanix.framework.media.data.AutoValue_YtVideoViewModel;
import com.fenlanix.framework.media.data.AutoValue_YtVideo_VideoDetail;
import com.fenlanix.framework.media.data.YtVideo;
import com.fenlanix.framework.media.data.YtVideoList;
import com.fenlanix.framework.media.data.YtVideoViewModel;
import com.fenlanix.framework.media.exception.MediaYtException;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.ThumbnailDetails;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class YtApiFacade {

  /**
   * Page size for every list request; the Data API accepts at most 50 per page, so each call adds
   * at most 50 videos.
   */
  public static final Long maxResults = 50L;

  public final YouTube youTube;
  public final String apiKey;

  /**
   * All three strings come from resources, and the client built here is shared by every request
   * method, each of which sets the key on its own request.
   */
  public YtApiFacade(Context context) {
    apiKey = context.getString(R.string.yt_data_api_key);
    // Requests are authorized by the API key alone; the empty initializer adds no credentials or
    // headers.
    // The root URL setting points the client at the YouTube Data API server to use.
    youTube = new YouTube.Builder(new NetHttpTransport(), new JacksonFactory(), request -> {})
        .setRootUrl(context.getString(R.string.yt_data_api_root_url))
        .setApplicationName(context.getString(R.string.app_name))
        .build();
  }

  /**
   * Returns a view model with statistics filled in, or null when no video matches id; a network
   * failure becomes a MediaYtException.
   */
  public YtVideoViewModel fetchVideo(String id) {
    try {
      // Define the API request for retrieving the video details.
      YouTube.Videos.List videoRequest = youTube.videos().list("id,snippet,statistics");
      // The fields mask limits the response to what is mapped below, and any field left out of it
      // comes back null.
      videoRequest
          .setKey(apiKey)
          .setId(id)
          .setFields("nextPageToken,items(id,snippet/title,snippet/publishedAt,snippet/description,"
              + "snippet/thumbnails/default/url,snippet/thumbnails/high/url,statistics)")
          .setMaxResults(1L);

      // Call the API.
      VideoListResponse videoResponse = videoRequest.execute();
      List<Video> videos = videoResponse.getItems();

      // Only the first item is used, since one id with maxResults 1 yields at most one; an unknown
      // id gives an empty or null list and falls through to return null.
      if (videos != null && videos.size() > 0) {
        Video video = videos.get(0);

        String videoId = video.getId();
        String title = video.getSnippet().getTitle();
        // getValue() gives milliseconds since the epoch.
        long publishedAt = video.getSnippet().getPublishedAt().getValue();
        String description = video.getSnippet().getDescription();
        String thumbnailUrlDef = video.getSnippet().getThumbnails().getDefault().getUrl();
        String thumbnailUrlHigh = video.getSnippet().getThumbnails().getHigh().getUrl();

        // The API returns counts as BigInteger, and longValue() keeps only the low 64 bits, so a
        // count above Long.MAX_VALUE would wrap.
        long viewCount = video.getStatistics().getViewCount().longValue();
        long likeCount = video.getStatistics().getLikeCount().longValue();
        long dislikeCount = video.getStatistics().getDislikeCount().longValue();

        AutoValue_YtVideo_VideoDetail.Builder detailBuilder =
            new AutoValue_YtVideo_VideoDetail.Builder();
        detailBuilder.viewsCount = viewCount;
        detailBuilder.likesCount = likeCount;
        detailBuilder.dislikesCount = dislikeCount;

        YtVideo ytVideo = YtVideo.create(
            videoId, title, publishedAt, description, thumbnailUrlDef, thumbnailUrlHigh,
            detailBuilder.build()
        );
        if (ytVideo == null) {
          throw new NullPointerException("Null ytVideo");
        }
        String missing = "";
        if (ytVideo == null) {
          missing += " ytVideo";
        }
        if (!missing.isEmpty()) {
          throw new IllegalStateException("Missing required properties:" + missing);
        }

        return new AutoValue_YtVideoViewModel(ytVideo);
      }

    } catch (IOException e) {
      Timber.e(e, "Error while executing query.");
      throw new MediaYtException(e);
    }

    // Reached when the response holds no items.
    return null;
  }

  /**
   * Searches only the channel's videos, newest first. A null currentList starts at the first page,
   * and passing the previous result fetches the following page and appends it.
   */
  public YtVideoList searchChannelVideos(String channelId, YtVideoList currentList) {
    try {
      // Define the API request for retrieving search results.
      YouTube.Search.List search = youTube.search().list("id,snippet");
      search
          .setKey(apiKey)
          .setType("video")
          .setChannelId(channelId)
          .setFields("nextPageToken,items(id/videoId,snippet/title,snippet/publishedAt,snippet/"
              + "description,snippet/thumbnails/default/url,snippet/thumbnails/high/url)")
          .setOrder("date")
          .setMaxResults(maxResults);

      return executeSearch(search, currentList);

    } catch (IOException e) {
      Timber.e(e, "Error while executing query.");
      throw new MediaYtException(e);
    }
  }

  /**
   * Uses the same paging contract as searchChannelVideos but reads playlist items, whose video id
   * sits under contentDetails instead of id.
   */
  public YtVideoList fetchPlaylistVideos(String playlistId, YtVideoList list) {
    try {
      YouTube.PlaylistItems.List request = youTube.playlistItems().list("snippet,contentDetails");
      request
          .setKey(apiKey)
          .setFields("nextPageToken,items(snippet/title,snippet/publishedAt,snippet/description,"
              + "snippet/thumbnails/default/url,snippet/thumbnails/high/url,"
              + "contentDetails/videoId)")
          .setPlaylistId(playlistId)
          .setMaxResults(maxResults);

      String nextPageToken = null;
      List<YtVideoViewModel> items = null;
      if (list != null) {
        // The cast requires list to be the generated AutoValue_YtVideoList, whose field holds the
        // token saved by the previous call; any other implementation throws ClassCastException.
        nextPageToken = ((AutoValue_YtVideoList) list).nextPageToken;
      }

      // With no saved token, no page token is set, so the API returns the first page.
      if (!TextUtils.isEmpty(nextPageToken)) {
        request.setPageToken(nextPageToken);
      }

      PlaylistItemListResponse response = request.execute();
      // The response's token, which is null on the last page, is carried in the returned list for
      // the next call.
      nextPageToken = response.getNextPageToken();

      // Read values and create view models
      List<PlaylistItem> results = response.getItems();
      // items stays null when the page is empty, and buildVideoList treats that as adding nothing.
      if (results != null && results.size() > 0) {
        items = new ArrayList<>();

        for (PlaylistItem result : results) {
          String videoId = result.getContentDetails().getVideoId();
          String title = result.getSnippet().getTitle();
          long publishedAt = result.getSnippet().getPublishedAt().getValue();
          String description = result.getSnippet().getDescription();

          String defaultUrl = null;
          String highUrl = null;

          // When the snippet has no thumbnails, both URLs stay null instead of failing.
          ThumbnailDetails thumbnails = result.getSnippet().getThumbnails();
          if (thumbnails != null) {
            defaultUrl = thumbnails.getDefault().getUrl();
            highUrl = thumbnails.getHigh().getUrl();
          }

          // The detail is null because this request asks for no statistics.
          YtVideo video = YtVideo.create(
              videoId, title, publishedAt,
              description, defaultUrl, highUrl, null
          );
          if (video == null) {
            throw new NullPointerException("Null ytVideo");
          }
          String missing = "";
          if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
          }

          items.add(new AutoValue_YtVideoViewModel(video));
        }
      }

      return buildVideoList(items, nextPageToken, list);

    } catch (IOException e) {
      Timber.e(e, "Error while executing query.");
      throw new MediaYtException(e);
    }
  }

  /**
   * Runs a prepared search, which must request the fields read below, fetching one page from
   * currentList's token as fetchPlaylistVideos does; unlike its callers, it lets IOException
   * through.
   */
  public YtVideoList executeSearch(
      YouTube.Search.List search, YtVideoList currentList
  ) throws IOException {
    String nextPageToken = null;
    List<YtVideoViewModel> items = null;
    if (currentList != null) {
      nextPageToken = ((AutoValue_YtVideoList) currentList).nextPageToken;
    }

    if (!TextUtils.isEmpty(nextPageToken)) {
      search.setPageToken(nextPageToken);
    }

    SearchListResponse searchResponse = search.execute();
    nextPageToken = searchResponse.getNextPageToken();

    // Read values and create view models
    List<SearchResult> searchResults = searchResponse.getItems();
    if (searchResults != null && searchResults.size() > 0) {
      items = new ArrayList<>();

      for (SearchResult result : searchResults) {
        // When the search is restricted to type video, as searchChannelVideos does, each result id
        // carries a videoId.
        String videoId = result.getId().getVideoId();
        String title = result.getSnippet().getTitle();
        long publishedAt = result.getSnippet().getPublishedAt().getValue();
        String description = result.getSnippet().getDescription();
        String defaultUrl = result.getSnippet().getThumbnails().getDefault().getUrl();
        String highUrl = result.getSnippet().getThumbnails().getHigh().getUrl();

        YtVideo video = YtVideo.create(
            videoId, title, publishedAt, description, defaultUrl, highUrl, null
        );
        if (video == null) {
          throw new NullPointerException("Null ytVideo");
        }
        String missing = "";
        if (!missing.isEmpty()) {
          throw new IllegalStateException("Missing required properties:" + missing);
        }

        items.add(new AutoValue_YtVideoViewModel(video));
      }
    }

    return buildVideoList(items, nextPageToken, currentList);
  }

  /**
   * Merges a fetched page into the previous list and returns a new list with the new token. For
   * example, a current list of 50 plus a page of 50 gives 100 items, and 50 plus a null page gives
   * those 50. A null or empty current list returns the page's items as they are, which may be
   * null.
   */
  public final YtVideoList buildVideoList(
      List<YtVideoViewModel> items, String nextPageToken, YtVideoList currentList
  ) {
    List<YtVideoViewModel> tempItems = null;

    if (currentList != null && currentList.size() > 0) {
      tempItems = new ArrayList<>(currentList.getItems());
    }

    if (tempItems != null && items != null) {
      tempItems.addAll(items);
    }

    if (tempItems == null) {
      tempItems = items;
    }

    return new AutoValue_YtVideoList(nextPageToken, tempItems);
  }
}
