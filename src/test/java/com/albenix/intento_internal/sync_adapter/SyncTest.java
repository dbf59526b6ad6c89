/*
 * Runs the offline attendance upload end to end under Robolectric against the local ApiServer. A
 * stored punch with CREATE status must be uploaded once the sync adapter starts
 * DataEntryOfflineService. The local row is then replaced by the server's record, and the offline
 * banner on the attendance screen is hidden. If the server refuses connections or answers with an
 * error status, the row must keep CREATE status. The service's OfflineEvent on the default
 * EventBus tells the second test when a run has ended.
 */
package com.albenix.intento_internal.sync_adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.view.View;

import com.albenix.intento_internal.Constants;
import com.albenix.intento_internal.Harness;
import com.albenix.intento_internal.R;
import com.albenix.intento_internal.Utils;
import com.albenix.intento_internal.event.OfflineEvent;
import com.albenix.intento_internal.model.dao.LoginDetailsDao;
import com.albenix.intento_internal.model.entity.smartCity.LoginDetails;
import com.albenix.intento_internal.sevices.DataEntryOfflineService;
import com.albenix.intento_internal.ui.activity.AttendanceActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    @Test
    public void syncUploadsAPunchOutWithItsPunchInAndKeepsTheServersRecord() throws Exception {
        Harness.server();
        Harness.signedIn();
        // The row's date is today's, formatted by Utils.dateToString, and the same string builds
        // the punch times and every lookup below, so they all match.
        String today = Utils.dateToString(new Date());
        LoginDetails row = new LoginDetails();
        row.setId(5);
        row.setUserid("7");
        row.setProjectId("PRJ-101");
        row.setDdate(today);
        row.setLogintype("logout");
        row.setSync_status("CREATE");
        row.setApplogin(today + " 09:00:00");
        row.setApplogout(today + " 18:00:00");
        row.setLattitude("12.5");
        row.setLongitude("77.25");
        row.setLocation("MG Road");
        row.setOlatitude("12.75");
        row.setOlongitude("77.5");
        row.setOlocation("Brigade Road");
        LoginDetailsDao dao = new LoginDetailsDao();
        dao.createOrUpdate(row);
        // The attendance screen is opened after the unsynced row is stored, and its banner must be
        // showing. The same view is checked again after the upload, so the screen itself must hide
        // it once the row is synced.
        AttendanceActivity screen = Robolectric.buildActivity(AttendanceActivity.class).setup().get();
        View banner = screen.findViewById(R.id.offline_text);
        assertEquals(View.VISIBLE, banner.getVisibility());

        Application app = RuntimeEnvironment.getApplication();
        Account account = new Account(Constants.ACCOUNT_NAME, Constants.ACCOUNT_TYPE);
        // onPerformSync is called directly with a null provider client and is expected only to
        // start DataEntryOfflineService. Robolectric just records that start, so the test runs the
        // service itself with the recorded intent.
        new AllSyncAdapter(app, true, true).onPerformSync(account, new Bundle(), Constants.AUTHORITY_ALL, null, new SyncResult());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DataEntryOfflineService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(DataEntryOfflineService.class, service).create().handleIntent();

        // The upload can end after handleIntent returns, so the test waits until no row has an
        // offline status.
        Harness.await(() -> dao.offlineListBy().isEmpty());
        // Exactly one row is left for today: the local pid 5 row was replaced by the server's
        // record with pid 34, not kept beside it.
        assertEquals(1, dao.getListByDate(today).size());
        LoginDetails kept = dao.getTodayEntry(today);
        assertEquals(34, kept.getPid());
        assertEquals("SYNCED", kept.getSync_status());
        assertEquals(today + " 09:00:00", kept.getApplogin());
        assertEquals(today + " 18:00:00", kept.getApplogout());
        // The server sets the project name and the in place only when it receives a punch in.
        // These values show that the service sent the row's punch in before its punch out.
        assertEquals("Metro Depot", kept.getProjectName());
        assertEquals("MG Road", kept.getLocation());
        assertEquals("Brigade Road", kept.getOlocation());
        assertEquals(0, dao.offlineListBy().size());
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** Counts the service's answers. */
    public static class Answers {
        /**
         * Registered on the default bus. The test expects one OfflineEvent per run of the service,
         * whether or not the upload succeeded.
         */
        int count;

        @Subscribe
        public void onEvent(OfflineEvent event) {
            count++;
        }
    }

    @Test
    public void aRecordThatIsNotTakenStaysUnsyncedForTheNextSync() throws Exception {
        String server = Harness.server().address();
        Harness.signedIn();
        LoginDetails row = new LoginDetails();
        row.setId(5);
        row.setUserid("7");
        row.setProjectId("PRJ-101");
        row.setDdate(Utils.dateToString(new Date()));
        row.setLogintype("login");
        row.setSync_status("CREATE");
        LoginDetailsDao dao = new LoginDetailsDao();
        dao.createOrUpdate(row);
        int closedPort;
        // Binds a free loopback port and closes the socket at once, leaving a port where nothing
        // listens, so a connection there is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        Application app = RuntimeEnvironment.getApplication();
        Answers answers = new Answers();
        EventBus.getDefault().register(answers);
        try {
            // no server listening, then a server that answers with an error status
            for (String base : new String[]{"http://127.0.0.1:" + closedPort + "/", server + "missing/"}) {
                Utils.setBaseurl(app, base);
                // before is taken anew in each round, so the wait is for this run's event and not
                // one from the previous round.
                int before = answers.count;
                Robolectric.buildIntentService(DataEntryOfflineService.class).create().handleIntent();
                Harness.await(() -> answers.count > before);
                // The base address is the assertion message, naming which of the two server cases
                // failed.
                assertEquals(base, "CREATE", dao.getTodayEntry(row.getDdate()).getSync_status());
            }
        } finally {
            // Unregistering in finally means a failed assertion never leaves this subscriber on
            // the shared default bus.
            EventBus.getDefault().unregister(answers);
        }
    }
}
