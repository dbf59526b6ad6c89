/*
 * Wraps the parameterless GET of FetchUrlServiceInterface in a method that returns an unsent
 * Retrofit Call, using the base class's default adapter.
 */
package com.albenix.intento_internal.rest.provider;

import com.albenix.intento_internal.rest.StartupKitServiceBase;
import com.albenix.intento_internal.rest.service.FetchUrlServiceInterface;
import com.squareup.okhttp.ResponseBody;

import retrofit.Call;

public class FetchUrlService extends StartupKitServiceBase {

    /**
     * Gets the fetch url service.
     *
     * @return the fetch url service
     */
    private FetchUrlServiceInterface getFetchUrlService() {
        return getRestAdapter().create(FetchUrlServiceInterface.class);
    }

    /**
     * Login retrofit call.
     *
     *
     * @return the retrofit call
     */
    public Call<ResponseBody> login() {
        // A new interface implementation is built on every call, and nothing goes over the network
        // until the caller runs execute or enqueue on the Call.
        return getFetchUrlService().login();
    }
}
