/*
 * Shared setup for the Robolectric tests: a local API server that is started once and reset on
 * every call, a loop that runs the main looper until a condition holds, and a saved user with two
 * projects made current in StartupKitApplication. Tests call server() before opening screens that
 * call the API, and signedIn() before screens that need a user.
 */
package com.albenix.intento_internal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.albenix.intento_internal.model.entity.User;
import com.albenix.intento_internal.model.entity.smartCity.ProjectDetails;

import apiserver.ApiServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** What the tests share: the API stand-in, waiting for the app's calls, a signed-in user. */
public final class Harness {
    /**
     * Static, so one server lasts for the whole test run; reset() gives each test fresh data
     * without a restart.
     */
    private static ApiServer server;

    private Harness() {
    }

    /** The stand-in with its data afresh, and the app pointed at it. */
    public static ApiServer server() throws IOException {
        if (server == null) {
            server = ApiServer.start();
        }
        server.reset();
        // Changes the fallback that Utils.getBaseurl returns while no address is kept in
        // preferences.
        Constants.API_BASE_LINK = server.address();
        return server;
    }

    /** Runs the main looper, where the app's calls answer, until done holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s in all, because the server answers on another
        // thread and the callback is then posted to the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Stores a user and two projects as sign-in does, and makes the user the signed-in one. */
    public static User signedIn() {
        User user = new User();
        user.userid = "7";
        user.email = "asha@albenix.example";
        user.userType = "employee";
        user.urlru = "http://pages.test/ru";
        user.urlrv = "http://pages.test/rv";
        user.urllu = "http://pages.test/lu";
        user.urllv = "http://pages.test/lv";
        user.save();
        for (int i = 1; i <= 2; i++) {
            ProjectDetails project = new ProjectDetails();
            project.setId(i);
            // Ids 1 and 2 give PRJ-101 and PRJ-102, which the attendance spinner lists at
            // positions 1 and 2.
            project.setProjectId("PRJ-10" + i);
            project.setProjectName("Project " + i);
            project.save();
        }
        // Called after save, so the user is already stored when it is made current.
        StartupKitApplication.setUser();
        return user;
    }
}
