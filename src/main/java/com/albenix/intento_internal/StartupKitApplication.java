/*
 * Application entry point that builds the injection component, loads the stored user into a static
 * field and registers a sync account. onCreate() does these steps in that order, and activities
 * later reach the component through getRestComponent(context).
 */
package com.albenix.intento_internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import com.activeandroid.app.Application;
import com.albenix.intento_internal.model.dao.UserDao;
import com.albenix.intento_internal.model.entity.User;

public class StartupKitApplication extends Application {

    InjectService restComponent;
    public static User user;

    /**
     * Casts the application context, so it works only while this class is the app's Application;
     * restComponent stays null until onCreate() has run.
     */
    public static InjectService getRestComponent(Context context) {
        return ((StartupKitApplication) context.getApplicationContext()).restComponent;
    }

    public static void setUser() {
        UserDao dao = new UserDao();
        if (dao.get() != null) {
            user = dao.get();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        restComponent = DaggerInjectService.create();
        setUser();
        syncApp(createAccount());

    }

    public Account createAccount() {
        Bundle userdata = new Bundle();

        userdata.putString(Constants.USERDATA_USER_OBJ_ID, "1");
        final Account account = new Account(Constants.ACCOUNT_NAME, Constants.ACCOUNT_TYPE);
        AccountManager accountManager = (AccountManager) getSystemService(ACCOUNT_SERVICE);
        // addAccountExplicitly returns false when the account already exists, and that result is
        // ignored. On later launches the same Account value is still returned and passed to
        // syncApp.
        accountManager.addAccountExplicitly(account, "noPasswordRequired", userdata);

        return account;
    }

    public void syncApp(Account account) {
        ContentResolver.setIsSyncable(account, Constants.AUTHORITY_ALL, 1);
        ContentResolver.setMasterSyncAutomatically(true);
        ContentResolver.setSyncAutomatically(account, Constants.AUTHORITY_ALL, true);

    }
}
