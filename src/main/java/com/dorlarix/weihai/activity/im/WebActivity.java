/*
 * Opens the "url" extra in a WebView with JavaScript on. The title depends on the "type" extra.
 * Subclasses can override title and url to change what begin shows.
 */
package com.dorlarix.weihai.activity.im;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.base.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Shows extra "url", a page or a PDF ("type" "2"), in a WebView; "ActivityName" names the caller.
 */
@EActivity(R.layout.activity_port)
public class WebActivity extends BaseActivity {
    @ViewById
    protected WebView web_view;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    protected String title() {
        // Only "2" gives 文件预览; any other value, or none, gives 详情.
        return "2".equals(getIntent().getStringExtra("type")) ? "文件预览" : "详情";
    }

    protected String url() {
        return getIntent().getStringExtra("url");
    }

    @AfterViews
    protected void begin() {
        setTitle(title());
        setBack();
        web_view.getSettings().setJavaScriptEnabled(true);
        // A plain client keeps page navigation inside this view rather than passing links to
        // another app.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(url());
    }
}
