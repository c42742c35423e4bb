/*
 * Shows a check box per user in all, pre-checking those whose real name matches one in selected,
 * and hands the yes and no taps to listeners that can read the current choice through selectData.
 * Button texts can be given before or after show(): showTexts applies them at once if the buttons
 * exist, and onCreate applies them once they do.
 */
package com.dorlarix.weihai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.bean.CompanyUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 外派人员: a check box per user, those already chosen checked.
 */
public class FieldDialog extends Dialog {
    private final List<CompanyUserBean.ListBean> all;
    private final List<CompanyUserBean.ListBean> selected;
    /**
     * One box per entry of all, in the same order, which is what lets selectData map box i back to
     * all.get(i).
     */
    private final List<CheckBox> boxes = new ArrayList<>();
    private String yesStr;
    private String noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public FieldDialog(Context context, int themeResId, List<CompanyUserBean.ListBean> all, List<CompanyUserBean.ListBean> selected) {
        super(context, themeResId);
        this.all = all;
        this.selected = selected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_field);
        LinearLayout ll_field_users = findViewById(R.id.ll_field_users);
        for (CompanyUserBean.ListBean user : all) {
            CheckBox box = new CheckBox(getContext());
            box.setText(user.getRealName());
            // Matched by real name, not identity, so a chosen user reached through another object
            // still counts, and every user sharing that name is checked.
            for (CompanyUserBean.ListBean chosen : selected) {
                if (chosen.getRealName().equals(user.getRealName())) {
                    box.setChecked(true);
                }
            }
            boxes.add(box);
            ll_field_users.addView(box);
        }
        // Neither button dismisses; the listeners decide.
        findViewById(R.id.bt_yes).setOnClickListener(v -> yesOnclickListener.onYesOnclick());
        findViewById(R.id.bt_no).setOnClickListener(v -> noOnclickListener.onNoClick());
        showTexts();
    }

    /** The listeners may be set after show(). */
    private void showTexts() {
        Button yes = findViewById(R.id.bt_yes);
        // If the button isn't found yet, the texts wait for onCreate's own call.
        if (yes != null) {
            yes.setText(yesStr);
            ((Button) findViewById(R.id.bt_no)).setText(noStr);
        }
    }

    /**
     * The users checked now.
     */
    public List<CompanyUserBean.ListBean> selectData() {
        List<CompanyUserBean.ListBean> data = new ArrayList<>();
        // Before the dialog is created, boxes is empty, so this returns an empty list.
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).isChecked()) {
                data.add(all.get(i));
            }
        }
        return data;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener listener) {
        yesStr = str;
        yesOnclickListener = listener;
        showTexts();
    }

    public void setNoOnclickListener(String str, onNoOnclickListener listener) {
        noStr = str;
        noOnclickListener = listener;
        showTexts();
    }

    public interface onYesOnclickListener {
        void onYesOnclick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
