/*
 * Builds the login request from a User's email and password plus the value of
 * Utils.getUniqueDeviceId, and returns an unsent Call whose answer is converted into a RestModel,
 * using the base class's context-aware adapter.
 */
package com.albenix.intento_internal.rest.provider;

import android.content.Context;

import com.albenix.intento_internal.Utils;
import com.albenix.intento_internal.model.entity.User;
import com.albenix.intento_internal.rest.StartupKitServiceBase;
import com.albenix.intento_internal.rest.model.RestModel;
import com.albenix.intento_internal.rest.service.LoginServiceInterface;

import retrofit.Call;

public class LoginService extends StartupKitServiceBase {

    /**
     * Gets the login service.
     *
     * @return the login service
     */
    private LoginServiceInterface getLoginService(Context context) {
        return getCustomRestAdapter(context).create(LoginServiceInterface.class);
    }

    /**
     * Login retrofit call.
     *
     * @param context
     * @param user
     * @return the retrofit call
     */
    public Call<RestModel> login(Context context, User user) {
        // Per LoginServiceInterface, email and deviceId go into the URL query and only the
        // password goes into the form body.
        return getLoginService(context).login(user.getEmail(), user.getPassword(), Utils.getUniqueDeviceId(context));
    }
}
