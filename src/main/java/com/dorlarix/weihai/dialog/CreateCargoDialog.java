/*
 * Asks for a cargo type name with yes and no buttons whose texts and listeners must be set before
 * show(), since onCreate copies them onto the buttons only once. Neither button closes the dialog
 * itself; the listeners decide, and the yes listener reads the entered name through getName.
 */
package com.dorlarix.weihai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.dorlarix.weihai.R;

/**
 * 新增载货类型: asks for the name of a new cargo type.
 */
public class CreateCargoDialog extends Dialog {
    private EditText et_cargo_name;
    private String yesStr;
    private String noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public CreateCargoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_cargo);
        et_cargo_name = findViewById(R.id.et_cargo_name);
        Button yes = findViewById(R.id.bt_yes);
        Button no = findViewById(R.id.bt_no);
        // Texts set after this point never reach the buttons.
        yes.setText(yesStr);
        no.setText(noStr);
        yes.setOnClickListener(v -> yesOnclickListener.onYesOnclick());
        no.setOnClickListener(v -> noOnclickListener.onNoClick());
    }

    public String getName() {
        // Trimmed, so an all-space entry gives an empty string; it needs onCreate to have run, as
        // the field is found there.
        return et_cargo_name.getText().toString().trim();
    }

    public void setYesOnclickListener(String str, onYesOnclickListener listener) {
        yesStr = str;
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener listener) {
        noStr = str;
        noOnclickListener = listener;
    }

    public interface onYesOnclickListener {
        void onYesOnclick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
