/*
 * Sets a new password on the account. getPhoneCode requests an SMS code and, once a non-null
 * response arrives, swaps the get-code row for a countdown row driven by the CountDownTimer held
 * in timer; onFinish swaps them back. changePassword checks the code and both password fields
 * before calling UserServiceImpl.setPassword. The two eye rows toggle their password field between
 * hidden and plain text, and onDestroy cancels the last timer.
 */
package com.dorlarix.weihai.activity.mine;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.httpinterface.login.UserServiceImpl;
import com.dorlarix.weihai.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 设置密码: an SMS code sent to the signed-in user's phone, and the new password typed twice.
 */
@EActivity(R.layout.activity_set_pwd)
public class SetPasswordActivity extends BaseActivity {
    /** Seconds before another code may be asked for. */
    static final int CODE_SECONDS = 60;

    @ViewById
    EditText tv_verify;
    @ViewById
    EditText tv_new_password;
    @ViewById
    EditText tv_password_confirm;
    @ViewById
    TextView tv_left_second;
    @ViewById
    Button bt_get_code;
    @ViewById
    LinearLayout lin_get_code;
    @ViewById
    LinearLayout lin_password_show_one;
    @ViewById
    LinearLayout lin_password_show_two;
    @ViewById
    ImageView img_show_password_one;
    @ViewById
    ImageView img_show_password_two;
    @ViewById
    LinearLayout lin_left_second;

    private CountDownTimer timer;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @AfterViews
    void begin() {
        setTitle("设置密码");
        setBack();
    }

    @Click(R.id.bt_get_code)
    void getPhoneCode() {
        // Passes null as the phone, where ChangePhoneActivity passes the typed number.
        UserServiceImpl.sendSmsCode(null, response -> {
            if (response == null) {
                return;
            }
            ToastUtils.showShortToast("验证码已发送");
            lin_get_code.setVisibility(View.GONE);
            lin_left_second.setVisibility(View.VISIBLE);
            // 60 × 1000L = 60000 ms in total, with one tick per 1000 ms; the long literal keeps
            // the product in long arithmetic.
            timer = new CountDownTimer(CODE_SECONDS * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Adding 999 rounds the remaining time up to whole seconds: 59400 ms gives
                    // 60399 / 1000 = 60, and 1 ms gives 1, so the label never reads 0秒 while
                    // ticking.
                    tv_left_second.setText((millisUntilFinished + 999) / 1000 + "秒");
                }

                @Override
                public void onFinish() {
                    // After the countdown ends, the get-code row returns so another code can be
                    // requested.
                    lin_left_second.setVisibility(View.GONE);
                    lin_get_code.setVisibility(View.VISIBLE);
                }
            }.start();
        });
    }

    @Click(R.id.tv_change)
    void changePassword() {
        String code = tv_verify.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces are part of it and of the
        // comparison below.
        String password = tv_new_password.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(tv_password_confirm.getText())) {
            ToastUtils.showShortToast("请输入密码");
            return;
        }
        // Exact, case-sensitive comparison: "abc " and "abc" differ.
        if (!password.equals(tv_password_confirm.getText().toString())) {
            ToastUtils.showShortToast("两次输入的密码不一致");
            return;
        }
        UserServiceImpl.setPassword(code, password, response -> {
            // The screen closes only on a non-null response.
            if (response != null) {
                ToastUtils.showShortToast("密码设置成功");
                finish();
            }
        });
    }

    @Click(R.id.lin_password_show_one)
    void showOrHidePasswordOne() {
        showOrHide(tv_new_password, img_show_password_one);
    }

    @Click(R.id.lin_password_show_two)
    void showOrHidePasswordTwo() {
        showOrHide(tv_password_confirm, img_show_password_two);
    }

    private void showOrHide(EditText password, ImageView eye) {
        // Any transformation other than PasswordTransformationMethod, including none, counts as
        // shown, so the next click hides the text.
        boolean hidden = password.getTransformationMethod() instanceof PasswordTransformationMethod;
        password.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        eye.setImageResource(hidden ? R.mipmap.icon_eye_open : R.mipmap.icon_eye_close);
        // Moves the cursor to the end of the text after the switch.
        password.setSelection(password.getText().length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish no longer touch this screen's views after it
        // is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
