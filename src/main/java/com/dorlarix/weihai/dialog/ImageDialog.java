/*
 * Shows a dialog with a message, an image and a button that closes it. onCreate inflates the
 * layout and then finds the views, fills them and wires the button, in that order, since filling
 * and wiring need the views found first. An image string starting with "http" is loaded with
 * Glide; any other string is parsed as a drawable resource id.
 */
package com.dorlarix.weihai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorlarix.weihai.R;

public class ImageDialog extends Dialog {
    private String message;
    private String image;
    private Button yes;
    private TextView tv_message;
    private ImageView iv_image;

    public ImageDialog(@NonNull Context context, @StyleRes int themeResId, String message, String image) {
        super(context, themeResId);
        // A back press or a tap outside the dialog also closes it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.message = message;
        this.image = image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        yes = findViewById(R.id.yes);
        tv_message = findViewById(R.id.tv_message);
        iv_image = findViewById(R.id.iv_image);
    }

    private void initData() {
        tv_message.setText(message);
        try{
            // A null image throws here and lands in the catch, which shows the fee_rate drawable.
            if(image.startsWith("http")){
                // With no disk cache the image is fetched again on each show; fee_rate is shown
                // while it loads.
                Glide.with(getContext()).load(image)
                        .dontAnimate()
                        .placeholder(R.drawable.fee_rate)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(iv_image);
            }else{
                // 非网络地址时按资源id处理
                iv_image.setImageResource(Integer.parseInt(image));
            }
        }catch(Exception e){
            // A non-numeric string or an unknown resource id also ends here.
            e.printStackTrace();
            iv_image.setImageResource(R.drawable.fee_rate);
        }

    }

    private void initEvent() {
        yes.setOnClickListener(view -> {
            dismiss();
        });
    }
}
