/*
 * Multi-choice field. It shows the labels for the model's comma-separated values and opens a
 * MultipleSelectDialog to change them. optionValues is rebuilt on each bind from the model's
 * "label:value" list and is used only to turn stored values back into labels. The dialog parses
 * the list again on its own, and its confirm handler writes the joined values into the model and
 * the joined labels into the view.
 */
package com.dorlarix.weihai.component;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlarix.weihai.R;

import java.util.HashMap;
import java.util.Map;

public class MultipleComponent extends AbstractCustomerComponent {
    private LinearLayout lin_multi;

    TextView tv_value;

    private Map<String, String> optionValues = new HashMap<>();

    public MultipleComponent(AppCompatActivity context, View itemView) {
        super(context, itemView);
        init();
    }

    @Override
    public void init() {
        super.init();
        lin_multi = mView.findViewById(R.id.lin_multi);
        tv_value = mView.findViewById(R.id.tv_value);
    }

    public void setData(CustomerComponentModel model) {
        super.setData(model);
        try {
            initDialog();
        } catch (Exception e) {
            Log.e("MultipleComponent", e.getMessage());
        }
    }


    private void initDialog() {
        optionValues.clear();
        // A null or empty list leaves optionValues empty, so no stored value finds a label and the
        // text stays blank.
        if (!TextUtils.isEmpty(model.getList())) {
            String list = model.getList();
            String[] labelItems = list.split(",");
            for (String labelItem:labelItems){
                String[] split = labelItem.split(":");
                if (split.length > 1) {
                    optionValues.put(split[0], split[1]);
                } else {
                    optionValues.put(split[0], split[0]);
                }

            }
        }

        lin_multi.setOnClickListener(v -> {
            MultipleSelectDialog dialog = new MultipleSelectDialog(context, R.style.MyDialog, model);
            dialog.setYesOnclickListener("确定", () -> {
                String selectValue = dialog.getSelectValue();
                String selectLabel = dialog.getSelectLabel();
                tv_value.setText(selectLabel);
                model.setValue(selectValue);
                // Confirming an empty selection stores "" but keeps any error highlight; only a
                // non-empty choice clears it.
                if (!TextUtils.isEmpty(selectValue)) {
                    tv_value.setSelected(false);
                }
                dialog.dismiss();
            });
            // Cancelling only closes the dialog, so the model and the shown text keep their
            // earlier values.
            dialog.setNoOnclickListener("取消", dialog::dismiss);
            dialog.show();
        });

        // 初始化默认值
        tv_value.setHint(model.getHint());
        tv_value.setText("");
        // The value is a comma-separated list of values, and each matching label is joined in
        // HashMap order. Example: value "1,2" with A:1,B:2 gives "A,B" or "B,A".
        if (!TextUtils.isEmpty(model.getValue())) {
            StringBuffer label = new StringBuffer();
            String[] selectedValue = model.getValue().split(",");
            // Keys form the outer loop and selected values the inner one, so a label is added once
            // per matching value; a value listed twice in the model adds its label twice.
            for (String key : optionValues.keySet()) {
                for (String value:selectedValue){
                    if (value.equals(optionValues.get(key))) {
                        label.append(",");
                        label.append(key);
                    }
                }
            }
            if (label.length()>0){
                tv_value.setText(label.substring(1));
            }
        }
    }


    /**
     * Returns the labels shown, not the values stored in the model.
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
