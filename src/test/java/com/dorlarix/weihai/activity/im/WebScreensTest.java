/*
 * Checks the two web screens. The template document screen builds its page URL from the server
 * address and its "type" extra. The generic web screen loads the URL it is given and sets its
 * title from the other extras.
 */
package com.dorlarix.weihai.activity.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dorlarix.weihai.R;

import com.dorlarix.weihai.ServerTest;
import com.dorlarix.weihai.activity.OpenDocActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebScreensTest extends ServerTest {

    @Test
    public void templateDocumentLoadsFromTheWebBase() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenDocActivity_.class).putExtra("type", "1");
        OpenDocActivity_ activity = Robolectric.buildActivity(OpenDocActivity_.class, intent).setup().get();
        // The expected URL is the server address followed by "web/doc.html?type=1", so the address
        // has to end with a slash.
        assertEquals(server.getAddress() + "web/doc.html?type=1", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void webScreenLoadsTheGivenUrl() {
        String url = server.getAddress() + "files/cert.pdf";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity_.class)
                .putExtra("url", url).putExtra("ActivityName", "PortApplyActivity").putExtra("type", "2");
        WebActivity_ activity = Robolectric.buildActivity(WebActivity_.class, intent).setup().get();
        assertEquals(url, shadowOf(activity.web_view).getLastLoadedUrl());
        // With these extras the screen is titled 文件预览.
        assertEquals("文件预览", activity.getTitle().toString());
    }
}
