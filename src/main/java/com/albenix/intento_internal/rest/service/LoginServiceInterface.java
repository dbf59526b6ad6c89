/*
 * Declares the form-encoded login POST: only password travels as a form field in the body, while
 * email and deviceId are appended to the URL query.
 */
package com.albenix.intento_internal.rest.service;

import com.albenix.intento_internal.rest.model.RestModel;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Query;

public interface LoginServiceInterface {


    @FormUrlEncoded
    @POST("loginexecinternal.php")
    Call<RestModel> login(@Query("email") String email,
                          @Field("password") String password, @Query("deviceId") String deviceId);

}
