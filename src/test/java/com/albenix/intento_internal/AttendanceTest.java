/*
 * Robolectric checks of the attendance screen, run against the local API server with a signed-in
 * user and a network fix at 12.5, 77.25 granted in setUp. Each test drives the punch button and
 * then reads back LoginDetails rows, toasts, dialogs, location listeners and sync requests.
 * punch() clicks and then idles the main looper, so posted work has finished before anything is
 * asserted. The cases cover a full punch in and out, missing permission and disabled providers,
 * coarse-only permission with the listener removed on pause, fixes flagged as mock, and a punch
 * out stored after today's row was deleted.
 */
package com.albenix.intento_internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.albenix.intento_internal.model.dao.LoginDetailsDao;
import com.albenix.intento_internal.model.entity.smartCity.LoginDetails;
import com.albenix.intento_internal.ui.activity.AttendanceActivity;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    private final LoginDetailsDao dao = new LoginDetailsDao();
    /**
     * Held in a field so a test can mark this same fix as mock before it opens the screen.
     */
    private Location location;

    @Before
    public void setUp() throws Exception {
        // server() must run first: it points Constants.API_BASE_LINK at the local server before
        // anything reads the address.
        Harness.server();
        Harness.signedIn();
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and the network provider is on, so the screen
        // starts with a usable last known fix; tests that need something else undo these settings.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = locationManager();
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(12.5);
        location.setLongitude(77.25);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    private LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private AttendanceActivity open() {
        return Robolectric.buildActivity(AttendanceActivity.class).setup().get();
    }

    private void punch(AttendanceActivity activity) {
        activity.findViewById(R.id.actAttendance_btnPunch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void punchInThenOutStoresTodaysRowAndRefusesAThirdPunch() {
        // A row with id 31 from another day: it must not count as today's punch, and the new
        // punch-in is expected to get pid 32, the next id after it.
        LoginDetails earlier = new LoginDetails();
        earlier.setId(31);
        earlier.setDdate("2026-12-01");
        earlier.save();
        AttendanceActivity activity = open();
        MaterialSpinner spinner = activity.findViewById(R.id.type_spinner);
        Button button = activity.findViewById(R.id.actAttendance_btnPunch);
        TextView banner = activity.findViewById(R.id.offline_text);

        // With no project chosen, the first punch is refused: the spinner still shows its hint and
        // only the earlier row exists.
        punch(activity);
        assertEquals("Select Something", ((TextView) spinner.getSelectedView()).getText().toString());
        assertEquals(1, dao.list().size());

        // The hint takes position 0, so position 2 is the second saved project, PRJ-102, as the
        // assertions below expect.
        spinner.setSelection(2);
        punch(activity);
        LoginDetails row = dao.latest();
        assertEquals(32, row.getPid());
        // CREATE marks the row as not yet sent; the punch also makes one sync request on the app's
        // account, and the banner counts the one unsent row.
        assertEquals("CREATE", row.getSync_status());
        assertEquals("login", row.getLogintype());
        assertEquals("PRJ-102", row.getProjectId());
        assertEquals(Utils.dateToString(new java.util.Date()), row.getDdate());
        assertEquals("12.5", row.getLattitude());
        assertEquals("77.25", row.getLongitude());
        Account account = new Account(Constants.ACCOUNT_NAME, Constants.ACCOUNT_TYPE);
        assertEquals(1, ShadowContentResolver.getStatus(account, Constants.AUTHORITY_ALL).syncRequests);
        assertEquals("Punch Out", button.getText().toString());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("You have 1 items not synced with server", banner.getText().toString());

        // The punch out updates today's row in place: there is still one row for the date, with
        // the same pid and login time, now holding a logout time and the outgoing latitude.
        punch(activity);
        List<LoginDetails> rows = dao.getListByDate(row.getDdate());
        assertEquals(1, rows.size());
        assertEquals(32, rows.get(0).getPid());
        assertEquals("logout", rows.get(0).getLogintype());
        assertEquals(row.getApplogin(), rows.get(0).getApplogin());
        assertNotNull(rows.get(0).getApplogout());
        assertEquals("12.5", rows.get(0).getOlatitude());
        assertFalse(button.isEnabled());

        // Calling punch() directly gets past the disabled button, so this checks that the screen
        // itself refuses a third punch: the earlier row plus today's still make 2.
        activity.punch();
        assertEquals("You have marked punch out for today", ShadowToast.getTextOfLatestToast());
        assertEquals(2, dao.list().size());
    }

    @Test
    public void withoutPermissionItAsksAndWithoutProvidersItPromptsForSettings() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With both permissions denied, opening the screen requests them, and fine location comes
        // first in the request.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(open()).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = locationManager();
        // Permission is now held but both providers are off, so opening shows a dialog whose
        // positive button starts the system location settings.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        AttendanceActivity activity = open();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Enable your Gps", shadowOf(prompt).getMessage());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void approximateLocationIsEnoughAndUpdatesStopWhenTheScreenGoes() {
        // Only fine location is denied; coarse stays granted from setUp, so no request is made and
        // one update listener is still registered.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<AttendanceActivity> screen = Robolectric.buildActivity(AttendanceActivity.class).setup();
        assertNull(shadowOf(screen.get()).getLastRequestedPermission());
        assertEquals(1, shadowOf(locationManager()).getLocationUpdateListeners().size());

        // pause removes the listener and resume adds it back, so updates arrive only while the
        // screen is in front.
        screen.pause();
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
        screen.resume();
        assertEquals(1, shadowOf(locationManager()).getLocationUpdateListeners().size());
    }

    @Test
    public void mockLocationIsRefusedFromEveryFix() {
        // Three sources of a mock fix are checked: the last known network fix at open, a live
        // update that arrives later, and the last known GPS fix when only GPS is on; each must
        // refuse the punch.
        location.setMock(true);
        assertRefused(open());

        location.setMock(false);
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        AttendanceActivity activity = open();
        // A copy, so only the live update is flagged while the stored last known fix stays
        // non-mock.
        Location live = new Location(location);
        live.setMock(true);
        shadowOf(locationManager()).simulateLocation(live);
        shadowOf(Looper.getMainLooper()).idle();
        assertRefused(activity);

        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setMock(true);
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
        assertRefused(open());
    }

    private void assertRefused(AttendanceActivity activity) {
        // Reset so the toast read below belongs to this punch and not to an earlier one; position
        // 1 picks PRJ-101, so the refusal can only come from the mock check.
        ShadowToast.reset();
        ((MaterialSpinner) activity.findViewById(R.id.type_spinner)).setSelection(1);
        punch(activity);
        assertEquals("Mock location found, Disable it and try again", ShadowToast.getTextOfLatestToast());
        // The table was empty before the punch, so any stored row would show up here.
        assertTrue(dao.list().isEmpty());
    }

    /** A phone whose geocoder has no backend answers a lookup with null. */
    @Implements(Geocoder.class)
    public static class NoGeocoderBackend {
        /**
         * Replaces only the three-argument lookup, so every address lookup the screen makes comes
         * back null.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return null;
        }
    }

    @Test
    @Config(shadows = NoGeocoderBackend.class)
    public void withNoGeocoderAndTodaysEntryGoneAPunchOutIsStoredAsANewRow() {
        // Today's punch-in at 09:00 with pid 32 makes the screen open in the punch-out state.
        LoginDetails punchIn = new LoginDetails();
        punchIn.setId(32);
        punchIn.setDdate(Utils.dateToString(new java.util.Date()));
        punchIn.setApplogin(punchIn.getDdate() + " 09:00:00");
        punchIn.save();
        AttendanceActivity activity = open();
        Button button = activity.findViewById(R.id.actAttendance_btnPunch);
        assertEquals("Punch Out", button.getText().toString());

        // Deleting the row after the screen has opened leaves it offering Punch Out with no row to
        // update, so the punch out is expected as a fresh row with pid 1.
        punchIn.delete();
        ((MaterialSpinner) activity.findViewById(R.id.type_spinner)).setSelection(1);
        punch(activity);
        LoginDetails row = dao.latest();
        assertEquals(1, row.getPid());
        assertEquals("logout", row.getLogintype());
        assertEquals("12.5", row.getOlatitude());
    }
}
