/*
 * Bound service that hands the sync framework the binder of a single AllSyncAdapter. onCreate
 * builds the adapter lazily into a static field under a static lock, so every instance of this
 * service reuses the same adapter. onBind, which the platform calls after onCreate, returns that
 * adapter's binder.
 */
package com.albenix.intento_internal.sync_adapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class AllSyncService extends Service {

    private static final Object syncAdapterLock = new Object();
    private static AllSyncAdapter syncAdapter = null;
    private String TAG = "AllSyncService";

    @Override
    public void onCreate() {
        synchronized (syncAdapterLock) {
            if (syncAdapter == null) {
                syncAdapter = new AllSyncAdapter(getApplicationContext(), true, true);
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
