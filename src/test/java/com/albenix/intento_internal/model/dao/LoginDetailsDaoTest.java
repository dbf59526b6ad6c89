/*
 * Checks LoginDetailsDao against Robolectric's SQLite database. createOrUpdate must key rows by
 * pid, so a second write of the same pid replaces the stored row and a new pid adds one, whether
 * the rows come one at a time or as a list. The queries must find the latest row, a date's entry,
 * all rows of a date, and the rows still waiting to be synced.
 */
package com.albenix.intento_internal.model.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.albenix.intento_internal.model.entity.smartCity.LoginDetails;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginDetailsDaoTest {
    private final LoginDetailsDao dao = new LoginDetailsDao();

    /**
     * setId sets the pid the DAO keys on; the tests read it back through getPid.
     */
    private static LoginDetails row(long pid, String ddate, String syncStatus) {
        LoginDetails row = new LoginDetails();
        row.setId(pid);
        row.setDdate(ddate);
        row.setSync_status(syncStatus);
        return row;
    }

    /**
     * The pids are sorted, so the check does not depend on the order in which offlineListBy
     * returns its rows.
     */
    private static long[] pids(List<LoginDetails> rows) {
        return rows.stream().mapToLong(LoginDetails::getPid).sorted().toArray();
    }

    @Test
    public void createOrUpdateMergesIntoTheRowWithTheSamePidAndInsertsOtherwise() {
        dao.createOrUpdate(row(4, "2026-12-01", "CREATE"));
        LoginDetails update = row(4, "2026-12-01", "UPDATE");
        update.setApplogout("2026-12-01 18:00:00");
        dao.createOrUpdate(update);
        // Four writes name only pids 4 and 5, so two rows remain. The last write for pid 4 carried
        // no applogout, and the merged row loses the value the second write set: the row is
        // replaced, not patched.
        dao.createOrUpdate(Arrays.asList(row(4, "2026-12-01", "SYNCED"), row(5, "2026-12-02", null)));

        assertEquals(2, dao.list().size());
        LoginDetails merged = dao.get(LoginDetails.class, 4);
        assertEquals("SYNCED", merged.getSync_status());
        assertNull(merged.getApplogout());
        assertEquals("2026-12-02", dao.get(LoginDetails.class, 5).getDdate());
    }

    @Test
    public void queriesSelectByPidDateAndSyncStatus() {
        // On an empty table latest gives null rather than throwing.
        assertNull(dao.latest());
        for (LoginDetails row : Arrays.asList(row(3, "2026-12-01", "SYNCED"), row(9, "2026-12-02", "CREATE"),
                row(7, "2026-12-02", "UPDATE"), row(8, "2026-12-03", null))) {
            row.save();
        }

        // Pid 9 is the highest pid, while pid 8 has the latest date and was saved last. latest is
        // therefore expected to go by pid, not by date or insertion order.
        assertEquals(9, dao.latest().getPid());
        // Pids 7 and 9 share the middle date. Both getTodayEntry and the head of getListByDate
        // must give 9, the higher pid, and a date with no rows gives null.
        assertEquals(9, dao.getTodayEntry("2026-12-02").getPid());
        assertNull(dao.getTodayEntry("2026-12-04"));
        assertEquals(2, dao.getListByDate("2026-12-02").size());
        assertEquals(9, dao.getListByDate("2026-12-02").get(0).getPid());
        // Only the CREATE and UPDATE rows, pids 7 and 9, count as offline. The SYNCED pid 3 and
        // the pid 8 with a null status are left out.
        assertEquals(Arrays.toString(new long[]{7, 9}), Arrays.toString(pids(dao.offlineListBy())));
    }
}
