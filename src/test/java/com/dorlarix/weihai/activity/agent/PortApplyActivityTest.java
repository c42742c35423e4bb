/*
 * Tests the port application form end to end against the StubServer. Before each test a user signs
 * in and MainActivity opens, and the test waits until cache entries 9 and 14 and the station
 * parameters are loaded, because the form reads them when it starts. Helpers drive the form as a
 * user would: open waits for it to load, berth, pickTime and sheetItem answer pickers and sheets,
 * and fillNewApplication fills every field needed for a ship the server finds by MMSI. Tests
 * submit through submit and check what the server stored in data.predictions, or reopen a saved
 * application by its job id.
 */
package com.dorlarix.weihai.activity.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.ServerTest;
import com.dorlarix.weihai.activity.AddressSelectActivity_;
import com.dorlarix.weihai.activity.MainActivity;
import com.dorlarix.weihai.activity.im.JobTicketActivity_;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.bean.TugInfoBean;
import com.dorlarix.weihai.utils.SQLiteUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PortApplyActivityTest extends ServerTest {
    /**
     * home stays open, so new forms start from its button and reopened forms use it as context.
     */
    private MainActivity home;

    /** Signs in and lets the home screen fetch what the form reads at its start. */
    @Before
    public void signInAndLoadStartData() {
        signIn();
        home = Robolectric.setupActivity(MainActivity.class);
        // These reads stay null until the home screen's requests have filled the caches.
        waitFor(() -> SQLiteUtils.getInstance().getCache(9, null, List.class) != null
                && SQLiteUtils.getInstance().getCache(14, null, List.class) != null
                && UserCacheManager.getStationParamBean() != null);
    }

    private PortApplyActivity_ open(Intent intent) {
        PortApplyActivity_ activity = Robolectric.buildActivity(PortApplyActivity_.class, intent).setup().get();
        // A form counts as ready only when layout_ex is visible and tv_aim_port shows the expected
        // port, so tests never act on a half-loaded form.
        waitFor(() -> activity.layout_ex.getVisibility() == View.VISIBLE && "威海港".equals(activity.tv_aim_port.getText().toString()));
        return activity;
    }

    private PortApplyActivity_ openNew() {
        home.findViewById(R.id.tv_port_apply).performClick();
        // The home button starts the form with a plain intent, which open then builds and waits
        // on.
        return open(shadowOf(home).getNextStartedActivity());
    }

    private static void type(PortApplyActivity_ activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks a row of the latest dialog's sheet_items list by position, so a sheet must already be
     * open.
     */
    private static void sheetItem(int index) {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_items)).getChildAt(index).performClick();
    }

    /** Picks the time the picker opens at. */
    private static void pickTime(PortApplyActivity_ activity) {
        // Idling first lets the picker fragment be added before it is looked up by its "all" tag;
        // idling afterwards lets the chosen time reach the form.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("all");
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the field, checks that it started the address picker, and answers with RESULT_OK and
     * a hand-built address JSON without running the picker. For example, type 1, S-B2 and point P
     * give {"type":"1","title":"港区,P","siteId":"S-B2","point":"P"}.
     */
    private static void berth(PortApplyActivity_ activity, int id, String type, String siteId, String point) {
        activity.findViewById(id).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressSelectActivity_.class.getName(), picker.getComponent().getClassName());
        String address = "{\"type\":\"" + type + "\",\"title\":\"港区," + point + "\",\"siteId\":\"" + siteId + "\",\"point\":\"" + point + "\"}";
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address", address));
    }

    /** Fills a new application for the ship the server knows by its MMSI. */
    private PortApplyActivity_ fillNewApplication() {
        PortApplyActivity_ activity = openNew();
        // A nine-digit MMSI triggers the ship lookup; the wait ends once the looked-up MMSI shows
        // in tv_ship_mmsi.
        type(activity, R.id.et_ship_mmsi, "413000001");
        waitFor(() -> "413000001".equals(activity.tv_ship_mmsi.getText().toString()));
        assertEquals("远洋之星", activity.tv_ship_cname.getText().toString());

        type(activity, R.id.tv_arrive_front_draught, "9.5");
        type(activity, R.id.tv_arrive_back_draught, "10.2");
        berth(activity, R.id.star_berth, "0", "S-A1", "1号锚地");
        berth(activity, R.id.tv_berth, "1", "S-B2", "2号泊位");

        activity.findViewById(R.id.tv_start_port).performClick();
        Intent ports = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", ports.getStringExtra("type"));
        // The port list is answered with result code 2 rather than RESULT_OK. The form keeps the
        // name and the code extras, and the code is later stored as beginPort.
        shadowOf(activity).receiveResult(ports, 2, new Intent().putExtra("name", "青岛").putExtra("code", "CNTAO"));

        activity.findViewById(R.id.tv_arrive_time).performClick();
        pickTime(activity);
        activity.findViewById(R.id.tv_job_time).performClick();
        pickTime(activity);

        activity.findViewById(R.id.tv_load_type).performClick();
        // The cargo sheet is built after its data loads, so the wait is on its right-hand button
        // existing, not just on any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sheet_right) != null);
        // The right-hand button switches to typing a cargo name, which bt_yes confirms; the typed
        // name also ends up in the server's cargos.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sheet_right).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_cargo_name)).setText("木材");
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        waitFor(() -> "木材".equals(activity.tv_load_type.getText().toString()));

        // The first extra-parameter row is a dropdown answered with its first option, and the
        // second is a text input; together they give the two extendParams entries stored on
        // submit.
        View dropdown = activity.mRecyclerView.getChildAt(0);
        dropdown.findViewById(R.id.lin_drop).performClick();
        sheetItem(0);
        ((TextView) activity.mRecyclerView.getChildAt(1).findViewById(R.id.tv_input)).setText("25");
        // Choosing this danger type reveals the captain name field, asserted shown before text is
        // typed into it.
        activity.rg_danger_type2.setChecked(true);
        assertTrue(activity.tv_caption_name.isShown());
        type(activity, R.id.tv_caption_name, "张船长");
        return activity;
    }

    private static void submit(PortApplyActivity_ activity) {
        // Submit opens a confirmation dialog, and its bt_yes sends the request.
        activity.findViewById(R.id.submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
    }

    @Test
    public void newApplicationSavesAndTheJobTicketOpens() {
        PortApplyActivity_ activity = fillNewApplication();
        submit(activity);
        // Waits for the stored prediction and for the success dialog, whose bt_yes opens the job
        // ticket.
        waitFor(() -> server.data.getAsJsonArray("predictions").size() == 1 && ShadowDialog.getLatestDialog().isShowing());
        JsonObject saved = server.data.getAsJsonArray("predictions").get(0).getAsJsonObject();
        assertEquals("port-wh", saved.get("aimPort").getAsString());
        assertEquals("CNTAO", saved.get("beginPort").getAsString());
        assertEquals("S-A1", saved.get("startSite").getAsString());
        assertEquals("S-B2", saved.get("arrivalBerth").getAsString());
        assertEquals("木材", saved.get("cargoName").getAsString());
        assertEquals("413000001", saved.getAsJsonObject("ship").get("mmsiNo").getAsString());
        assertEquals("进港", activity.portapply_jobtype.getText().toString());
        // The job type label shown on the form is stored as 1.
        assertEquals(1, saved.get("jobType").getAsInt());
        assertEquals(2, saved.getAsJsonArray("extendParams").size());
        assertTrue(server.data.getAsJsonArray("cargos").toString().contains("木材"));

        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        Intent ticket = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobTicketActivity_.class.getName(), ticket.getComponent().getClassName());
        // The ticket opens with the predictionId the server assigned, and the form finishes.
        assertEquals(saved.get("predictionId").getAsString(), ticket.getStringExtra("predictionId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyRequiredFieldAndWrongMmsiAreRefused() {
        PortApplyActivity_ activity = openNew();
        // An eight-digit MMSI; with the rest of the form empty, submit is refused with a toast,
        // the start port's underline is selected to flag it, and nothing reaches the server.
        type(activity, R.id.et_ship_mmsi, "41300000");
        activity.findViewById(R.id.submit).performClick();
        assertEquals("申报数据填写错误，请仔细检查。", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.tv_start_port_under_line).isSelected());
        assertEquals(0, server.data.getAsJsonArray("predictions").size());

        type(activity, R.id.et_ship_mmsi, "413000001");
        waitFor(() -> "远洋之星".equals(activity.tv_ship_cname.getText().toString()));
        // Clearing the name the lookup filled in must still flag its underline on submit.
        type(activity, R.id.tv_ship_cname, "");
        activity.findViewById(R.id.submit).performClick();
        assertTrue(activity.findViewById(R.id.tv_ship_cname_under_line).isSelected());
    }

    @Test
    public void withAPilotThePlannedChoiceSavesAndReopens() {
        PortApplyActivity_ activity = fillNewApplication();
        activity.chk_need_pilot.setChecked(true);
        activity.rg_language_type1.setChecked(true);
        activity.rb_trade_type1.setChecked(true);
        // rb_trade_type3 is checked last, and the reopened form must show it checked.
        activity.rb_trade_type3.setChecked(true);
        submit(activity);
        waitFor(() -> server.data.getAsJsonArray("predictions").size() == 1);
        JsonObject saved = server.data.getAsJsonArray("predictions").get(0).getAsJsonObject();
        // Needing a pilot is stored as planFlag 1, and the first language option as the string
        // asserted next.
        assertEquals(1, saved.get("planFlag").getAsInt());
        assertEquals("中文", saved.get("language").getAsString());

        // Passing jobId opens the saved prediction for editing instead of a blank form.
        PortApplyActivity_ reopened = open(new Intent(home, PortApplyActivity_.class).putExtra("jobId", saved.get("predictionId").getAsString()));
        waitFor(() -> "远洋之星".equals(reopened.tv_ship_cname.getText().toString()));
        assertTrue(reopened.rb_trade_type3.isChecked());
    }

    @Test
    public void savedApplicationOpensByItsJobIdAndAChangeSaves() {
        submit(fillNewApplication());
        waitFor(() -> server.data.getAsJsonArray("predictions").size() == 1);
        String jobId = server.data.getAsJsonArray("predictions").get(0).getAsJsonObject().get("predictionId").getAsString();

        PortApplyActivity_ activity = open(new Intent(home, PortApplyActivity_.class).putExtra("jobId", jobId));
        waitFor(() -> "远洋之星".equals(activity.tv_ship_cname.getText().toString()));
        assertEquals("1号锚地", activity.star_berth.getText().toString());
        assertEquals("2号泊位", activity.tv_berth.getText().toString());
        assertEquals("青岛", activity.tv_start_port.getText().toString());
        assertEquals("木材", activity.tv_load_type.getText().toString());
        assertEquals("9.5", activity.tv_arrive_front_draught.getText().toString());
        assertEquals("张船长", activity.tv_caption_name.getText().toString());
        assertEquals("进港", activity.portapply_jobtype.getText().toString());
        assertEquals("是", ((TextView) activity.mRecyclerView.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        // The MMSI field of a saved application is disabled, so its ship cannot be changed on
        // edit.
        assertTrue(!activity.et_ship_mmsi.isEnabled());

        type(activity, R.id.remarks, "改派下午进港");
        submit(activity);
        // Waits until remarks exists and holds the new text, since the record is already there
        // before the change is saved.
        waitFor(() -> server.data.getAsJsonArray("predictions").get(0).getAsJsonObject().has("remarks")
                && "改派下午进港".equals(server.data.getAsJsonArray("predictions").get(0).getAsJsonObject().get("remarks").getAsString()));
        JsonObject saved = server.data.getAsJsonArray("predictions").get(0).getAsJsonObject();
        assertEquals("改派下午进港", saved.get("remarks").getAsString());
        // Index 0 still carries the same id and the untouched cargo, so the edit changed the saved
        // record.
        assertEquals(jobId, saved.get("predictionId").getAsString());
        assertEquals("木材", saved.get("cargoName").getAsString());
    }

    @Test
    public void sealScanChannelPilotsTugsAndRemarkCounterFillTheForm() throws Exception {
        PortApplyActivity_ activity = openNew();
        // A real 12x12 PNG on disk, so the form has an image it can decode once it is picked.
        File picture = File.createTempFile("seal", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Camera permission is granted before the tap, so the click starts the picker intent read
        // next.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.ship_chapter.performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        // The image comes back as a file Uri in RESULT_OK data, as a gallery would return it.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> activity.rl_chapter.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.delete.getVisibility());

        activity.findViewById(R.id.ll_channel).performClick();
        // The second option of the channel sheet.
        sheetItem(1);
        assertEquals("北航道", activity.tv_channel.getText().toString());

        activity.findViewById(R.id.tv_field).performClick();
        // The field dialog must list two users; the second is picked and confirmed.
        ViewGroup users = ShadowDialog.getLatestDialog().findViewById(R.id.ll_field_users);
        assertEquals(2, users.getChildCount());
        users.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        assertEquals("李明", activity.tv_field.getText().toString());

        activity.findViewById(R.id.ll_tug_item).performClick();
        Intent tugs = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectTugActivity_.class.getName(), tugs.getComponent().getClassName());
        TugInfoBean tug = new TugInfoBean();
        tug.setCompanyName("威海港拖轮公司");
        tug.setTugCount(2);
        // One tug company with two tugs is returned as a parcelable list under selTug, and the
        // form shows it as name(count).
        shadowOf(activity).receiveResult(tugs, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("selTug", new ArrayList<>(Collections.singletonList(tug))));
        assertEquals("威海港拖轮公司(2)", activity.et_tug_content.getText().toString());

        type(activity, R.id.remarks, "夜间进港");
        // The counter shows typed characters over a limit of 100, so four characters give 4/100.
        assertEquals("4/100", activity.remarks_count.getText().toString());
    }

    @Test
    public void aPickedDomesticCertificateIsUploadedAndNamedInTheApplication() throws Exception {
        PortApplyActivity_ activity = fillNewApplication();
        activity.rb_trade_type1.setChecked(true);
        File picture = File.createTempFile("domestic", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.ship_domestic.performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> activity.rl_domestic_show.getVisibility() == View.VISIBLE);
        submit(activity);
        waitFor(() -> server.data.getAsJsonArray("predictions").size() == 1);
        // The stored certificate value is a URL with a fixed CDN prefix; the part after it is the
        // key the StubServer stored the upload under.
        String url = server.data.getAsJsonArray("predictions").get(0).getAsJsonObject().get("domesticCertificate").getAsString();
        String key = url.substring("http://cdn.example/".length());
        // The upload is polled as well, since it may land after the prediction is saved.
        waitFor(() -> server.getUpload(key) != null);
        assertTrue(server.getUpload(key).length > 0);
    }
}
