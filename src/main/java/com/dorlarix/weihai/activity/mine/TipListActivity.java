/*
 * Lets the user pick a notification sound. Each click handler, bound to the view whose id matches
 * its method name, stores its own key through UserCacheManager.setTip and shows a success toast.
 * Every handler except jingyin then plays the matching raw resource as a preview. afterViews only
 * adds the back action.
 */
package com.dorlarix.weihai.activity.mine;

import android.os.Bundle;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.utils.ToastUtils;
import com.dorlarix.weihai.utils.Tool;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_tip_list)
public class TipListActivity extends BaseActivity {

    @Click
    void jingyin(){
        // Stores its key but plays no sound, unlike the other handlers.
        UserCacheManager.setTip("jingyin");
        ToastUtils.showLongToast("设置成功");
    }

    @Click
    void xiaohaiteng(){
        // The key is saved before the toast and the playback, so the choice is kept even if
        // playTip throws.
        UserCacheManager.setTip("xiaohaiteng");
        ToastUtils.showLongToast("设置成功");
        Tool.playTip(this,R.raw.xiaohaiteng);
    }

    @Click
    void shuipao(){
        UserCacheManager.setTip("shuipao");
        ToastUtils.showLongToast("设置成功");
        Tool.playTip(this,R.raw.shuipao);
    }

    @Click
    void jingdiantishiyin(){
        UserCacheManager.setTip("jingdiantishiyin");
        ToastUtils.showLongToast("设置成功");
        Tool.playTip(this,R.raw.jingdiantishiyin);
    }

    @Click
    void dingdong(){
        UserCacheManager.setTip("dingdong");
        ToastUtils.showLongToast("设置成功");
        Tool.playTip(this,R.raw.dingdong);
    }
    @Click
    void dongdongdong(){
        UserCacheManager.setTip("dongdongdong");
        ToastUtils.showLongToast("设置成功");
        Tool.playTip(this,R.raw.dongdongdong);
    }
    @Click
    void kaiping(){
        UserCacheManager.setTip("kaiping");
        ToastUtils.showLongToast("设置成功");
        Tool.playTip(this,R.raw.kaiping);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Runs after the views are bound; it sets only the back action and no title.
     */
    @AfterViews
    public void afterViews() {
        setBack();
    }
}
