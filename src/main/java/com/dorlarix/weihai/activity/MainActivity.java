package com.dorlarix.weihai.activity;

import android.os.Bundle;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.activity.mine.SettingActivity_;
import com.dorlarix.weihai.activity.visa.NewVisaListActivity_;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.utils.ActivityHelper;

/**
 * 首页: one entry for each screen that opens without extras.
 */
public class MainActivity extends BaseActivity {
    /**
     * The home screen while it lives; SettingActivity finishes it on logout.
     */
    public static MainActivity mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        setContentView(R.layout.activity_main);
        setTitle("首页");
        findViewById(R.id.tv_pilots).setOnClickListener(v -> ActivityHelper.showActivity(this, NewVisaListActivity_.class));
        findViewById(R.id.tv_setting).setOnClickListener(v -> ActivityHelper.showActivity(this, SettingActivity_.class));
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainActivity == this) {
            mainActivity = null;
        }
    }
}
