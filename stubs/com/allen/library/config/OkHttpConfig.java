/*
 * Stand-in for the RxHttpUtils library (com.allen.library), which is not served.
 * Builder of the OkHttpClient: common headers, response cache, cookie jar, timeouts (milliseconds) and
 * body logging when debug is on.
 */
package com.allen.library.config;

import android.content.Context;

import com.allen.library.interceptor.BuildHeadersListener;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpConfig {

    public static class Builder {
        private final Context context;
        private BuildHeadersListener headers;
        private boolean cache;
        private int netCacheSeconds;
        private CookieJar cookieJar;
        private long readTimeout = 10000;
        private long writeTimeout = 10000;
        private long connectTimeout = 10000;
        private boolean debug;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHeaders(BuildHeadersListener headers) { this.headers = headers; return this; }
        public Builder setCache(boolean cache) { this.cache = cache; return this; }
        public Builder setHasNetCacheTime(int seconds) { this.netCacheSeconds = seconds; return this; }
        public Builder setCookieType(CookieJar cookieJar) { this.cookieJar = cookieJar; return this; }
        public Builder setReadTimeout(long millis) { this.readTimeout = millis; return this; }
        public Builder setWriteTimeout(long millis) { this.writeTimeout = millis; return this; }
        public Builder setConnectTimeout(long millis) { this.connectTimeout = millis; return this; }
        public Builder setDebug(boolean debug) { this.debug = debug; return this; }

        public OkHttpClient build() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            if (headers != null) {
                builder.addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    for (Map.Entry<String, String> header : headers.buildHeaders().entrySet()) {
                        if (header.getValue() != null) request.header(header.getKey(), header.getValue());
                    }
                    return chain.proceed(request.build());
                });
            }
            if (cache) {
                builder.cache(new Cache(new File(context.getCacheDir(), "rxhttp_cache"), 10L * 1024 * 1024));
                if (netCacheSeconds > 0) {
                    builder.addNetworkInterceptor(chain -> chain.proceed(chain.request()).newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "public, max-age=" + netCacheSeconds)
                            .build());
                }
            }
            if (cookieJar != null) {
                builder.cookieJar(cookieJar);
            }
            if (debug) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(logging);
            }
            return builder.build();
        }
    }
}
