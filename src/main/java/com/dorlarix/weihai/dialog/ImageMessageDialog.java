/*
 * Shows an image, an optional title, a message and up to two buttons, all taken from fields that
 * must be set before show(), because onCreate reads them once. setHasButton(true) is needed for
 * the button row to appear at all; within it, a button shows only when its text was given.
 */
package com.dorlarix.weihai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlarix.weihai.R;

/**
 * A message with a picture, a title line (empty shows none) and yes/no buttons. A button whose
 * text is null is not shown.
 */
public class ImageMessageDialog extends Dialog {
    private final int imageResId;
    private final String title;
    private String message;
    private boolean hasButton;
    private String yesStr;
    private String noStr;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public ImageMessageDialog(Context context, int themeResId, int imageResId, String title, String flag) {
        super(context, themeResId);
        this.imageResId = imageResId;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_message);
        // Touching outside does not close it.
        setCanceledOnTouchOutside(false);
        ((ImageView) findViewById(R.id.img_dialog)).setImageResource(imageResId);
        TextView tv_dialog_title = findViewById(R.id.tv_dialog_title);
        tv_dialog_title.setText(title);
        // Both null and "" hide the title line, through TextUtils.isEmpty.
        tv_dialog_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        Button yes = findViewById(R.id.bt_yes);
        Button no = findViewById(R.id.bt_no);
        // With hasButton false the whole row is gone, whatever the button texts.
        findViewById(R.id.lin_buttons).setVisibility(hasButton ? View.VISIBLE : View.GONE);
        // Only null hides a button; an empty string still shows it, blank.
        yes.setVisibility(yesStr == null ? View.GONE : View.VISIBLE);
        yes.setText(yesStr);
        // Neither button closes the dialog itself; the listeners must dismiss it.
        yes.setOnClickListener(v -> yesOnclickListener.onYesOnclick());
        no.setVisibility(noStr == null ? View.GONE : View.VISIBLE);
        no.setText(noStr);
        no.setOnClickListener(v -> noOnclickListener.onNoClick());
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setHasButton(boolean hasButton) {
        this.hasButton = hasButton;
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
