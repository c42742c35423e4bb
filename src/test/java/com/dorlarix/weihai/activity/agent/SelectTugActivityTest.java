/*
 * Checks that the tug-company picker keeps a selection passed in through the "tugInfo" extra, that
 * the plus and minus buttons change counts, and that confirming returns the chosen companies in
 * "selTug".
 */
package com.dorlarix.weihai.activity.agent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.ServerTest;
import com.dorlarix.weihai.bean.TugInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

public class SelectTugActivityTest extends ServerTest {

    @Test
    public void keepsTheCurrentChoiceAndReturnsChosenCompaniesWithCounts() {
        // A choice already made: 石岛拖轮公司 with 2 tugs, checked. The server lists three companies,
        // and this one shows checked at row 1.
        TugInfoBean current = new TugInfoBean();
        current.setCompanyName("石岛拖轮公司");
        current.setTugCount(2);
        current.setCheck(true);
        ArrayList<TugInfoBean> tugInfo = new ArrayList<>();
        tugInfo.add(current);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTugActivity_.class).putExtra("tugInfo", tugInfo);
        SelectTugActivity_ activity = Robolectric.buildActivity(SelectTugActivity_.class, intent).setup().get();
        waitFor(() -> activity.rv_tug.getChildCount() == 3);
        assertEquals(true, ((CheckBox) activity.rv_tug.getChildAt(1).findViewById(R.id.cb_tug_company)).isChecked());

        // Plus on row 0 (威海港拖轮公司) gives it one tug and includes it. Minus on row 1 takes 石岛 from 2
        // to 1. The result therefore holds two companies, each with a count of 1, in list order.
        activity.rv_tug.getChildAt(0).findViewById(R.id.tv_tug_plus).performClick();
        activity.rv_tug.getChildAt(1).findViewById(R.id.tv_tug_minus).performClick();
        activity.findViewById(R.id.bt_tug_ok).performClick();

        ArrayList<TugInfoBean> selTug = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("selTug");
        assertEquals(2, selTug.size());
        assertEquals("威海港拖轮公司", selTug.get(0).getCompanyName());
        assertEquals(1, selTug.get(0).getTugCount());
        assertEquals(1, selTug.get(1).getTugCount());
    }
}
