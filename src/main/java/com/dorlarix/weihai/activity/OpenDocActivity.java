package com.dorlarix.weihai.activity;

import android.webkit.WebView;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.base.HttpUrl;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 模板文件: the template document for extra "type", a page under the web base.
 */
@EActivity(R.layout.activity_port)
public class OpenDocActivity extends BaseActivity {
    @ViewById
    WebView web_view;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @AfterViews
    void begin() {
        setTitle("模板文件");
        setBack();
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.loadUrl(HttpUrl.getBaseWeb() + "doc.html?type=" + getIntent().getStringExtra("type"));
    }
}
