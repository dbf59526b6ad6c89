/*
 * Declares one parameterless GET to loginexec1.php and returns its raw body unparsed.
 */
package com.albenix.intento_internal.rest.service;

import com.squareup.okhttp.ResponseBody;

import retrofit.Call;
import retrofit.http.GET;

public interface FetchUrlServiceInterface {


    @GET("loginexec1.php")
    Call<ResponseBody> login();

}
