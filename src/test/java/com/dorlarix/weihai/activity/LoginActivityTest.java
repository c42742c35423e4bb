/*
 * Tests the login screen against the StubServer. login fills phone and password and clicks the
 * login button. A correct pair must start MainActivity and store the token, user id and IM token
 * in UserCacheManager. A wrong password must show the server's error toast and store no token, and
 * an empty phone must be refused by the screen itself.
 */
package com.dorlarix.weihai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.ServerTest;
import com.dorlarix.weihai.base.UserCacheManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ServerTest {

    private LoginActivity_ login(String phone, String password) {
        LoginActivity_ activity = Robolectric.setupActivity(LoginActivity_.class);
        activity.et_phone.setText(phone);
        activity.et_password.setText(password);
        activity.findViewById(R.id.bt_login).performClick();
        return activity;
    }

    @Test
    public void seededUserSignsInAndReachesHome() {
        LoginActivity_ activity = login("13800000000", "123456");
        // nextStarted keeps idling the main looper for up to five seconds, since the login answer
        // arrives asynchronously.
        Intent next = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserCacheManager.getToken().isEmpty());
        assertEquals("u1", UserCacheManager.getUserId());
        assertEquals("im-u1", UserCacheManager.getImToken());
    }

    @Test
    public void wrongPasswordStaysWithToast() {
        LoginActivity_ activity = login("13800000000", "wrong");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
        assertNull(UserCacheManager.getToken());
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        login("", "123456");
        // No waitFor here: the toast must be up straight after the click, before any server answer
        // could be handled.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }
}
