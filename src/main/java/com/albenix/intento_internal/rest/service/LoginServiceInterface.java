package com.albenix.intento_internal.rest.service;

import com.albenix.intento_internal.rest.model.RestModel;

import retrofit.Call;
import retrofit.http.POST;
import retrofit.http.Query;

public interface LoginServiceInterface {


    @POST("loginexecinternal.php")
    Call<RestModel> login(@Query("email") String email,
                          @Query("password") String password, @Query("deviceId") String deviceId);

}
