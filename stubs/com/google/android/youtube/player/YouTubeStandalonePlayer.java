// Stand-in for the YouTube Android Player API's YouTubeStandalonePlayer (not served): the intent it
// makes would open the YouTube app's player; here it is a plain view intent for the video's watch
// page, which the YouTube app or a browser handles.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeStandalonePlayer {

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId,
            int timeMillis, boolean autoplay, boolean lightboxMode) {
        Uri uri = Uri.parse("https://www.youtube.com/watch?v=" + videoId + "&t=" + (timeMillis / 1000) + "s");
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
