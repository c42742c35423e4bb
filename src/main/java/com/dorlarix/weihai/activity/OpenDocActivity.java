package com.dorlarix.weihai.activity;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.activity.im.WebActivity;
import com.dorlarix.weihai.base.HttpUrl;

import org.androidannotations.annotations.EActivity;

/**
 * 模板文件: the template document for extra "type", a page under the web base.
 */
@EActivity(R.layout.activity_port)
public class OpenDocActivity extends WebActivity {

    @Override
    protected String title() {
        return "模板文件";
    }

    @Override
    protected String url() {
        return HttpUrl.getBaseWeb() + "doc.html?type=" + getIntent().getStringExtra("type");
    }
}
