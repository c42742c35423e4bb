/*
 * Builds a radio group from the model's comma-separated list each time setData binds a model. It
 * checks the button whose value equals the model's value and writes a newly checked button's value
 * back to the model. The constructor calls init to find the group before any setData can use it.
 */
package com.dorlarix.weihai.component;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlarix.weihai.R;

/**
 * A choice of one: a radio button per "label:value" of the model's list (an entry without a
 * colon is its own value); the checked one's value goes into the model.
 */
public class RadioComponent extends AbstractCustomerComponent {
    private RadioGroup rg_options;

    public RadioComponent(AppCompatActivity context, View itemView) {
        super(context, itemView);
        init();
    }

    @Override
    protected void init() {
        super.init();
        rg_options = mView.findViewById(R.id.rg_options);
    }

    @Override
    protected void setData(CustomerComponentModel model) {
        super.setData(model);
        // Detached first so that removing the old buttons and pre-checking a new one does not run
        // the previous listener, whose lambda writes into the model it was bound with.
        rg_options.setOnCheckedChangeListener(null);
        rg_options.removeAllViews();
        // For list "A:1,B" this makes button A tagged "1" and button B tagged "B".
        for (String option : model.getList().split(",")) {
            String[] split = option.split(":");
            RadioButton button = new RadioButton(context);
            button.setText(split[0]);
            button.setTag(split.length > 1 ? split[1] : split[0]);
            rg_options.addView(button);
            // A null model value matches no tag, so no button starts checked.
            if (button.getTag().equals(model.getValue())) {
                button.setChecked(true);
            }
        }
        rg_options.setOnCheckedChangeListener((group, checkedId) -> {
            // Stores the tag, the value part, not the label; clearing the selected state drops the
            // error mark set by selectInput.
            model.setValue((String) group.findViewById(checkedId).getTag());
            rg_options.setSelected(false);
        });
    }

    @Override
    public String getValue() {
        // With nothing checked the id is -1, no child matches and "" comes back; otherwise this is
        // the checked button's label text.
        View checked = rg_options.findViewById(rg_options.getCheckedRadioButtonId());
        return checked == null ? "" : ((RadioButton) checked).getText().toString();
    }

    @Override
    public void selectInput(boolean isError) {
        rg_options.setSelected(isError);
    }
}
