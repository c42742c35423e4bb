/*
 * Checks that declaring a job from a prediction sends the prediction's ship data to the server
 * once. A second declaration of the same prediction is refused, and no second record is stored.
 */
package com.dorlarix.weihai.activity.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class JobTicketActivityTest extends ServerTest {
    /**
     * Prediction JSON handed to the ticket screen. Its ship's Chinese name is shown and its MMSI
     * ends up in the stored job.
     */
    private static final String PREDICTION = "{\"arrivalTime\":\"2026-06-01 08:00:00\","
            + "\"ship\":{\"chnName\":\"远洋之星\",\"mmsiNo\":\"412345678\"}}";

    /**
     * Opens the ticket in edit mode for prediction P7 and presses declare. The toast is reset
     * first, so the wait only ends on the toast produced by this declaration.
     */
    private JobTicketActivity_ declare() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobTicketActivity_.class)
                .putExtra("predictionId", "P7").putExtra("mode", "edit").putExtra("jobType", "1")
                .putExtra("predictionData", PREDICTION);
        JobTicketActivity_ activity = Robolectric.buildActivity(JobTicketActivity_.class, intent).setup().get();
        ShadowToast.reset();
        activity.findViewById(R.id.bt_declare).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    @Test
    public void declaresTheJobOnceAndTheServerHoldsIt() {
        signIn();
        JobTicketActivity_ activity = declare();
        assertEquals("远洋之星", activity.tv_ticket_ship.getText().toString());
        assertEquals("作业申报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        JsonObject job = server.data.getAsJsonArray("imJobs").get(0).getAsJsonObject();
        assertEquals("P7", job.get("predictionId").getAsString());
        assertEquals("412345678", job.get("mmsiNo").getAsString());

        // A second declaration of P7 must be answered with "already declared", and the server
        // still holds one job.
        declare();
        assertEquals("该作业已申报", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.data.getAsJsonArray("imJobs").size());
    }
}
