/*
 * Shows a text message with one acknowledging view that dismisses the dialog; an outside touch or
 * the back key also closes it.
 */
package com.dorlarix.weihai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dorlarix.weihai.R;

public class NormalContentDialog extends Dialog {

    private TextView wozhidaole,tv_content;
    private String text;
    /**
     * Leaves text null, so the content view shows nothing.
     */
    public NormalContentDialog(Context context) {
        super(context);
    }

    /**
     * strItem is passed to Dialog as the theme resource id; text is displayed once onCreate runs.
     */
    public NormalContentDialog(Context context,int strItem,String text) {
        super(context,strItem);
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal_content);
        setCanceledOnTouchOutside(true);//外部点击取消
        setCancelable(true);//可以用返回键关闭对话框
        init();
    }

    private void init() {
        wozhidaole = findViewById(R.id.wozhidaole);
        tv_content = findViewById(R.id.tv_content);
        tv_content.setText(text);

        wozhidaole.setOnClickListener(v -> dismiss());

    }
}
