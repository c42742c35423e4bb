/*
 * Robolectric tests for the schedule history screen, run against the test server that ServerTest
 * provides. build makes the launch intent with job, port, prediction, name and "from" extras. It
 * is public and static so JobInformationFragmentTest can reuse it, and open drives that intent
 * through setup. rows flattens one tab's field list into "title=value;" text, so a single string
 * comparison checks both the content and the order of the rows. Each test signs in, waits for the
 * server's answer to reach the views, then checks the tabs, fields, certificates, acceptance,
 * dialing or an unknown job.
 */
package com.dorlarix.weihai.activity.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.ServerTest;
import com.dorlarix.weihai.fragment.SchedulingInfoFragment;
import com.dorlarix.weihai.fragment.ShipInformationFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ScheduleManagementHistoryActivityTest extends ServerTest {

    /**
     * Runs before every test, so each activity below is opened by a signed-in user.
     */
    @Before
    public void signInFirst() {
        signIn();
    }

    /**
     * Returns the controller before any lifecycle step, so a caller can pick setup or recreate.
     * Only jobId varies between tests; port, prediction, name and "from" stay fixed.
     */
    public static ActivityController<ScheduleManagementHistoryActivity_> build(String jobId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleManagementHistoryActivity_.class)
                .putExtra("jobId", jobId).putExtra("portId", "port-wh").putExtra("predictionId", "P100")
                .putExtra("chnName", "远洋之星").putExtra("from", "1");
        return Robolectric.buildActivity(ScheduleManagementHistoryActivity_.class, intent);
    }

    private ScheduleManagementHistoryActivity_ open(String jobId) {
        // setup drives the activity through create, start and resume, so its views exist when this
        // returns.
        return build(jobId).setup().get();
    }

    private static String text(View root, int id) {
        // Assumes the view with that id is a TextView. A missing id gives null, and getText then
        // throws NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows of a fields tab, as "title=value;". */
    private static String rows(ScheduleManagementHistoryActivity_ activity, Class<? extends Fragment> tab) {
        StringBuilder rows = new StringBuilder();
        // Keeps every fragment of the given class that the activity's manager holds. Two such
        // fragments would run their rows together into one string, and none gives an empty string.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                // getView is null for a fragment without a view, which would throw here.
                ViewGroup list = fragment.getView().findViewById(R.id.fields_list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    // A row titled "A" with detail "B" appends "A=B;".
                    rows.append(text(list.getChildAt(i), R.id.tv_item_title)).append('=')
                            .append(text(list.getChildAt(i), R.id.tv_item_detail)).append(';');
                }
            }
        }
        return rows.toString();
    }

    @Test
    public void threeTabsShowTheJobTheServerHolds() {
        ScheduleManagementHistoryActivity_ activity = open("J100");
        // Waits for both the accept button and the scheduling rows, so the header, tabs and job
        // fields below are read only after the job data is in place.
        waitFor(() -> activity.form_accept.getVisibility() == View.VISIBLE && !rows(activity, SchedulingInfoFragment.class).isEmpty());
        assertEquals("远洋之星", text(activity.getWindow().getDecorView(), R.id.tv_title));
        // Counts the direct children of tab_sliding, one per tab.
        assertEquals(3, activity.tab_sliding.getChildCount());
        // startsWith pins only the first two rows and their order; more rows may follow.
        assertTrue(rows(activity, SchedulingInfoFragment.class).startsWith("引航员=王海;副引航员=李明;"));
        assertTrue(rows(activity, ShipInformationFragment.class).contains("船长(米)=229;"));
        assertEquals("1号锚地", text(activity.getWindow().getDecorView(), R.id.port_start));
        assertEquals("06/01 08:00", text(activity.getWindow().getDecorView(), R.id.work_info_dataTime));
        assertEquals("9.5", text(activity.getWindow().getDecorView(), R.id.work_info_front_draft));
        assertEquals("铁矿石", text(activity.getWindow().getDecorView(), R.id.work_info_cargoName));
        // The certificate list holds three items for this job.
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.job_info_rv)).getAdapter().getItemCount());

        ((ViewGroup) activity.tab_sliding).getChildAt(2).performClick();
        assertEquals(2, activity.detail_vp.getCurrentItem());
    }

    @Test
    public void certificatePictureOpensInThePictureScreen() {
        ScheduleManagementHistoryActivity_ activity = open("J100");
        androidx.recyclerview.widget.RecyclerView certificates = activity.findViewById(R.id.job_info_rv);
        // A RecyclerView has children only after layout, so the test waits for all three before
        // clicking the third.
        waitFor(() -> certificates.getChildCount() == 3);
        certificates.getChildAt(2).performClick();
        // getNextStartedActivity returns the intent the activity last started and removes it from
        // the queue.
        Intent pictures = shadowOf(activity).getNextStartedActivity();
        // Two picture URLs come out of the three rows, and the clicked third row opens at index 1
        // of them.
        assertEquals(2, pictures.getStringArrayListExtra("image_urls").size());
        assertEquals(1, pictures.getIntExtra("image_index", -1));
    }

    @Test
    public void acceptConfirmedMarksThatJobOfTheApplicationAccepted() {
        // Uses J101, so the server data can show that acceptance touches only one job's record.
        ScheduleManagementHistoryActivity_ activity = open("J101");
        waitFor(() -> activity.form_accept.getVisibility() == View.VISIBLE);
        activity.form_accept.performClick();
        // The accept button only opens a confirmation dialog, and the action goes ahead once its
        // bt_yes is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        waitFor(() -> activity.form_accepted.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.form_accept.getVisibility());
        // In the server's jobDetails the first entry keeps receiveFlag 0 and the second turns to
        // 1.
        assertEquals(0, server.data.getAsJsonArray("jobDetails").get(0).getAsJsonObject().get("receiveFlag").getAsInt());
        assertEquals(1, server.data.getAsJsonArray("jobDetails").get(1).getAsJsonObject().get("receiveFlag").getAsInt());

        // A fresh activity must show the accepted state again, which proves it comes back from the
        // server and not from the first activity's views.
        ScheduleManagementHistoryActivity_ reopened = open("J101");
        waitFor(() -> reopened.form_accepted.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, reopened.form_accept.getVisibility());
    }

    @Test
    public void contactDialsTheJobsPhone() {
        ScheduleManagementHistoryActivity_ activity = open("J100");
        waitFor(() -> activity.form_accept.getVisibility() == View.VISIBLE);
        activity.form_contact.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL only fills in the dialer, so no call is placed and no call permission is
        // needed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0631-5200100", dial.getData().toString());
    }

    @Test
    public void unknownJobLeavesTheTabsEmpty() {
        // J999 has no job on the server.
        ScheduleManagementHistoryActivity_ activity = open("J999");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("作业不存在", ShadowToast.getTextOfLatestToast());
        // After the error toast, the scheduling tab has no rows and port_start stays an empty
        // string.
        assertEquals("", rows(activity, SchedulingInfoFragment.class));
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.port_start));
    }
}
