/*
 * Robolectric tests for the settings screens of a signed-in user, each reached from the home
 * screen the way a user reaches them. Password and phone changes are checked by signing in again
 * through `UserServiceImpl.login`. The test server issues the SMS codes and the tests read them
 * back from it. Other tests cover the ringtone choice, clearing the cache after a confirm, the
 * notification toggle, and logout.
 */
package com.dorlarix.weihai.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.ServerTest;
import com.dorlarix.weihai.activity.LoginActivity_;
import com.dorlarix.weihai.activity.MainActivity;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.httpinterface.login.UserServiceImpl;
import com.dorlarix.weihai.utils.SQLiteUtils;
import com.dorlarix.weihai.utils.SpUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SettingActivityTest extends ServerTest {
    /**
     * Phone of the signed-in account. The tests expect its password "123456" to be refused after a
     * change.
     */
    private static final String PHONE = "13800000000";

    @Before
    public void signInFirst() {
        signIn();
    }

    /**
     * Goes through the home screen's settings entry and checks the started intent before building
     * the settings screen from that same intent.
     */
    private SettingActivity_ openFromHome() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.tv_setting).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity_.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity_.class, intent).setup().get();
    }

    /**
     * `entry` is the settings row to click, either setting or changing the password. Both rows
     * must open SetPasswordActivity_.
     */
    private SetPasswordActivity_ openSetPassword(int entry) {
        SettingActivity_ settings = openFromHome();
        settings.findViewById(entry).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(SetPasswordActivity_.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SetPasswordActivity_.class, intent).setup().get();
    }

    /**
     * Signs in and waits for the answer. A one-element array lets the callback store the token,
     * and a null response is turned into "refused" so the wait also ends on failure.
     */
    private String signInWith(String phone, String password) {
        String[] token = new String[1];
        UserServiceImpl.login(phone, password, response -> token[0] = response == null ? "refused" : response.getResult().get("token").getAsString());
        waitFor(() -> token[0] != null);
        return token[0];
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void newPasswordWithSmsCodeIsTakenBySignIn() {
        SetPasswordActivity_ activity = openSetPassword(R.id.lin_set_password);
        // Asking for a code makes the server record an SMS code for PHONE and shows the countdown
        // row.
        activity.findViewById(R.id.bt_get_code).performClick();
        waitFor(() -> server.getSmsCode(PHONE) != null && activity.lin_left_second.isShown());
        assertTrue(activity.lin_left_second.isShown());
        type(activity, R.id.tv_verify, server.getSmsCode(PHONE));
        type(activity, R.id.tv_new_password, "abc999");
        type(activity, R.id.tv_password_confirm, "abc999");
        activity.findViewById(R.id.tv_change).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // After the change the old password is refused and the new one is accepted.
        assertEquals("refused", signInWith(PHONE, "123456"));
        assertNotNull(signInWith(PHONE, "abc999"));
    }

    @Test
    public void wrongCodeAndUnequalPasswordsAreRefused() {
        SetPasswordActivity_ activity = openSetPassword(R.id.lin_change_password);
        type(activity, R.id.tv_verify, "000000");
        type(activity, R.id.tv_new_password, "abc999");
        type(activity, R.id.tv_password_confirm, "abc998");
        // Unequal passwords are refused on the screen itself, so the toast is there with no wait.
        activity.findViewById(R.id.tv_change).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.tv_password_confirm, "abc999");
        // With equal passwords the wrong code "000000" reaches the server and is refused, so the
        // password stays unchanged.
        activity.findViewById(R.id.tv_change).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("refused", signInWith(PHONE, "abc999"));
    }

    @Test
    public void eyeRowShowsAndHidesThePassword() {
        SetPasswordActivity_ activity = openSetPassword(R.id.lin_set_password);
        // The first click on the eye row shows the new password as plain text; the second click
        // masks it again.
        activity.findViewById(R.id.lin_password_show_one).performClick();
        assertFalse(activity.tv_new_password.getTransformationMethod() instanceof PasswordTransformationMethod);
        activity.findViewById(R.id.lin_password_show_one).performClick();
        assertTrue(activity.tv_new_password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void changedPhoneIsTakenBySignIn() {
        SettingActivity_ settings = openFromHome();
        settings.findViewById(R.id.lin_change_phone).performClick();
        ChangePhoneActivity_ activity = Robolectric.buildActivity(ChangePhoneActivity_.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        type(activity, R.id.et_new_phone, "13900000001");
        activity.findViewById(R.id.bt_get_code).performClick();
        waitFor(() -> server.getSmsCode("13900000001") != null);
        type(activity, R.id.et_code, server.getSmsCode("13900000001"));
        activity.findViewById(R.id.tv_change).performClick();
        waitFor(activity::isFinishing);
        // After the change the old phone number no longer signs in with the same password, and the
        // new number does.
        assertEquals("refused", signInWith(PHONE, "123456"));
        assertNotNull(signInWith("13900000001", "123456"));
    }

    @Test
    public void toneIsStored() {
        SettingActivity_ settings = openFromHome();
        settings.findViewById(R.id.lin_tip).performClick();
        TipListActivity_ tips = Robolectric.buildActivity(TipListActivity_.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // Choosing a tone shows a success toast and stores its key under "tip" in the "user_cache"
        // preferences.
        tips.findViewById(R.id.shuipao).performClick();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("shuipao", RuntimeEnvironment.getApplication()
                .getSharedPreferences("user_cache", Context.MODE_PRIVATE).getString("tip", null));
    }

    @Test
    public void cleanCacheAsksThenEmptiesCacheAndPreferences() {
        // Seeds a cache row (type 6, user u1) and a "seal" entry in the "sp_data" preferences, so
        // clearing has something to remove.
        SQLiteUtils.getInstance().addCache(java.util.Arrays.asList("a", "b"), 6, "u1");
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_data", Context.MODE_PRIVATE).edit().putString("seal", "x").commit();
        SettingActivity_ settings = openFromHome();
        settings.findViewById(R.id.ll_clean_cache).performClick();
        // The first click only asks: the cache is still there until the dialog's yes button is
        // pressed.
        assertNotNull(SQLiteUtils.getInstance().getCache(6, "u1", new TypeToken<List<String>>() {}.getType()));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        assertNull(SQLiteUtils.getInstance().getCache(6, "u1", new TypeToken<List<String>>() {}.getType()));
        assertEquals("", SpUtils.get(settings, "seal", ""));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationToggleFlipsPushFlagAndIcon() {
        // Flag "0" is shown with the checked icon. Each click flips the flag and the icon
        // together.
        UserCacheManager.setPushFlag("0");
        SettingActivity_ settings = openFromHome();
        settings.findViewById(R.id.lin_ignore).performClick();
        assertEquals("1", UserCacheManager.getPushFlag());
        assertEquals(R.mipmap.icon_check_false, shadowOf(settings.img_check.getDrawable()).getCreatedFromResId());
        settings.findViewById(R.id.lin_ignore).performClick();
        assertEquals("0", UserCacheManager.getPushFlag());
        assertEquals(R.mipmap.icon_check_true, shadowOf(settings.img_check.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void logoutClearsTokenFinishesHomeAndOpensLogin() {
        SettingActivity_ settings = openFromHome();
        // Keeps the home screen through its static reference, so the test can check that logout
        // finishes it.
        MainActivity home = MainActivity.mainActivity;
        settings.findViewById(R.id.tv_logout).performClick();
        assertEquals("", UserCacheManager.getToken());
        assertEquals("", UserCacheManager.getUserId());
        assertTrue(home.isFinishing());
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), login.getComponent().getClassName());
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK, so the back button cannot
        // return to the signed-in screens.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
