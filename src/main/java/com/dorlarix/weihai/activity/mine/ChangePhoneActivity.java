/*
 * Lets the user change the account phone in two steps: getPhoneCode asks UserServiceImpl to send
 * an SMS code to the typed number, and changePhone submits that number with the code. Both methods
 * read the fields again on each click, so the number may be edited between the two steps.
 */
package com.dorlarix.weihai.activity.mine;

import android.text.TextUtils;
import android.widget.EditText;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.httpinterface.login.UserServiceImpl;
import com.dorlarix.weihai.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 修改手机号: the new phone and the SMS code sent to it.
 */
@EActivity(R.layout.activity_change_phone)
public class ChangePhoneActivity extends BaseActivity {

    @ViewById
    EditText et_new_phone;
    @ViewById
    EditText et_code;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @AfterViews
    void begin() {
        setTitle("修改手机号");
        setBack();
    }

    @Click(R.id.bt_get_code)
    void getPhoneCode() {
        // Trimmed, so a number made only of spaces counts as empty and no request is sent.
        String phone = et_new_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入新手机号");
            return;
        }
        UserServiceImpl.sendSmsCode(phone, response -> {
            // A null response shows no toast; any non-null one counts as sent.
            if (response != null) {
                ToastUtils.showShortToast("验证码已发送");
            }
        });
    }

    @Click(R.id.tv_change)
    void changePhone() {
        String phone = et_new_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        // Both fields must be non-empty after trimming before UserServiceImpl.changePhone is
        // called.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入新手机号和验证码");
            return;
        }
        UserServiceImpl.changePhone(phone, code, response -> {
            // Only a non-null response closes the screen; otherwise it stays open with the entered
            // values.
            if (response != null) {
                ToastUtils.showShortToast("手机号修改成功");
                finish();
            }
        });
    }
}
