/*
 * A single test for the payment-notice screen. The screen must load the server's page
 * "web/jiaofeitongzhidan.html?id=" plus the given id. Its "Android" JavaScript bridge must hand
 * the sign-in token only to pages under the server's address. onPageStarted is called by hand with
 * two URLs so the bridge's answer can be checked for each.
 */
package com.dorlarix.weihai.activity.visa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorlarix.weihai.ServerTest;
import com.dorlarix.weihai.base.UserCacheManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class PaymentNoticeActivityTest extends ServerTest {

    @Test
    public void loadsTheNoticePageAndGivesTheTokenOnlyToTheWebBase() {
        signIn();
        // The id extra becomes the query id of the loaded URL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentNoticeActivity_.class).putExtra("id", "PN20260501");
        PaymentNoticeActivity_ activity = Robolectric.buildActivity(PaymentNoticeActivity_.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.mWebview);
        String url = server.getAddress() + "web/jiaofeitongzhidan.html?id=PN20260501";
        assertEquals(url, web.getLastLoadedUrl());

        PaymentNoticeActivity.AnchorageJavascript bridge = (PaymentNoticeActivity.AnchorageJavascript) web.getJavascriptInterface("Android");
        web.getWebViewClient().onPageStarted(activity.mWebview, url, null);
        assertEquals(UserCacheManager.getToken(), bridge.getToken());
        // A page outside the server's address gets an empty string, not null.
        web.getWebViewClient().onPageStarted(activity.mWebview, "http://example.org/jiaofeitongzhidan.html", null);
        assertEquals("", bridge.getToken());
    }
}
