/*
 * Tests that one ViewHolder reused for two required dropdown models (type 1) shows each model's
 * own options and value. dropdown builds a model whose list is comma-separated "label:value"
 * pairs. sheetItems taps the row's lin_drop and returns sheet_items from the dialog that opens.
 */
package com.dorlarix.weihai.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ComponentRecyclerViewAdapterTest {

    private static CustomerComponentModel dropdown(String name, String list) {
        CustomerComponentModel model = new CustomerComponentModel();
        model.setType(1);
        model.setName(name);
        model.setTitle(name);
        model.setNeed(true);
        model.setList(list);
        return model;
    }

    private static ViewGroup sheetItems(RecyclerView.ViewHolder row) {
        row.itemView.findViewById(R.id.lin_drop).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.sheet_items);
    }

    @Test
    public void aRecycledRowShowsItsOwnModelAndKeepsWhatWasPicked() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        CustomerComponentModel cargo = dropdown("危险货物", "是:1,否:0");
        CustomerComponentModel ballast = dropdown("压载水", "已处理:a,未处理:b");
        // One holder serves both models, as a RecyclerView recycles a row.
        ComponentRecyclerViewAdapter adapter = new ComponentRecyclerViewAdapter(host, Arrays.asList(cargo, ballast));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 1);
        TextView value = row.itemView.findViewById(R.id.tv_value);

        adapter.onBindViewHolder(row, 0);
        // Item 1 of "是:1,否:0" is "否:0", so the model's value becomes "0".
        sheetItems(row).getChildAt(1).performClick();
        assertEquals("0", cargo.getValue());

        adapter.onBindViewHolder(row, 1);
        // After rebinding, the sheet lists the second model's two options, not the first model's.
        assertEquals(2, sheetItems(row).getChildCount());
        // Closes that dialog without picking anything, so the second model stays unpicked.
        ShadowDialog.getLatestDialog().dismiss();

        adapter.onBindViewHolder(row, 0);
        // Binding back to position 0 shows the label of the picked pair and keeps its value.
        assertEquals("否", value.getText().toString());
        assertEquals("0", cargo.getValue());

        // With the second required model still unpicked, the adapter reports the list invalid.
        assertFalse(adapter.isValidModel());
        assertFalse(value.isSelected());
    }
}
