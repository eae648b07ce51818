/*
 * Stand-in for the RxHttpUtils library (com.allen.library), which is not served.
 * Builds a Retrofit from the base URL, converter factories and OkHttpClient given to config(), with the
 * RxJava2 call adapter; createApi(Class) returns retrofit.create(Class).
 */
package com.allen.library;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RxHttpUtils {
    private static final RxHttpUtils INSTANCE = new RxHttpUtils();
    private final Config config = new Config();

    public static RxHttpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * In this stub the application is ignored, whereas the library's init keeps it as the context
     * it uses later.
     */
    public RxHttpUtils init(Application application) {
        return this;
    }

    public Config config() {
        return config;
    }

    public static <K> K createApi(Class<K> cls) {
        return INSTANCE.config.retrofit().create(cls);
    }

    public static class Config {
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private String baseUrl;
        private OkHttpClient client;
        private Retrofit retrofit;

        public Config setConverterFactory(Converter.Factory... factories) {
            converterFactories.clear();
            converterFactories.addAll(Arrays.asList(factories));
            retrofit = null;
            return this;
        }

        public Config setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            retrofit = null;
            return this;
        }

        public Config setOkClient(OkHttpClient client) {
            this.client = client;
            retrofit = null;
            return this;
        }

        synchronized Retrofit retrofit() {
            if (retrofit == null) {
                Retrofit.Builder builder = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(client != null ? client : new OkHttpClient())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                for (Converter.Factory factory : converterFactories) {
                    builder.addConverterFactory(factory);
                }
                retrofit = builder.build();
            }
            return retrofit;
        }
    }
}
