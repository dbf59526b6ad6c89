/*
 * Checks, under Robolectric and with the local ApiServer from Harness, which screen the splash
 * screen hands over to. On a fresh start it must open the login screen and keep the server's
 * address as the base address. With a stored signed-in user and a re-created application it must
 * open the home screen. Each test clears the static StartupKitApplication.user first, so no user
 * left behind by an earlier test can decide the outcome.
 */
package com.albenix.intento_internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;

import com.albenix.intento_internal.ui.activity.HomeActivity;
import com.albenix.intento_internal.ui.activity.LoginActivity;
import com.albenix.intento_internal.ui.activity.SplashScreenActivity;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ApiServer server;
    private StartupKitApplication app;

    @Before
    public void setUp() throws Exception {
        // The server is started before the application is fetched; its address is what the
        // fresh-start test expects Utils.getBaseurl to return.
        server = Harness.server();
        StartupKitApplication.user = null;
        app = (StartupKitApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Finishing can come after setup returns, so the helper polls isFinishing before it reads the
     * activity start the splash screen recorded.
     */
    private Intent splash() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Harness.await(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshStartKeepsTheApiAddressAndOpensLogin() throws Exception {
        // Indexing [0] requires that an account of this type already exists when the test begins,
        // and the assertion requires that automatic sync is on for it.
        Account account = AccountManager.get(app).getAccountsByType(Constants.ACCOUNT_TYPE)[0];
        assertTrue(ContentResolver.getSyncAutomatically(account, Constants.AUTHORITY_ALL));

        assertEquals(LoginActivity.class.getName(), splash().getComponent().getClassName());
        assertEquals(server.address(), Utils.getBaseurl(app));
    }

    @Test
    public void startWithStoredUserOpensHome() throws Exception {
        // signedIn stores a user, and the static field is then cleared and onCreate run again.
        // This way the user with id 7 can only come from storage, not from memory.
        Harness.signedIn();
        StartupKitApplication.user = null;
        app.onCreate();

        assertEquals("7", StartupKitApplication.user.getUserid());
        assertEquals(HomeActivity.class.getName(), splash().getComponent().getClassName());
    }
}
