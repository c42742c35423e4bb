/*
 * Tests the job-information tab both on its own and inside the schedule history screen. editable
 * adds a fragment built for port-wh, J100 and mode 0 to a bare activity. It then stores the bean
 * under "arg" and calls setArg by hand, after the fragment's view exists. send types into an
 * EditText and fires the keyboard's send action. The first two tests only check that the test
 * server's error toast appears; the third recreates the history screen and checks the rebuilt job
 * tab.
 */
package com.dorlarix.weihai.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.ServerTest;
import com.dorlarix.weihai.activity.scheduling.ScheduleManagementHistoryActivityTest;
import com.dorlarix.weihai.activity.scheduling.ScheduleManagementHistoryActivity_;
import com.dorlarix.weihai.bean.JobDetailBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class JobInformationFragmentTest extends ServerTest {

    @Before
    public void signInFirst() {
        signIn();
    }

    /** The job tab in its editable mode, given the job's details as its host hands them on. */
    private JobInformationFragment editable(JobDetailBean bean) {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        JobInformationFragment fragment = new JobInformationFragment("port-wh", "J100", 0);
        // commitNow adds the fragment and creates its view at once, so findViewById in send works.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Bundle args = new Bundle();
        args.putParcelable("arg", bean);
        // Arguments are set after the fragment is added. androidx allows this as long as the
        // fragment's state is not saved, and a resumed host has not saved it.
        fragment.setArguments(args);
        fragment.setArg();
        return fragment;
    }

    private static void send(JobInformationFragment fragment, int id, String text) {
        EditText draft = fragment.getView().findViewById(id);
        draft.setText(text);
        draft.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void aDraftIsSentOnlyAsANumberAndAPlaceholderIsNoDraft() {
        JobDetailBean bean = new JobDetailBean();
        bean.setJobId("J100");
        bean.setFrontDraft(9.5);
        bean.setAimSite("S-B2");
        JobInformationFragment fragment = editable(bean);

        // An empty draft must give the toast "请输入吃水".
        send(fragment, R.id.work_info_front_draft, "");
        assertEquals("请输入吃水", ShadowToast.getTextOfLatestToast());

        send(fragment, R.id.work_info_front_draft, "9.8");
        // The address extra is JSON with type, title, siteId and point, given back under request
        // code 126 as a picked result.
        Intent address = new Intent().putExtra("address", "{\"type\":\"0\",\"title\":\"锚地,1号锚地\",\"siteId\":\"S-A1\",\"point\":\"1号锚地\"}");
        fragment.onActivityResult(126, Activity.RESULT_OK, address);
        // The test only checks that the error toast appears after the draft and the address.
        waitFor(() -> "请求错误。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请求错误。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutJobDetailsADraftIsStillSent() {
        // With null, the "arg" entry holds null and setArg still runs.
        JobInformationFragment fragment = editable(null);
        send(fragment, R.id.work_info_front_draft, "8.5");
        waitFor(() -> "请求错误。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请求错误。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRebuiltJobTabKeepsItsModeAndLoadsItsPortsSites() {
        ActivityController<ScheduleManagementHistoryActivity_> controller = ScheduleManagementHistoryActivityTest.build("J100").setup();
        // recreate destroys and rebuilds the activity. Its fragments come back from saved state,
        // so the tab found below is the restored one.
        controller.recreate();
        JobInformationFragment jobTab = null;
        // If several job tabs exist, the last one found is kept.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof JobInformationFragment) {
                jobTab = (JobInformationFragment) fragment;
            }
        }
        // A final copy, because the lambda below can only capture an effectively final variable.
        JobInformationFragment rebuilt = jobTab;
        // port_start has no click listener, so the rebuilt tab is not in the editable mode.
        assertFalse(rebuilt.port_start.hasOnClickListeners());
        // The tab's site data for port-wh must load again after the rebuild.
        waitFor(() -> rebuilt.findSiteData("S-A1") != null);
        assertNotNull(rebuilt.findSiteData("S-A1"));
        assertEquals("1号锚地", rebuilt.findSiteData("S-A1").getLabel());
    }
}
