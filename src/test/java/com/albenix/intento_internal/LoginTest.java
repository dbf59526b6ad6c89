/*
 * Drives the login form against the local API server. A correct sign-in stores the user, the
 * projects and the past attendance and starts Home; blank fields are flagged and no request is
 * sent; a refused password shows the server's message and stores nothing. setUp resets the server
 * and clears the current user before it builds each new LoginActivity.
 */
package com.albenix.intento_internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.albenix.intento_internal.model.dao.LoginDetailsDao;
import com.albenix.intento_internal.model.dao.ProjectDetailsDao;
import com.albenix.intento_internal.model.dao.UserDao;
import com.albenix.intento_internal.model.entity.smartCity.LoginDetails;
import com.albenix.intento_internal.ui.activity.HomeActivity;
import com.albenix.intento_internal.ui.activity.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        Harness.server();
        // Cleared because StartupKitApplication.user is static and may still hold a user from an
        // earlier test in the same process.
        StartupKitApplication.user = null;
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void signIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.input_email)).setText(email);
        ((EditText) activity.findViewById(R.id.input_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        // idle runs the click's posted work, but the network answer comes later, so tests that
        // need the answer call Harness.await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInStoresUserProjectsAndPastAttendanceAndOpensHome() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is captured while the request runs, so the check below can see any printed
        // copy of the password; finally restores it even if await times out.
        System.setOut(new PrintStream(printed, true));
        try {
            signIn("asha@albenix.example", "asha-2026");
            // Waits until Home has been started; peek leaves the intent in place for the check
            // further down.
            Harness.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        } finally {
            System.setOut(out);
        }
        // the stand-in takes the password from the form body only, and no log holds it
        assertFalse(printed.toString().contains("asha-2026"));
        ShadowLog.getLogs().forEach(log -> assertFalse(log.msg.contains("asha-2026")));

        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // What the server returns: a user of type employee with id "7", two projects and two past
        // attendance rows, one of them with id 31 on the Metro Depot project.
        assertEquals("employee", new UserDao().get().getUserType());
        assertEquals("7", StartupKitApplication.user.getUserid());
        assertEquals(2, new ProjectDetailsDao().types().size());
        assertEquals(2, new LoginDetailsDao().list().size());
        assertEquals("Metro Depot", new LoginDetailsDao().get(LoginDetails.class, 31).getProjectName());
    }

    @Test
    public void emptyFieldsAreFlaggedAndNothingIsSent() {
        // Three spaces are expected to count as empty, just as trimmed field text would.
        signIn("", "   ");

        String required = activity.getString(R.string.mandatory_field_error);
        assertEquals(required, ((EditText) activity.findViewById(R.id.input_email)).getError());
        assertEquals(required, ((EditText) activity.findViewById(R.id.input_password)).getError());
        // No dialog at all shows that validation stopped before the progress dialog and the
        // request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStoresNothing() throws Exception {
        signIn("asha@albenix.example", "guess");
        // Waits until the latest dialog, the progress one, has stopped showing, which happens once
        // the answer has been handled.
        Harness.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // Nothing is saved and no next screen is started.
        assertNull(new UserDao().get());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
