/*
 * Single-choice field. It parses the model's option list into labels and values, shows the label
 * of the current value, and on tap opens an action sheet whose items write the chosen value into
 * the model. labels keeps option order for the sheet, and values maps each label to the value
 * stored in the model; each bind rebuilds both.
 */
package com.dorlarix.weihai.component;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DropdownComponent extends AbstractCustomerComponent {

    private LinearLayout lin_drop;

    TextView tv_value;

    List<String> labels = new ArrayList<>();
    Map<String, String> values = new HashMap<>();

    public DropdownComponent(AppCompatActivity context, View itemView) {
        super(context, itemView);
        init();
    }

    @Override
    public void init() {
        super.init();
        lin_drop = mView.findViewById(R.id.lin_drop);
        tv_value = mView.findViewById(R.id.tv_value);
    }

    /**
     * Exceptions from building the list are logged, not thrown. For example, a null list makes
     * split throw, and the remaining steps are skipped for this bind.
     */
    public void setData(CustomerComponentModel model) {
        super.setData(model);
        try {
            initDroplist();
        } catch (Exception e) {
            Log.e("DropdownComponent", e.getMessage());
        }
    }


    private void initDroplist() {
        lin_drop.setVisibility(View.VISIBLE);

        String list = model.getList();
        labels.clear();
        values.clear();
        // Entries are "label:value", or a bare label that serves as its own value; "Yes:1,No"
        // gives Yes→1 and No→No. Text after a second colon is ignored. A repeated label appears
        // twice in the sheet but keeps the last value given for it.
        String[] selectList = list.split(",");
        for (String s : selectList) {
            String[] split = s.split(":");

            labels.add(split[0]);
            if (split.length > 1) {
                values.put(split[0], split[1]);
            } else {
                values.put(split[0], split[0]);
            }
        }
        lin_drop.setOnClickListener(v -> {
            ActionSheetDialog dialog = new ActionSheetDialog(context).builder().setTitle(model.getTitle()).setCancelable(false).setCanceledOnTouchOutside(true);

            for (String label : labels) {
                dialog.addSheetItem(label, ActionSheetDialog.SheetItemColor.Blue, idx -> {
                    // Picking an item shows its label, stores its mapped value in the model and
                    // clears any error highlight.
                    tv_value.setText(label);
                    model.setValue(values.get(label));
                    tv_value.setSelected(false);
                });
            }
            dialog.show();
        });

        // 初始化默认值
        tv_value.setHint(model.getHint());
        tv_value.setText("");
        if (!TextUtils.isEmpty(model.getValue())) {
            // Reverse lookup: shows the first label whose value equals the model's value. When
            // values repeat, HashMap order decides which label is shown.
            for (String key : values.keySet()) {
                if (model.getValue().equals(values.get(key))) {
                    tv_value.setText(key);
                    break;
                }
            }
        }
    }

    /**
     * Returns the label shown, not the value stored in the model.
     */
    @Override
    public String getValue() {
        return tv_value.getText().toString();
    }

    @Override
    public void selectInput(boolean isError) {
        // 选中
        tv_value.setSelected(isError);
    }
}
