package com.facebook;

import java.net.URL;

/**
 * Reaches the package-private GraphRequest members that page through a feed: a request rebuilt
 * from a stored next-page URL, and the URL of a single request.
 */
public final class MyGraphRequestHelper {

    public static GraphRequest fromUrl(AccessToken accessToken, URL url) {
        return new GraphRequest(accessToken, url);
    }

    /**
     * Null when there is no request (no next page).
     */
    public static String getUrlForSingleRequest(GraphRequest request) {
        return request != null ? request.getUrlForSingleRequest() : null;
    }
}
