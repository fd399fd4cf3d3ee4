/*
 * Dagger factory that builds a fresh Retrofit SermonDownloader on every get call. It reads the
 * base url from SermonConstants.getBaseUrl at call time, so a system property set beforehand
 * redirects requests. It then configures an OkHttp client with redirects, a disk cache and
 * 15-second timeouts, and forces TLS 1.2 on API levels below 22. The RxJava call adapter lets the
 * endpoints return Observables.
 */
package com.pelmelio.ssca.module.sermon;

import android.content.Context;
import android.os.Build;

import com.fenlanix.framework.core.net.Tls12SocketFactory;
import com.pelmelio.ssca.module.sermon.api.SermonDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

import okhttp3.Cache;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import timber.log.Timber;

public final class SermonScreenModule_ProvideSermonDownloaderFactory implements Factory {
  public final Provider<Context> contextProvider;

  public SermonScreenModule_ProvideSermonDownloaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(SermonConstants.getBaseUrl());
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    clientBuilder.followRedirects(true);
    clientBuilder.followSslRedirects(true);
    // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB HTTP cache kept in the app's cache directory.
    clientBuilder.cache(new Cache(context.getCacheDir(), 10485760L));
    clientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
    clientBuilder.writeTimeout(15L, TimeUnit.SECONDS);
    clientBuilder.readTimeout(15L, TimeUnit.SECONDS);

    // Enable TLS 1.2 explicitly on API levels below 22
    if (Build.VERSION.SDK_INT < 22) {
      // Any exception ends this block and is only logged; settings already applied to
      // clientBuilder stay in place, and the client is still built.
      try {
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        sslContext.init(null, null, null);
        clientBuilder.sslSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()));
        // The first spec keeps the modern cipher suites but allows only TLS 1.2. The compatible
        // TLS and cleartext specs follow as fallbacks, so plain http urls still connect.
        ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
        specBuilder.tlsVersions(TlsVersion.TLS_1_2);
        ConnectionSpec tlsSpec = specBuilder.build();
        List<ConnectionSpec> specs = new ArrayList<>();
        specs.add(tlsSpec);
        specs.add(ConnectionSpec.COMPATIBLE_TLS);
        specs.add(ConnectionSpec.CLEARTEXT);
        clientBuilder.connectionSpecs(specs);
      } catch (Exception e) {
        Object[] args = { "Error while setting TLS 1.2", e };
        Timber.e("OkHttpTLSCompat", args);
      }
    }

    // create returns a proxy implementing SermonDownloader, backed by the client configured above.
    SermonDownloader downloader = retrofitBuilder.client(clientBuilder.build())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()
        .create(SermonDownloader.class);
    Preconditions.checkNotNull(downloader, "Cannot return null from a non-@Nullable @Provides method");
    return downloader;
  }
}
