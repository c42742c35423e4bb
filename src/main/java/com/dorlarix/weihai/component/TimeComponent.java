/*
 * Shows a time field whose row opens a full date-and-time picker on each tap; the picked time is
 * formatted, shown and written into the bound model. setData rebinds hint and text when the holder
 * gets a model, and selectInput marks or clears the error look through the text view's selected
 * state.
 */
package com.dorlarix.weihai.component;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.utils.TimeUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;

/**
 * A time field: a tap opens the time picker, and the value is "yyyy-MM-dd HH:mm:ss".
 */
public class TimeComponent extends AbstractCustomerComponent {
    private TextView tv_value;

    public TimeComponent(AppCompatActivity context, View itemView) {
        super(context, itemView);
        init();
    }

    @Override
    protected void init() {
        super.init();
        tv_value = mView.findViewById(R.id.tv_value);
        // A new picker is built per tap, so its title comes from whichever model is bound at that
        // moment.
        mView.findViewById(R.id.lin_time).setOnClickListener(v -> new TimePickerDialog.Builder()
                .setCallBack((dialog, millseconds) -> {
                    String time = TimeUtil.format(millseconds, "yyyy-MM-dd HH:mm:ss");
                    tv_value.setText(time);
                    // Text and model are set together, so getValue and the model agree after a
                    // pick; clearing selected removes any error mark.
                    model.setValue(time);
                    tv_value.setSelected(false);
                })
                .setTitleStringId(model.getTitle())
                .setThemeColor(Color.parseColor("#001F5D"))
                .setType(Type.ALL)
                .build()
                .show(context.getSupportFragmentManager(), "time"));
    }

    @Override
    protected void setData(CustomerComponentModel model) {
        super.setData(model);
        tv_value.setHint(model.getHint());
        tv_value.setText(model.getValue());
    }

    @Override
    public String getValue() {
        return tv_value.getText().toString();
    }

    @Override
    public void selectInput(boolean isError) {
        tv_value.setSelected(isError);
    }
}
