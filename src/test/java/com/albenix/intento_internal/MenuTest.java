/*
 * Checks the Home toolbar menu: it has eight items, six of which open the same screens and page
 * addresses as the Home buttons, while one requests a sync on the app's account and one signs out.
 * Sign-out must empty the user, attendance and project tables, clear the current user and start
 * Login as a new task that replaces the back stack.
 */
package com.albenix.intento_internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import com.albenix.intento_internal.model.dao.LoginDetailsDao;
import com.albenix.intento_internal.model.dao.ProjectDetailsDao;
import com.albenix.intento_internal.model.dao.UserDao;
import com.albenix.intento_internal.model.entity.smartCity.LoginDetails;
import com.albenix.intento_internal.ui.activity.AttendanceActivity;
import com.albenix.intento_internal.ui.activity.HomeActivity;
import com.albenix.intento_internal.ui.activity.LoginActivity;
import com.albenix.intento_internal.ui.activity.PastAttendanceActivity;
import com.albenix.intento_internal.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void itemsOpenTheirScreensSyncNowAndLogOut() {
        Harness.signedIn();
        // One attendance row is saved so that sign-out has a row to delete; the empty-table check
        // below shows it was removed.
        LoginDetails row = new LoginDetails();
        row.setId(1);
        row.save();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idle so that posted menu creation has run before the items are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().size());
        Object[][] items = {
                {R.id.action_mark_attendance, AttendanceActivity.class, null},
                {R.id.action_past_attendance, PastAttendanceActivity.class, null},
                {R.id.action_upload_reimburse, WebViewActivity.class, "http://pages.test/ru"},
                {R.id.action_view_reimburse, WebViewActivity.class, "http://pages.test/rv"},
                {R.id.action_upload_leaves, WebViewActivity.class, "http://pages.test/lu"},
                {R.id.action_view_leaves, WebViewActivity.class, "http://pages.test/lv"},
        };
        for (Object[] item : items) {
            // clickMenuItem returns true only when the item exists and its click was handled.
            assertTrue(shadowOf(activity).clickMenuItem((Integer) item[0]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) item[1]).getName(), intent.getComponent().getClassName());
            assertEquals(item[2], intent.getStringExtra("url"));
        }

        // One sync request is expected on the app's account under the all-data authority.
        shadowOf(activity).clickMenuItem(R.id.action_sync);
        Account account = new Account(Constants.ACCOUNT_NAME, Constants.ACCOUNT_TYPE);
        assertEquals(1, ShadowContentResolver.getStatus(account, Constants.AUTHORITY_ALL).syncRequests);

        // action_settings acts as the sign-out item here: afterwards the tables and the current
        // user are empty.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertNull(new UserDao().get());
        assertTrue(new LoginDetailsDao().list().isEmpty());
        assertTrue(new ProjectDetailsDao().types().isEmpty());
        assertNull(StartupKitApplication.user);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Exactly NEW_TASK and CLEAR_TASK, so Back from Login cannot return to Home.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }
}
