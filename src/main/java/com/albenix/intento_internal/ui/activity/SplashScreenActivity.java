/*
 * First screen: after injection it asks FetchUrlService for a plain-text body, trims it and stores
 * it through Utils.setBaseurl, then routes to Home or Login depending on whether
 * StartupKitApplication.user is set. Routing waits for the call's answer or failure, so a slow
 * call keeps the splash on screen. The three empty init hooks are overrides that this screen has
 * no use for.
 */
package com.albenix.intento_internal.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.albenix.intento_internal.R;
import com.albenix.intento_internal.StartupKitApplication;
import com.albenix.intento_internal.Utils;
import com.albenix.intento_internal.rest.provider.FetchUrlService;
import com.albenix.intento_internal.ui.activity.base.BaseAdapterActivity;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Launcher. Fetches the address of the sign-in and attendance API and keeps it, then opens Home
 * when a user is stored, else Login. When the fetch fails, the address kept before stays.
 */
public class SplashScreenActivity extends BaseAdapterActivity {

    @Inject
    FetchUrlService fetchUrlService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Injection runs before init(), so the field is already set before any hook that reads it
        // runs.
        StartupKitApplication.getRestComponent(this).inject(this);
        init();
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initUi() {

    }

    @Override
    public void initLoad() {
        fetchUrlService.login().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
                if (response.isSuccess() && response.body() != null) {
                    try {
                        // string() reads the whole body once; trim() drops surrounding whitespace,
                        // so a body ending in a newline is stored without it.
                        Utils.setBaseurl(SplashScreenActivity.this, response.body().string().trim());
                    } catch (IOException e) {
                        // A read failure leaves the earlier address in place and still falls
                        // through to openNext().
                        e.printStackTrace();
                    }
                }
                openNext();
            }

            @Override
            public void onFailure(Throwable t) {
                openNext();
            }
        });
    }

    private void openNext() {
        Class<?> next = StartupKitApplication.user != null ? HomeActivity.class : LoginActivity.class;
        startActivity(new Intent(this, next));
        // finish() removes the splash, so Back from the next screen does not return to it.
        finish();
    }
}
