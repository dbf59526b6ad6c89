/*
 * Supplies shared behaviour for the app's activities: an options menu that sends each item to
 * attendance screens, to web pages built from the current user's URLs, to a logout that wipes
 * stored records, or to a manual sync request. Helpers build a blocking progress dialog, read the
 * mobile-data setting through reflection, and show a one-button popup that redirects when closed.
 * Subclasses still owe init() from BaseActivityInterface, which nothing here calls.
 */
package com.albenix.intento_internal.ui.activity.base;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.albenix.intento_internal.R;
import com.albenix.intento_internal.StartupKitApplication;
import com.albenix.intento_internal.model.dao.LoginDetailsDao;
import com.albenix.intento_internal.model.dao.ProjectDetailsDao;
import com.albenix.intento_internal.model.dao.UserDao;
import com.albenix.intento_internal.model.entity.User;
import com.albenix.intento_internal.model.entity.smartCity.LoginDetails;
import com.albenix.intento_internal.model.entity.smartCity.ProjectDetails;
import com.albenix.intento_internal.ui.activity.AttendanceActivity;
import com.albenix.intento_internal.ui.activity.LoginActivity;
import com.albenix.intento_internal.ui.activity.PastAttendanceActivity;
import com.albenix.intento_internal.ui.activity.WebViewActivity;

import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity implements BaseActivityInterface {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_smart, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handled ids return true to consume the click; any other id falls through to the
        // superclass after the switch.
        switch (id) {
            case R.id.action_mark_attendance:
                startActivity(new Intent(this, AttendanceActivity.class));
                return true;
            case R.id.action_past_attendance:
                startActivity(new Intent(this, PastAttendanceActivity.class));
                return true;
            case R.id.action_settings:
                // Log out: clear stored data and return to login
                new UserDao().deleteAll(User.class);
                new LoginDetailsDao().deleteAll(LoginDetails.class);
                new ProjectDetailsDao().deleteAll(ProjectDetails.class);
                // The shared user is cleared along with the stored user, login and project
                // records, so no screen keeps the old account.
                StartupKitApplication.user = null;

                Intent i = new Intent(this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK finishes every activity in the current task, so Back
                // from the login screen cannot return to a signed-in screen.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                return true;
            case R.id.action_view_reimburse:
                // Each of the four web items reuses i and passes WebViewActivity a different URL
                // from StartupKitApplication.user under the "url" extra, so a user must be set.
                i = new Intent(this, WebViewActivity.class);
                i.putExtra("url", StartupKitApplication.user.getUrlrv());
                startActivity(i);
                return true;
            case R.id.action_upload_reimburse:
                i = new Intent(this, WebViewActivity.class);
                i.putExtra("url", StartupKitApplication.user.getUrlru());
                startActivity(i);
                return true;
            case R.id.action_view_leaves:
                i = new Intent(this, WebViewActivity.class);
                i.putExtra("url", StartupKitApplication.user.getUrllv());
                startActivity(i);
                return true;
            case R.id.action_upload_leaves:
                i = new Intent(this, WebViewActivity.class);
                i.putExtra("url", StartupKitApplication.user.getUrllu());
                startActivity(i);
                return true;
            case R.id.action_sync:
                syncAll();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public ProgressDialog getProgressDialog(String message) {
        // Not cancelable, so Back cannot dismiss it; indeterminate shows a spinner with no
        // progress value. The caller shows and dismisses it.
        ProgressDialog pd = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        pd.setTitle(message);
        pd.setCancelable(false);
        pd.setIndeterminate(true);
        return pd;
    }

    /**
     * Yields TRUE or FALSE from the connectivity service's getMobileDataEnabled, or null if the
     * lookup or call throws, so callers must handle three outcomes.
     */
    public Boolean isMobileDataEnabled() {
        Boolean mobileDataEnabled = null; // null when the setting can't be read
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        try {
            // getDeclaredMethod only finds a method declared directly on this runtime class, not
            // one it inherits.
            Class cmClass = Class.forName(cm.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true); // Make the method callable
            // get the setting for "mobile data"
            mobileDataEnabled = (Boolean) method.invoke(cm);
        } catch (Exception e) {
            // Some problem accessible private API
        }
        return mobileDataEnabled;
    }

    public Bundle getBundle() {
        Bundle settingsBundle = new Bundle();
        settingsBundle.putString("intentoUserObjectId", "1");
        // Manual marks the sync as user-requested and expedited puts it at the head of the sync
        // queue.
        settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        return settingsBundle;
    }

    public void syncAll() {
        Bundle settingsBundle = getBundle();
        // Needs at least one account of this type, since index 0 of an empty array throws
        // ArrayIndexOutOfBoundsException.
        ContentResolver.requestSync(
                AccountManager.get(getApplicationContext()).getAccountsByType(
                        "com.albenix.intento_internal.account")[0],
                "com.albenix.intento_internal.all", settingsBundle);
    }

    /**
     * Inflates and builds the popup with con, but the redirect is started from this activity.
     */
    public void successPopup(Activity con, Drawable drawable, String firstText, String secondText, Intent reDirectTO) {
        LayoutInflater li = con.getLayoutInflater();
        View vi = li.inflate(R.layout.layout_success_popup, null);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(con);
        alertDialog.setView(vi);
        // Not cancelable, so the button is the only way to close the dialog, and it always leads
        // to reDirectTO.
        alertDialog.setCancelable(false);

        ImageView img = (ImageView) vi.findViewById(R.id.dialog_image);
        TextView tv = (TextView) vi.findViewById(R.id.dialog_text1);
        TextView tvv = (TextView) vi.findViewById(R.id.dialog_text2);
        Button button = (Button) vi.findViewById(R.id.dialog_button);

        final AlertDialog dialog = alertDialog.create();

        img.setImageDrawable(drawable);
        tv.setText(firstText);
        tvv.setText(secondText);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // setFlags replaces any flags the caller set; CLEAR_TOP finishes activities above
                // an existing instance of the target instead of stacking another copy.
                reDirectTO.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(reDirectTO);
            }
        });

        dialog.show();
    }

}
