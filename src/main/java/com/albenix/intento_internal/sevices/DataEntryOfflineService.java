/*
 * Pushes locally stored login and logout records to the server on a background worker and folds
 * the server's answer back into the local store. onHandleIntent injects its dependencies, reads
 * records from LoginDetailsDao and sends each through SmartCityService, sending a blocking login
 * copy before any logout. syncLoginDetails enqueues each record; when a body arrives, the callback
 * swaps that date's local rows for the server's first pastLoginData entry and marks the record
 * SYNCED.
 */
package com.albenix.intento_internal.sevices;

import android.app.IntentService;
import android.content.Intent;

import com.albenix.intento_internal.StartupKitApplication;
import com.albenix.intento_internal.event.OfflineEvent;
import com.albenix.intento_internal.model.dao.LoginDetailsDao;
import com.albenix.intento_internal.model.entity.smartCity.LoginDetails;
import com.albenix.intento_internal.rest.provider.SmartCityService;
import com.google.gson.Gson;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class DataEntryOfflineService extends IntentService {
    private static final String TAG = "DataEntryOfflineService";

    @Inject
    SmartCityService smartCityService;
    @Inject
    LoginDetailsDao loginDetailsDao;
    public DataEntryOfflineService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The injected fields stay null until this line runs, and the DAO read below depends on
        // it.
        StartupKitApplication.getRestComponent(this).inject(this);
        List<LoginDetails> loginDetailsList = loginDetailsDao.offlineListBy();
        for (LoginDetails loginDetails : loginDetailsList) {
            // The comparison ignores case, and every other type, including login, goes straight to
            // syncLoginDetails.
            if(loginDetails.getLogintype().equalsIgnoreCase("logout"))
            {
                // A logout record is preceded by a matching login record on the server
                LoginDetails loginDetailsLogin = new LoginDetails();
                // Only the fields that the login branch of SmartCityService.storeLogin reads are
                // copied; applogin and applogout stay unset on this copy.
                loginDetailsLogin.setLogintype("login");
                loginDetailsLogin.setUserid(loginDetails.getUserid());
                loginDetailsLogin.setProjectId(loginDetails.getProjectId());
                loginDetailsLogin.setDdate(loginDetails.getDdate());
                loginDetailsLogin.setLattitude(loginDetails.getLattitude());
                loginDetailsLogin.setLongitude(loginDetails.getLongitude());
                loginDetailsLogin.setLocation(loginDetails.getLocation());
                // Answered before the logout is sent, so the logout's answer is the whole record
                try {
                    // execute() blocks, which is allowed on the worker thread that runs
                    // onHandleIntent. A failed login is only printed, and the logout is still
                    // sent.
                    smartCityService.storeLogin(this, loginDetailsLogin).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                syncLoginDetails(loginDetails);
            }else {
                syncLoginDetails(loginDetails);
            }
           }
    }

    public void syncLoginDetails(final LoginDetails loginDetails) {
        Call<ResponseBody> loginCall = smartCityService.storeLogin(this,loginDetails);
        loginCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
                // Retrofit gives a body only for a successful HTTP status; any other status leaves
                // the record's sync status unchanged.
                if (response.body() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Expects an object whose user member holds a pastLoginData array. A
                        // missing key or malformed text throws JSONException, which is printed,
                        // and the record is still marked SYNCED below.
                        JSONObject jsonObjectUser = jsonObject.getJSONObject("user");
                        JSONArray jsonArray = jsonObjectUser.getJSONArray("pastLoginData");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            Object pastAttendanceJSONObject = jsonArray.get(0);
                            LoginDetails serverLoginDetails = new Gson().fromJson(pastAttendanceJSONObject.toString(), LoginDetails.class);
                            serverLoginDetails.setSync_status("SYNCED");
                            // pid becomes text by concatenation, e.g. 42 becomes "42".
                            serverLoginDetails.setPunch_in_id(serverLoginDetails.getPid()+"");
                            // Replace the local records of that date with the server's record
                            List<LoginDetails> loginDetailsList = loginDetailsDao.getListByDate(serverLoginDetails.getDdate());
                            for(LoginDetails attendanceDetails : loginDetailsList){
                            attendanceDetails.delete();
                            }
                            loginDetailsDao.createOrUpdate(serverLoginDetails);
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                    // The sent record is marked SYNCED whether or not a server record was stored
                    // above.
                    loginDetails.setSync_status("SYNCED");
                    loginDetails.save();
                }
                // This is posted after every response, with or without a body, so listeners
                // refresh either way.
                EventBus.getDefault().post(new OfflineEvent(""));
            }

            @Override
            public void onFailure(Throwable t) {
                // Not sent: the record stays unsynced and goes again with the next sync
                EventBus.getDefault().post(new OfflineEvent(""));
            }
        });
    }

}
