/*
 * login checks both fields locally, then passes them to UserServiceImpl.login and, in its
 * callback, stores the session values and opens MainActivity.
 */
package com.dorlarix.weihai.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.httpinterface.login.UserServiceImpl;
import com.dorlarix.weihai.utils.ActivityHelper;
import com.dorlarix.weihai.utils.ToastUtils;
import com.google.gson.JsonObject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 登录: phone and password. A signed-in user's token, userId and imToken are kept in
 * UserCacheManager and the home screen opens.
 */
@EActivity(R.layout.activity_login)
public class LoginActivity extends BaseActivity {

    @ViewById
    EditText et_phone;
    @ViewById
    EditText et_password;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @AfterViews
    void begin() {
        setTitle("登录");
    }

    @Click(R.id.bt_login)
    void login() {
        // Only the phone is trimmed; the password is sent exactly as typed, spaces included.
        String phone = et_phone.getText().toString().trim();
        String password = et_password.getText().toString();
        // Each empty field stops with its own toast before any request is made; the phone is
        // checked first.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast("请输入密码");
            return;
        }
        UserServiceImpl.login(phone, password, response -> {
            // A null response or null result ends silently, with no message and nothing stored.
            if (response == null || response.getResult() == null) {
                return;
            }
            JsonObject result = response.getResult();
            // Stored before MainActivity opens because its initData reads the token for every
            // startup request.
            UserCacheManager.setToken(result.get("token").getAsString());
            UserCacheManager.setUserId(result.get("userId").getAsString());
            UserCacheManager.setImToken(result.get("imToken").getAsString());
            ActivityHelper.openActivity(this, MainActivity.class);
        });
    }
}
