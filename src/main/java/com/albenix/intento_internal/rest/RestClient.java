/*
 * Builds Retrofit clients that share one setup: Gson limited to @Expose fields with a Time adapter
 * and yyyy-MM-dd dates, plus an OkHttp client that adds an Accept header, then logs, with long
 * timeouts. One client is built when the class loads, kept in a static field and returned by get
 * until refresh replaces it. setupCustomRestClient builds a separate client on every call, aimed
 * at a base URL taken from the context rather than the fixed constant.
 */
package com.albenix.intento_internal.rest;

import android.content.Context;

import com.albenix.intento_internal.BuildConfig;
import com.albenix.intento_internal.Constants;
import com.albenix.intento_internal.Utils;
import com.albenix.intento_internal.rest.serializer.TimeSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.sql.Time;
import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * Sets up a REST client to be used to query the REST service.
 */
class RestClient {
    private static final String TAG = "Channelitix";

    /**
     * Replaced wholesale by refresh; a caller still holding the instance it got earlier keeps
     * using that old one.
     */
    private static Retrofit REST_CLIENT;

    static {
        // Runs when the class is first used, so get already has a client before any caller reaches
        // it.
        setupRestClient();
    }

    public static Retrofit get() {
        return REST_CLIENT;
    }

    /**
     * Builds a fresh shared client with the same settings and swaps it into REST_CLIENT.
     */
    public static void refresh()
    {
        setupRestClient();
    }

    private static void setupRestClient() {
        // Fields without @Expose are skipped both ways; java.sql.Time values go through
        // TimeSerializer, and other Date values use the yyyy-MM-dd pattern.
        Gson gson = new GsonBuilder().registerTypeAdapter(Time.class,new TimeSerializer()).setDateFormat("yyyy-MM-dd").excludeFieldsWithoutExposeAnnotation().create();
        OkHttpClient client = new OkHttpClient();
        client.interceptors().add(getInterceptor());
        // Added after the header interceptor, so logged requests already carry Accept. A debug
        // build logs full request and response bodies (BODY level); a release build logs nothing.
        client.interceptors().add(setLoggingInterceptor());

        // 20*60 = 1200 seconds, so a read or connect can wait twenty minutes before failing.
        client.setReadTimeout(20*60, TimeUnit.SECONDS);
        client.setConnectTimeout(20*60, TimeUnit.SECONDS);

        REST_CLIENT = new Retrofit.Builder()
                .baseUrl(Constants.API_BASE_LINK)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

    }

    public static Retrofit setupCustomRestClient(Context context) {
        // A new OkHttpClient and Retrofit come back on every call and nothing is cached, so each
        // call pays the full setup.
        Gson gson = new GsonBuilder().registerTypeAdapter(Time.class,new TimeSerializer()).setDateFormat("yyyy-MM-dd").excludeFieldsWithoutExposeAnnotation().create();
        OkHttpClient client = new OkHttpClient();
        client.interceptors().add(getInterceptor());
        client.interceptors().add(setLoggingInterceptor());

        client.setReadTimeout(20*60, TimeUnit.SECONDS);
        client.setConnectTimeout(20*60, TimeUnit.SECONDS);

        return new Retrofit.Builder()
                .baseUrl(Utils.getBaseurl(context))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    private static Interceptor getInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                Request.Builder requestBuilder = original.newBuilder()
                        .header("Accept", "application/json")
                        .method(original.method(), original.body());

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };
    }

    private static Interceptor setLoggingInterceptor(){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

}
