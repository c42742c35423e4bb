package com.dorlarix.weihai.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlarix.weihai.R;
import com.google.gson.Gson;

/**
 * Base of every screen. onCreate sets no layout: the generated `_` class sets it and binds the
 * views after initView() has read the intent.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();

    /**
     * Shows the title bar's back arrow, which closes the screen.
     */
    public void setBack() {
        View back = findViewById(R.id.img_back);
        if (back != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(v -> finish());
        }
    }

    public void setTitle(String title) {
        super.setTitle(title);
        TextView tv_title = findViewById(R.id.tv_title);
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }
}
