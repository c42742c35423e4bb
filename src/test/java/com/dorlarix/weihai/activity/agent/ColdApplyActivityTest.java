/*
 * Tests the cold port application screen. Before each test it is opened with a prediction id and
 * the prediction JSON as extras. It shows the ship and arrival time from that JSON. On submit it
 * sends the prediction id, port and reason, which the StubServer records in its coldApplies array,
 * then finishes with a toast. An empty reason is refused before any request. A second application
 * for the same prediction is refused by the server with its message, and the screen stays open.
 */
package com.dorlarix.weihai.activity.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ColdApplyActivityTest extends ServerTest {
    /**
     * aimPort here reappears as portId in the stored record.
     */
    private static final String PREDICTION = "{\"arrivalTime\":\"2026-06-01 08:00:00\",\"aimPort\":\"port-wh\","
            + "\"ship\":{\"chnName\":\"远洋之星\",\"engName\":\"OCEAN STAR\",\"shipType\":\"散货船\"}}";
    private ColdApplyActivity_ activity;

    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColdApplyActivity_.class)
                .putExtra("predictionId", "P100").putExtra("predictionData", PREDICTION);
        activity = Robolectric.buildActivity(ColdApplyActivity_.class, intent).setup().get();
    }

    @Test
    public void showsTheShipAndSendsTheReason() {
        // The two ship names are joined as name(english name).
        assertEquals("远洋之星(OCEAN STAR)", activity.tv_ship_name.getText().toString());
        assertEquals("散货船", activity.tv_ship_type.getText().toString());
        assertEquals("2026-06-01 08:00:00", activity.tv_time.getText().toString());
        activity.et_reason.setText("冷门港口，需提前调度");
        activity.findViewById(R.id.tv_submit).performClick();
        // Submission is asynchronous, so the test waits for the screen to finish.
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("冷门申报成功，请等待调度审核", ShadowToast.getTextOfLatestToast());
        // server.data is the StubServer's JSON store, read directly to see what the request
        // carried.
        JsonObject stored = server.data.getAsJsonArray("coldApplies").get(0).getAsJsonObject();
        assertEquals("P100", stored.get("predictionId").getAsString());
        assertEquals("port-wh", stored.get("portId").getAsString());
        assertEquals("冷门港口，需提前调度", stored.get("remarks").getAsString());
    }

    @Test
    public void emptyReasonIsRefused() {
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写申报原因", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The count stays 0, showing the refusal happened before anything was sent.
        assertEquals(0, server.data.getAsJsonArray("coldApplies").size());
    }

    @Test
    public void aSecondApplicationIsRefusedWithTheReasonAndTheScreenStays() {
        activity.et_reason.setText("冷门港口，需提前调度");
        activity.findViewById(R.id.tv_submit).performClick();
        waitFor(activity::isFinishing);
        // Reopens with the same intent, so the second submit targets the prediction already
        // applied for.
        ColdApplyActivity_ again = Robolectric.buildActivity(ColdApplyActivity_.class, activity.getIntent()).setup().get();
        again.et_reason.setText("再次申报");
        again.findViewById(R.id.tv_submit).performClick();
        // Waits for the exact message, because the first submit's success toast stays the latest
        // until the refusal arrives.
        waitFor(() -> "该预报已提交冷门申报".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该预报已提交冷门申报", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        // A count of 1 shows the refused application was not stored.
        assertEquals(1, server.data.getAsJsonArray("coldApplies").size());
    }
}
