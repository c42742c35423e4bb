/*
 * Shows the payment notice page for the id passed in the intent, in a WebView held in landscape.
 * Links open inside the same WebView. A JavaScript bridge named "Android" returns the user's login
 * token, but only while the page that last started loading shares the scheme, host and port of the
 * base web address. onPageStarted updates that flag on every navigation. The back key steps back
 * through the web history before it closes the screen.
 */
package com.dorlarix.weihai.activity.visa;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.httpinterface.HttpDialogHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_port)
public class PaymentNoticeActivity extends BaseActivity {

    @ViewById
    TextView tv_title;

    @ViewById(R.id.web_view)
    WebView mWebview;

    WebSettings mWebSettings;
    /**
     * Set in onDestroy so a page that finishes loading afterwards does not hide the dialog again.
     */
    private boolean isType = false;
    /**
     * Written in onPageStarted and read by the bridge method, which WebView calls on a thread
     * other than the UI thread, hence volatile.
     */
    private volatile boolean baseWebPage = false;

    /**
     * Compares scheme and host without case and port exactly; for example, a base with explicit
     * port 8080 and a page with no port give 8080 against -1, so the result is false.
     */
    private static boolean isBaseWebPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri base = Uri.parse(HttpUrl.getBaseWeb());
        Uri page = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 处理返回键：WebView 可以后退时返回上一页，否则交给默认处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @AfterViews
    void AfterViews() {
        setBack();
        // A missing id extra concatenates as the text "null".
        String weiAliUrl = "jiaofeitongzhidan.html?id=" + getIntent().getStringExtra("id");
        tv_title.setText("缴费通知单");
        mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);// 支持js
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);// 支持 viewport 宽度
        // The bridge is registered before loadUrl so the first page can already call it.
        mWebview.addJavascriptInterface(new AnchorageJavascript(), "Android");
        mWebview.loadUrl(HttpUrl.getBaseWeb() + weiAliUrl);
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every followed link stays in this WebView, and onPageStarted re-checks its
                // origin for the token bridge.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageStarted(WebView arg0, String arg1, Bitmap arg2) {
                baseWebPage = isBaseWebPage(arg1);
                super.onPageStarted(arg0, arg1, arg2);
            }

            @Override
            public void onPageFinished(WebView arg0, String arg1) {
                super.onPageFinished(arg0, arg1);
                if (!isType) {
                    HttpDialogHelper.getInstance().hide();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // The orientation is requested only when it differs, and it is applied on every resume.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isType = true;
        HttpDialogHelper.getInstance().hide();
    }

    public class AnchorageJavascript {

        @JavascriptInterface
        public String getToken() {
            // Off the base origin, or with no stored token, the page gets an empty string.
            if (baseWebPage && !TextUtils.isEmpty(UserCacheManager.getToken()))
                return UserCacheManager.getToken();
            else
                return "";
        }

    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

}
