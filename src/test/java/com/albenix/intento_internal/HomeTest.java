/*
 * Checks that each of the six Home buttons starts the expected screen, that the four page buttons
 * pass the user's page address as the "url" extra, and that Back asks for confirmation before the
 * screen finishes.
 */
package com.albenix.intento_internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.albenix.intento_internal.ui.activity.AttendanceActivity;
import com.albenix.intento_internal.ui.activity.HomeActivity;
import com.albenix.intento_internal.ui.activity.PastAttendanceActivity;
import com.albenix.intento_internal.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void buttonsOpenTheirScreensAndBackAsksBeforeLeaving() {
        // No server call is made here; signedIn() alone supplies the user whose four page
        // addresses the table below expects.
        Harness.signedIn();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each row holds a button id, the expected target screen and the expected "url" extra,
        // where null means the intent carries no such extra.
        Object[][] buttons = {
                {R.id.actHome_btnAttendance, AttendanceActivity.class, null},
                {R.id.actHome_btnviewAttendance, PastAttendanceActivity.class, null},
                {R.id.actHome_btnuploadReimburse, WebViewActivity.class, "http://pages.test/ru"},
                {R.id.actHome_btnviewReimburse, WebViewActivity.class, "http://pages.test/rv"},
                {R.id.actHome_btnuploadLeaves, WebViewActivity.class, "http://pages.test/lu"},
                {R.id.actHome_btnviewLeaves, WebViewActivity.class, "http://pages.test/lv"},
        };
        for (Object[] button : buttons) {
            activity.findViewById((Integer) button[0]).performClick();
            // Idle so that click work posted to the main looper has started the activity before
            // the check.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the intent, so each round sees only the start made
            // by its own button.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), intent.getComponent().getClassName());
            assertEquals(button[2], intent.getStringExtra("url"));
        }

        // Back does not leave at once; only the dialog's positive button finishes the activity.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Exit App?", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
