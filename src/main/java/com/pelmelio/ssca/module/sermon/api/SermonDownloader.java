/*
 * Retrofit interface that streams a sermon file from a per-call url, with the caller supplying the
 * Cache-Control header for each request.
 */
package com.pelmelio.ssca.module.sermon.api;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface SermonDownloader {
  @GET
  @Streaming
  Observable<Response<ResponseBody>> downloadSermon(
      @Url String url,
      @Header("Cache-Control") String cache);
}
