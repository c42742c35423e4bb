/*
 * Free-text field: an EditText that writes every change into the bound model, with a length limit,
 * hint and unit taken from the model. The text watcher is attached once, in init. Each bind sets
 * the new model before filling the field.
 */
package com.dorlarix.weihai.component;

import android.text.Editable;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.inter.TextWatcherWrapper;

public class NormalComponent extends AbstractCustomerComponent {
    private LinearLayout lin_input;

    private EditText tv_input;     // 输入框
    private TextView tv_unit;       // 单位


    public NormalComponent(AppCompatActivity context, View itemView) {
        super(context, itemView);
        init();
    }

    @Override
    public void init() {
        super.init();
        lin_input = mView.findViewById(R.id.lin_input);
        tv_input = mView.findViewById(R.id.tv_input);
        tv_unit = mView.findViewById(R.id.tv_unit);

        tv_input.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void afterTextChanged(Editable s) {
                // Fires both when the user types and on the setText in initInput. The null check
                // covers any text change that happens before the first bind.
                if (model != null) model.setValue(s.toString());
                tv_input.setSelected(false);
            }
        });
    }

    public void setData(CustomerComponentModel model) {
        super.setData(model);
        try {
            initInput();
        } catch (Exception e) {
            Log.e("NormalComponent", e.getMessage());
        }
    }


    private void initInput() {
        int length = model.getLength();

        // A zero or negative length falls back to a limit of 10, so length 0 or -1 gives 10
        // characters.
        if (length <= 0) length = 10;
        tv_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        tv_input.setHint(model.getHint());
        // super.setData has already switched to the new model, so the watcher fired by this
        // setText writes the shown text into the new model rather than the previous one.
        tv_input.setText(model.getValue());
        tv_unit.setText(model.getUnit());
    }


    @Override
    public String getValue() {
        return tv_input.getText().toString();
    }

    @Override
    public void selectInput(boolean isError) {
        // 选中
        tv_input.setSelected(isError);
    }
}
