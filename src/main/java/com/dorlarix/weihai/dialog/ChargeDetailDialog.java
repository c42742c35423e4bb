/*
 * Shows the fee rule text picked by type from a string array, with a close button.
 */
package com.dorlarix.weihai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dorlarix.weihai.R;

/**
 * How one fee type is charged: the type's text in R.array.charge_detail_rules.
 */
public class ChargeDetailDialog extends Dialog {
    private final int type;

    public ChargeDetailDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_charge_detail);
        // Types from 1 to length-1 pick their own entry; 0, negatives and too-large types fall
        // back to entry 0, e.g. with five rules type 3 shows rules[3] and type 9 shows rules[0].
        String[] rules = getContext().getResources().getStringArray(R.array.charge_detail_rules);
        ((TextView) findViewById(R.id.tv_charge_rule)).setText(type > 0 && type < rules.length ? rules[type] : rules[0]);
        findViewById(R.id.bt_charge_close).setOnClickListener(v -> dismiss());
    }
}
