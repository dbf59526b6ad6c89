/*
 * Sync adapter that, on every sync, only asks the platform to start DataEntryOfflineService from
 * the adapter's context. The account, extras, authority, provider client and SyncResult are all
 * ignored. The sync therefore ends as soon as the start request returns, whatever the service does
 * afterwards.
 */
package com.albenix.intento_internal.sync_adapter;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;

import com.albenix.intento_internal.sevices.DataEntryOfflineService;

public class AllSyncAdapter extends AbstractThreadedSyncAdapter {

    private String TAG = "AllSyncAdapter";

    AllSyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
        super(context, autoInitialize, allowParallelSyncs);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        Intent intent = new Intent(getContext(), DataEntryOfflineService.class);
        getContext().startService(intent);
    }
}
