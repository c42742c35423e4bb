/*
 * Runs the settings screen: it shows and toggles the push-notification choice, opens the password,
 * phone and tip-sound screens, clears local caches after confirmation, and logs out. A stored push
 * flag of "0" means the check is on; begin reads the flag into is_check and the icon, and
 * ignoreNotify flips the flag, the icon and is_check together. Alias changes go through setAlias,
 * which posts a message to mHandler. The handler calls JPush, and mAliasCallback posts the same
 * alias again a minute later when the result code is 6002.
 */
package com.dorlarix.weihai.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.activity.LoginActivity_;
import com.dorlarix.weihai.activity.MainActivity;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.dialog.ImageMessageDialog;
import com.dorlarix.weihai.utils.ActivityHelper;
import com.dorlarix.weihai.utils.BuriedpointUtils;
import com.dorlarix.weihai.utils.SQLiteUtils;
import com.dorlarix.weihai.utils.SpUtils;
import com.dorlarix.weihai.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 设置界面
 **/
@EActivity(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {

    /**
     * Holds whether notifications are shown as on; it must stay in step with the stored push flag
     * and the img_check icon.
     */
    private boolean is_check;
    Conversation.ConversationType[] conversationTypes = {
            Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE};
    /**
     * Set by ignoreNotify to value 0 when notifications are turned off and to value 1 when they
     * are turned on.
     */
    Conversation.ConversationNotificationStatus conversationNotificationStatus;
    /**
     * Message code for alias requests, shared by setAlias and the delayed retry in mAliasCallback.
     */
    private static final int MSG_SET_ALIAS = 1001;

    @ViewById
    ImageView img_check;

    //设置别名的接口
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Only code 6002 acts; code 0 and every other code end the attempt with no further
            // message.
            switch (code) {
                case 0:

                    break;
                case 6002:// 设置超时 建议重试
                    // The retry carries the same alias as obj and waits 1000 * 60 = 60000 ms; each
                    // later 6002 schedules one more retry, so retries go on for as long as that
                    // code comes back.
                    Message message = mHandler.obtainMessage(MSG_SET_ALIAS, alias);
                    mHandler.sendMessageDelayed(message, 1000 * 60);
                    break;
            }
        }
    };
    /**
     * Built with no Looper argument, so it handles messages on the looper of the thread that
     * constructs the activity.
     */
    private final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // msg.obj is cast to String, so anything posted with this code must carry a
                // String; tags are passed as null.
                case MSG_SET_ALIAS:
                    // 调用 JPush 接口来设置别名
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
            }
        }
    };
    @Override
    public void initView() {
    }

    @Override
    public void initData() {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are not bound yet at this point, so img_check must not be used here; begin does
        // that work.
        super.onCreate(savedInstanceState);

    }

    @AfterViews
    void begin(){
        // Runs once views are bound, so img_check is usable here when the layout has that id.
        setTitle("设置");
        setBack();
        // Any flag other than "0", including null, counts as off, and each such entry records the
        // "setting_closeNotification" point.
        if ("0".equals(UserCacheManager.getPushFlag())){
            is_check = true;
            img_check.setImageResource(R.mipmap.icon_check_true);
        }else {
            is_check = false;
            img_check.setImageResource(R.mipmap.icon_check_false);
            new BuriedpointUtils().getBuriedpoint(this,"setting_closeNotification");
        }
    }

    /**
     * 修改密码
     */
    @Click(R.id.lin_change_password)
    void changePassword() {
        // setPassword below opens the same screen without this map.
        Map<String, String> map = new HashMap<>();
        // Opens the set-password screen, which does this job, with type "0" as its extra.
        map.put("type", "0");
        ActivityHelper.showActivity(this, SetPasswordActivity_.class, map);
    }

    /**
     * 设置密码
     */
    @Click(R.id.lin_set_password)
    void setPassword() {
        // Same target as changePassword, but with no type entry.
        ActivityHelper.showActivity(this, SetPasswordActivity_.class);
    }

    /**
     * 修改手机号
     */
    @Click(R.id.lin_change_phone)
    void changePhone(){
        ActivityHelper.showActivity(this, ChangePhoneActivity_.class);
    }

    /**
     * 修改提示音
     */
    @Click(R.id.lin_tip)
    void changeTip(){
        ActivityHelper.showActivity(this, TipListActivity_.class);
    }
    @Click(R.id.ll_clean_cache)
    void cleanCache(){
        ImageMessageDialog dialog = new ImageMessageDialog(this, R.style.MyDialog, R.drawable.agent_apply_confirm, "", "");
        dialog.setMessage("是否确认要清除所有缓存数据？");
        dialog.setHasButton(true);
        // On confirmation the dialog closes first, then each listed cache id is deleted in the
        // order shown, then SpUtils.clear runs, and only after that is the success toast shown.
        dialog.setYesOnclickListener("确定", () -> {
            dialog.dismiss();
            SQLiteUtils.getInstance().deleteAllCache(6);
            SQLiteUtils.getInstance().deleteAllCache(16);
            SQLiteUtils.getInstance().deleteAllCache(60);
            SQLiteUtils.getInstance().deleteAllCache(13);
            SQLiteUtils.getInstance().deleteAllCache(12);
            SQLiteUtils.getInstance().deleteAllCache(8);
            SQLiteUtils.getInstance().deleteAllCache(70);
            SQLiteUtils.getInstance().deleteAllCache(71);
            SQLiteUtils.getInstance().deleteAllCache(1);
            SQLiteUtils.getInstance().deleteAllCache(10);
            SQLiteUtils.getInstance().deleteAllCache(11);
            SQLiteUtils.getInstance().deleteAllCache(17);
            SQLiteUtils.getInstance().deleteAllCache(9);
            SQLiteUtils.getInstance().deleteAllCache(14);
            SQLiteUtils.getInstance().deleteAllCache(15);
            SQLiteUtils.getInstance().deleteAllCache(80);
            SQLiteUtils.getInstance().deleteAllCache(5);
            SQLiteUtils.getInstance().deleteAllCache(3);
            SQLiteUtils.getInstance().deleteAllCache(4);
            SQLiteUtils.getInstance().deleteAllCache(2);
            SpUtils.clear(this);
            ToastUtils.showShortToast("清除缓存成功");
        });
        // Cancelling only closes the dialog; nothing is deleted.
        dialog.setNoOnclickListener("取消", () -> dialog.dismiss());
        dialog.show();
    }
    /**
     * 设置通知
     */
    @Click(R.id.lin_ignore)
    void ignoreNotify(){
        // Branches on the old value. Example: is_check true shows the off icon, stores flag "1",
        // sets status value 0 and sends an empty alias, and is_check then becomes false. The other
        // branch stores "0", sets value 1 and sends the user id.
        if (is_check){
            img_check.setImageResource(R.mipmap.icon_check_false);
            UserCacheManager.setPushFlag("1");
            conversationNotificationStatus = Conversation.ConversationNotificationStatus.setValue(0);
            setAlias("");
        }else {
            img_check.setImageResource(R.mipmap.icon_check_true);
            UserCacheManager.setPushFlag("0");
            conversationNotificationStatus = Conversation.ConversationNotificationStatus.setValue(1);
            setAlias(UserCacheManager.getUserId());
        }
        // The flip comes last so that both branches test the value held before the click.
        is_check = !is_check;
    }

    @Click(R.id.tv_logout)
    void logout(){
        // The alias change is only queued on mHandler and runs after this method returns; the
        // RongIM logout and the clearing of token, user id and IM token happen at once.
        setAlias("");
        RongIM.getInstance().logout();
        UserCacheManager.setToken("");
        UserCacheManager.setUserId("");
        UserCacheManager.setImToken("");
        // The static MainActivity reference is finished only when set; if it is null, this step is
        // skipped.
        if (MainActivity.mainActivity != null){
            MainActivity.mainActivity.finish();
        }
        ActivityHelper.openActivity(this, LoginActivity_.class);
    }

    private void setAlias(String alias) {
        // Direct calls and the 6002 retry both go through mHandler, so every alias update takes
        // the same path to JPush.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }
}
