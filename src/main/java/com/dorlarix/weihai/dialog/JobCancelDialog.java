/*
 * Asks a yes/no question on the image-message layout with its image and title hidden. Button texts
 * default to 确定 and 取消 and can be changed before or after show(). Listeners are read at tap time,
 * so they too can be set at any point.
 */
package com.dorlarix.weihai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorlarix.weihai.R;

/**
 * A question with yes/no buttons. The listeners may be set before or after show(); the no button
 * closes the dialog when it has no listener.
 */
public class JobCancelDialog extends Dialog {
    private final String message;
    /**
     * Defaults shown when no setter has been called.
     */
    private String yesStr = "确定";
    private String noStr = "取消";
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public JobCancelDialog(Context context, int themeResId, String message) {
        super(context, themeResId);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_message);
        // The shared layout's image and title are hidden, leaving only the message and buttons.
        findViewById(R.id.img_dialog).setVisibility(View.GONE);
        findViewById(R.id.tv_dialog_title).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        findViewById(R.id.bt_yes).setOnClickListener(v -> {
            // With no yes listener the tap does nothing and the dialog stays open.
            if (yesOnclickListener != null) {
                yesOnclickListener.onYesOnclick();
            }
        });
        findViewById(R.id.bt_no).setOnClickListener(v -> {
            // With no no listener the tap just closes the dialog; with one, closing is left to it.
            if (noOnclickListener != null) {
                noOnclickListener.onNoClick();
            } else {
                dismiss();
            }
        });
        showTexts();
    }

    private void showTexts() {
        Button yes = findViewById(R.id.bt_yes);
        // If the buttons aren't found yet, onCreate's own call applies the texts later.
        if (yes != null) {
            yes.setText(yesStr);
            ((Button) findViewById(R.id.bt_no)).setText(noStr);
        }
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
