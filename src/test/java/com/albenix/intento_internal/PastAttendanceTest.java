/*
 * Checks, under Robolectric, that the past-attendance screen hides its list and shows the error
 * view when no LoginDetails rows are stored. After two rows are saved, a newly opened screen must
 * list both, and the second row's view must show its date, both punch times, and the project and
 * in/out places with their labels.
 */
package com.albenix.intento_internal;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.albenix.intento_internal.model.entity.smartCity.LoginDetails;
import com.albenix.intento_internal.ui.activity.PastAttendanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PastAttendanceTest {

    /**
     * Runs the activity through its setup lifecycle and returns a new instance on every call. A
     * second call is therefore needed to see rows saved after the first screen was built.
     */
    private PastAttendanceActivity open() {
        return Robolectric.buildActivity(PastAttendanceActivity.class).setup().get();
    }

    @Test
    public void listsEveryStoredRowOrShowsTheEmptyState() {
        PastAttendanceActivity empty = open();
        assertEquals(View.GONE, empty.findViewById(R.id.past_attendance_list).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.data_error).getVisibility());

        // The ids are 1 and 2. Because i stays a single digit, appending it after the trailing 0
        // gives well-formed days ending in 01 and 02, each with its own punch times and shared
        // project and places.
        for (int i = 1; i <= 2; i++) {
            LoginDetails row = new LoginDetails();
            row.setId(i);
            row.setDdate("2026-12-0" + i);
            row.setApplogin("2026-12-0" + i + " 09:00:00");
            row.setApplogout("2026-12-0" + i + " 18:00:00");
            row.setProjectName("Metro Depot");
            row.setLocation("MG Road");
            row.setOlocation("Brigade Road");
            row.save();
        }
        PastAttendanceActivity activity = open();
        ListView list = activity.findViewById(R.id.past_attendance_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.data_error).getVisibility());
        assertEquals(2, list.getAdapter().getCount());

        // Position 1 must be the row saved second, the one whose day ends in 02, so the
        // expectations assume the adapter lists rows in the order they were saved.
        View item = list.getAdapter().getView(1, null, list);
        String[] expected = {"2026-12-02", "2026-12-02 09:00:00", "2026-12-02 18:00:00", "Project : Metro Depot",
                "In Location : MG Road", "Out Location : Brigade Road"};
        // ids and expected are parallel arrays, where index i pairs a view with its text, so they
        // must keep the same length and order. The project and location views carry a label
        // prefix, while the date and times are shown bare.
        int[] ids = {R.id.date, R.id.punchIn, R.id.punchOut, R.id.project, R.id.location, R.id.olocation};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) item.findViewById(ids[i])).getText().toString());
        }
    }
}
