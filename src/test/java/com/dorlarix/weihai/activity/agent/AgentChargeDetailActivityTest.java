/*
 * Checks the fee detail screen, built only from intent extras with no server: a FeeResult as JSON,
 * the net tonnage, the job type and the trade type. Segments are grouped by fee name into one list
 * row each, and each row holds a nested list of its segments. Tapping a row header opens a dialog
 * showing a rule from the charge_detail_rules array.
 */
package com.dorlarix.weihai.activity.agent;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.bean.FeeResult;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AgentChargeDetailActivityTest {

    /**
     * The expression and result setters chain and return the segment, while name, type and net are
     * set one by one.
     */
    private static FeeResult.FeeSegment segment(String name, String type, String net, String expression, String result) {
        FeeResult.FeeSegment segment = new FeeResult.FeeSegment().setExpression(expression).setResult(result);
        segment.setName(name);
        segment.setType(type);
        segment.setNet(net);
        return segment;
    }

    @Test
    public void showsTotalsAndOneRowPerFeeNameAndRowOpensItsRule() {
        FeeResult fee = new FeeResult();
        fee.setTotalFee("12860.00");
        // The first and third segments share a name, so three segments collapse into two rows, the
        // first holding both in insertion order.
        fee.getSegments().add(segment("引航费", "1", "0-2000", "2000×3.2", "6400"));
        fee.getSegments().add(segment("夜班附加费", "2", "0-3000", "11200×15%", "1660"));
        fee.getSegments().add(segment("引航费", "1", "2000-3000", "1000×4.8", "4800"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentChargeDetailActivity_.class)
                .putExtra("feeResult", new Gson().toJson(fee)).putExtra("netTon", "3000")
                .putExtra("jobType", "进港").putExtra("tradeType", "1");
        AgentChargeDetailActivity_ activity = Robolectric.buildActivity(AgentChargeDetailActivity_.class, intent).setup().get();

        assertEquals("3000", activity.ton_nomber.getText().toString());
        assertEquals("12860.00", activity.total_money.getText().toString());
        // tv_info combines the jobType extra with a fixed suffix.
        assertEquals("进港作业费用", activity.tv_info.getText().toString());
        assertEquals(2, activity.money_list.getAdapter().getItemCount());
        View first = activity.money_list.getChildAt(0);
        assertEquals("引航费", ((TextView) first.findViewById(R.id.money_title)).getText().toString());
        RecyclerView segments = first.findViewById(R.id.item_recycler);
        assertEquals(2, segments.getAdapter().getItemCount());
        // The second nested row is the 2000-3000 segment, and its result is shown with a ¥ prefix.
        assertEquals("¥4800", ((TextView) segments.getChildAt(1).findViewById(R.id.item_shipNetSegFeesStr)).getText().toString());

        // The click goes to the row's header layout, which holds the listener, not to the row
        // itself.
        activity.money_list.getChildAt(1).findViewById(R.id.ll_money_title).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opened from the second row must show entry 2 of charge_detail_rules.
        String rule = activity.getResources().getStringArray(R.array.charge_detail_rules)[2];
        assertEquals(rule, ((TextView) dialog.findViewById(R.id.tv_charge_rule)).getText().toString());
    }
}
