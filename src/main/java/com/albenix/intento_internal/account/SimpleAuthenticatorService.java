/*
 * Android bound service whose binder comes from a SimpleAuthenticator built with this service as
 * its context.
 */
package com.albenix.intento_internal.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class SimpleAuthenticatorService extends Service {
    private String TAG = SimpleAuthenticatorService.class.getSimpleName();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new authenticator is built on each onBind call.
        SimpleAuthenticator authenticator = new SimpleAuthenticator(this);
        return authenticator.getIBinder();
    }
}
