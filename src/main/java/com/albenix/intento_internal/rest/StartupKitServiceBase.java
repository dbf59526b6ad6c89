/*
 * Gives subclasses RestClient's shared Retrofit, or a fresh one per call aimed at the context's
 * base URL.
 */
package com.albenix.intento_internal.rest;

import android.content.Context;

import retrofit.Retrofit;

public abstract class StartupKitServiceBase {

    protected Retrofit getRestAdapter() {
        return RestClient.get();
    }

    protected Retrofit getCustomRestAdapter(Context context){
         return RestClient.setupCustomRestClient(context);
    }
}
