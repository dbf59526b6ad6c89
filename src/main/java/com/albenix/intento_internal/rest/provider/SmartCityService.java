/*
 * Turns a LoginDetails record into the storeLogin query of SmartCityServiceInterface and returns
 * the unsent Call with the raw response body. The interface comes from the base class's
 * context-aware adapter, and the record's login type decides which coordinate getters feed the
 * request.
 */
package com.albenix.intento_internal.rest.provider;

import android.content.Context;

import com.albenix.intento_internal.model.entity.smartCity.LoginDetails;
import com.albenix.intento_internal.rest.StartupKitServiceBase;
import com.albenix.intento_internal.rest.service.SmartCityServiceInterface;
import com.squareup.okhttp.ResponseBody;

import retrofit.Call;

public class SmartCityService extends StartupKitServiceBase {

    /**
     * Gets the SmartCity service.
     *
     * @return the SmartCity service
     */
    private SmartCityServiceInterface getSmartCity(Context context) {
        return getCustomRestAdapter(context).create(SmartCityServiceInterface.class);
    }

    /**
     * Store Login details retrofit call.
     *
     *
     * @param context
     * @param loginDetails
     * @return response by server
     */
    public Call<ResponseBody> storeLogin(Context context,LoginDetails loginDetails) {
        // The comparison ignores case, so "LOGIN" or "Login" also take the first branch, which
        // sends getLattitude, getLongitude and getLocation. Any other type, such as "logout",
        // sends getOlatitude, getOlongitude and getOlocation under the same latitude, longitude
        // and location keys.
        if (loginDetails.getLogintype().equalsIgnoreCase("login")) {
            return getSmartCity(context).storeLogin(loginDetails.getLogintype(), loginDetails.getUserid(), loginDetails.getProjectId(), loginDetails.getDdate(), loginDetails.getApplogin(), loginDetails.getApplogout(), loginDetails.getLattitude(), loginDetails.getLongitude(), loginDetails.getLocation());
        } else {
            return getSmartCity(context).storeLogin(loginDetails.getLogintype(), loginDetails.getUserid(), loginDetails.getProjectId(), loginDetails.getDdate(), loginDetails.getApplogin(), loginDetails.getApplogout(), loginDetails.getOlatitude(), loginDetails.getOlongitude(), loginDetails.getOlocation());
        }
    }
}
