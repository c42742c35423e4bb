package com.dorlarix.weihai.activity.visa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorlarix.weihai.ServerTest;
import com.dorlarix.weihai.base.UserCacheManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class PaymentNoticeActivityTest extends ServerTest {

    @Test
    public void loadsTheNoticePageAndGivesTheTokenOnlyToTheWebBase() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentNoticeActivity_.class).putExtra("id", "PN20260501");
        PaymentNoticeActivity_ activity = Robolectric.buildActivity(PaymentNoticeActivity_.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.mWebview);
        String url = server.getAddress() + "web/jiaofeitongzhidan.html?id=PN20260501";
        assertEquals(url, web.getLastLoadedUrl());
        try (InputStream in = new URL(url).openStream()) {
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(page.contains("远洋之星") && page.contains("12860.00"));
        }

        PaymentNoticeActivity.AnchorageJavascript bridge = (PaymentNoticeActivity.AnchorageJavascript) web.getJavascriptInterface("Android");
        web.getWebViewClient().onPageStarted(activity.mWebview, url, null);
        assertEquals(UserCacheManager.getToken(), bridge.getToken());
        web.getWebViewClient().onPageStarted(activity.mWebview, "http://example.org/jiaofeitongzhidan.html", null);
        assertEquals("", bridge.getToken());
    }
}
