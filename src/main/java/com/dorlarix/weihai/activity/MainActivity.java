package com.dorlarix.weihai.activity;

import android.os.Bundle;

import androidx.core.util.Consumer;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.activity.agent.PortApplyActivity_;
import com.dorlarix.weihai.activity.fee.FeeInterfaceService;
import com.dorlarix.weihai.activity.mine.SettingActivity_;
import com.dorlarix.weihai.activity.visa.NewVisaListActivity_;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.utils.ActivityHelper;
import com.dorlarix.weihai.utils.SQLiteUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页: one entry for each screen that opens without extras.
 */
public class MainActivity extends BaseActivity {
    /**
     * The home screen while it lives; SettingActivity finishes it on logout.
     */
    public static MainActivity mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        setContentView(R.layout.activity_main);
        setTitle("首页");
        findViewById(R.id.tv_port_apply).setOnClickListener(v -> ActivityHelper.showActivity(this, PortApplyActivity_.class));
        findViewById(R.id.tv_pilots).setOnClickListener(v -> ActivityHelper.showActivity(this, NewVisaListActivity_.class));
        findViewById(R.id.tv_setting).setOnClickListener(v -> ActivityHelper.showActivity(this, SettingActivity_.class));
    }

    @Override
    public void initView() {
    }

    /**
     * What the application forms read at their start, fetched once signed in: the station's
     * parameters, the job types (SQLite cache 14 arrival, 15 all) and the parameters (cache 9).
     */
    @Override
    public void initData() {
        FeeInterfaceService service = HttpUrl.getRetrofit(HttpUrl.getBaseBizUrl()).create(FeeInterfaceService.class);
        String token = UserCacheManager.getToken();
        service.getStationParam(token).enqueue(keep(UserCacheManager::setStationParamBean));
        service.getArrivalJobTypeList(token).enqueue(keep(types -> SQLiteUtils.getInstance().addCache(types.getData().getList(), 14, null)));
        service.getJobTypeList(token).enqueue(keep(types -> SQLiteUtils.getInstance().addCache(types.getData().getList(), 15, null)));
        service.getParams(token).enqueue(keep(params -> SQLiteUtils.getInstance().addCache(params, 9, null)));
    }

    /**
     * Hands a successful answer to keeper; a failed one leaves what was kept before.
     */
    private static <T> Callback<T> keep(Consumer<T> keeper) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) {
                    keeper.accept(response.body());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainActivity == this) {
            mainActivity = null;
        }
    }
}
