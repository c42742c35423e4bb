/*
 * Robolectric tests for the self-tug list and detail screens of a prediction, run against the test
 * server after signing in. They add a tug found by MMSI and save, edit and delete existing tugs.
 * They also cover refusals: an empty form, a tug in an approved job, and a tug already listed for
 * the prediction. Helpers find the server's tug record by Chinese name, confirm the front dialog,
 * and open the detail screen either blank or filled from a stored record.
 */
package com.dorlarix.weihai.activity.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.ServerTest;
import com.dorlarix.weihai.activity.agent.SearchPortApplyActivity_;
import com.dorlarix.weihai.dialog.ImageMessageDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class SelfTugTest extends ServerTest {

    @Before
    public void signInFirst() {
        signIn();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Scans the server's "tugBoats" array for the first record with the given Chinese name. It
     * returns null when there is none, which the delete check relies on.
     */
    private JsonObject tug(String chnName) {
        for (JsonElement tug : server.data.getAsJsonArray("tugBoats")) {
            if (chnName.equals(tug.getAsJsonObject().get("chnName").getAsString())) {
                return tug.getAsJsonObject();
            }
        }
        return null;
    }

    /** Confirms the dialog in front. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
    }

    private PredictionSelfTugDetailActivity_ openDetail(Intent intent) {
        return Robolectric.buildActivity(PredictionSelfTugDetailActivity_.class, intent).setup().get();
    }

    @Test
    public void newTugFoundByMmsiSavesAndShowsInTheList() throws Exception {
        // Prediction P100 starts with two self tugs on the server, so the list first shows 2 rows.
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), PredictionSelfTugsActivity_.class)
                .putExtra("predictionId", "P100").putExtra("jobId", "J100").putExtra("prediction", "{\"predictionId\":\"P100\"}");
        ActivityController<PredictionSelfTugsActivity_> list = Robolectric.buildActivity(PredictionSelfTugsActivity_.class, listIntent).setup();
        waitFor(() -> list.get().recycler.getAdapter().getItemCount() == 2);
        assertEquals(2, list.get().recycler.getAdapter().getItemCount());

        // The right-hand button of the list opens a blank detail screen for a new tug.
        click(list.get(), R.id.ll_right);
        PredictionSelfTugDetailActivity_ detail = openDetail(shadowOf(list.get()).getNextStartedActivity());
        // Typing an MMSI makes the screen look the vessel up. The lookup fills the MMSI view and
        // the Chinese name, here 威海拖8.
        type(detail, R.id.et_ship_mmsi, "412000008");
        waitFor(() -> "412000008".equals(detail.tv_ship_mmsi.getText().toString()));
        assertEquals("威海拖8", detail.tv_ship_cname.getText().toString());

        // The ship type opens a bottom sheet, and its first item is 拖轮.
        click(detail, R.id.tv_ship_type);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_items)).getChildAt(0).performClick();
        assertEquals("拖轮", detail.tv_ship_type.getText().toString());

        // The nationality opens the port and country picker. The picker's answer is fed back with
        // result code 2 and name and code extras, which is what the picker returns.
        click(detail, R.id.tv_ship_national);
        Intent picker = shadowOf(detail).getNextStartedActivity();
        assertEquals(SearchPortApplyActivity_.class.getName(), picker.getComponent().getClassName());
        shadowOf(detail).receiveResult(picker, 2, new Intent().putExtra("name", "巴拿马").putExtra("code", "PA"));
        assertEquals("巴拿马", detail.tv_ship_national.getText().toString());

        // Writes a real 8x8 PNG to a temporary file so the gallery result points at readable image
        // data.
        File picture = File.createTempFile("cert", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The last cell of the image list is the add cell; with the camera permission granted,
        // clicking it starts a gallery request.
        RecyclerView images = detail.findViewById(R.id.recycler_uploadImg);
        images.getChildAt(images.getChildCount() - 1).performClick();
        Intent gallery = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The lookup gave one certificate plus the add cell (2 items). The new picture makes 3
        // items, so the saved "certificateList" holds 2 entries.
        waitFor(() -> images.getAdapter().getItemCount() == 3);
        assertEquals(3, images.getAdapter().getItemCount());

        click(detail, R.id.ll_right);
        confirm();
        waitFor(detail::isFinishing);
        JsonObject saved = tug("威海拖8");
        assertEquals("P100", saved.get("predictionId").getAsString());
        assertEquals("巴拿马", saved.get("nationality").getAsString());
        assertEquals(2, saved.getAsJsonArray("certificateList").size());
        String uploaded = saved.getAsJsonArray("certificateList").get(1).getAsString();
        assertTrue(server.getUpload(uploaded.substring("http://cdn.example/".length())).length > 0);

        // Pausing and resuming the list makes it reload, and it now shows 3 tugs.
        list.pause().resume();
        waitFor(() -> list.get().recycler.getAdapter().getItemCount() == 3);
        assertEquals(3, list.get().recycler.getAdapter().getItemCount());
    }

    @Test
    public void emptyFormIsRefused() {
        PredictionSelfTugDetailActivity_ detail = openDetail(new Intent(RuntimeEnvironment.getApplication(),
                PredictionSelfTugDetailActivity_.class).putExtra("predictionId", "P100"));
        // Saving a blank form is refused locally: a toast is shown and the nationality underline
        // is marked. The server keeps its 2 tugs.
        click(detail, R.id.ll_right);
        assertEquals("数据填写错误，请仔细检查。", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.findViewById(R.id.tv_ship_national_under_line).isSelected());
        assertEquals(2, server.data.getAsJsonArray("tugBoats").size());
    }

    /**
     * Serializes the server's stored record with Gson into the "shipInfoRequest" extra, so the
     * detail screen opens pre-filled for editing.
     */
    private PredictionSelfTugDetailActivity_ openExisting(String chnName) {
        String json = new com.google.gson.Gson().toJson(tug(chnName));
        return openDetail(new Intent(RuntimeEnvironment.getApplication(), PredictionSelfTugDetailActivity_.class)
                .putExtra("predictionId", "P100").putExtra("shipInfoRequest", json));
    }

    /**
     * For an existing tug the right-hand button opens a popup menu, and `item` picks its save or
     * delete entry.
     */
    private static void menu(PredictionSelfTugDetailActivity_ detail, int item) {
        click(detail, R.id.ll_right);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    @Test
    public void existingTugOpensFilledSavesAChangeAndDeletesAfterTheConfirm() {
        PredictionSelfTugDetailActivity_ detail = openExisting("威海拖6");
        assertEquals("威海拖6", detail.tv_ship_cname.getText().toString());
        assertEquals("32.5", detail.tv_ship_length.getText().toString());
        type(detail, R.id.tv_ship_owner, "石岛拖轮公司");
        menu(detail, R.id.ll_save);
        confirm();
        waitFor(detail::isFinishing);
        // The save updates the existing record in place: the owner changes and the uuid stays
        // TUG-1.
        assertEquals("石岛拖轮公司", tug("威海拖6").get("ownerChn").getAsString());
        assertEquals("TUG-1", tug("威海拖6").get("uuid").getAsString());

        PredictionSelfTugDetailActivity_ again = openExisting("威海拖6");
        // Delete first asks through an ImageMessageDialog. After the confirm, the record is gone
        // from the server.
        menu(again, R.id.ll_delete);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageMessageDialog);
        confirm();
        waitFor(again::isFinishing);
        assertNull(tug("威海拖6"));
    }

    @Test
    public void tugInUseRefusesSaveAndDelete() {
        PredictionSelfTugDetailActivity_ detail = openExisting("威海拖7");
        menu(detail, R.id.ll_save);
        assertEquals("作业已审核不能修改信息。", ShadowToast.getTextOfLatestToast());
        menu(detail, R.id.ll_delete);
        assertEquals("作业已审核不能删除该拖船。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listOpensWithOnlyThePredictionId() {
        // Only the prediction id is given, without a job id or prediction JSON, and the list still
        // loads P100's 2 tugs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PredictionSelfTugsActivity_.class).putExtra("predictionId", "P100");
        PredictionSelfTugsActivity_ list = Robolectric.buildActivity(PredictionSelfTugsActivity_.class, intent).setup().get();
        waitFor(() -> list.recycler.getAdapter().getItemCount() == 2);
        assertEquals(2, list.recycler.getAdapter().getItemCount());
    }

    @Test
    public void anotherMmsiReplacesTheCertificatesAndATugAlreadyListedIsRefused() {
        PredictionSelfTugDetailActivity_ detail = openDetail(new Intent(RuntimeEnvironment.getApplication(),
                PredictionSelfTugDetailActivity_.class).putExtra("predictionId", "P100"));
        RecyclerView images = detail.findViewById(R.id.recycler_uploadImg);
        type(detail, R.id.et_ship_mmsi, "412000008");
        waitFor(() -> "威海拖8".equals(detail.tv_ship_cname.getText().toString()));
        // Each MMSI lookup replaces the image list instead of adding to it. After a second lookup
        // the count is still 2, not 3.
        assertEquals(2, images.getAdapter().getItemCount());
        type(detail, R.id.et_ship_mmsi, "412000006");
        waitFor(() -> "威海拖6".equals(detail.tv_ship_cname.getText().toString()));
        assertEquals(2, images.getAdapter().getItemCount());

        // 威海拖6 is already a self tug of P100. The server refuses the save, the screen stays open,
        // and no tug is added.
        click(detail, R.id.ll_right);
        confirm();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该船舶已是本预报的自带拖船。", ShadowToast.getTextOfLatestToast());
        assertTrue(!detail.isFinishing());
        assertEquals(2, server.data.getAsJsonArray("tugBoats").size());
    }
}
