/*
 * Shows the tugs a prediction brings itself in a RecyclerView and opens a screen for adding
 * another. initView reads the prediction id and the JSON prediction from the Intent. begin runs
 * once views are bound: it sets the title, the add button and the SelfShipAdapter, then calls
 * getData. getData fetches the tug list for predictionId with the user's token and refills
 * selfTugShips in place; the adapter holds that same list, so notifyDataSetChanged is enough to
 * redraw it. onResume calls getData again, so the list is reloaded each time the screen returns to
 * the front.
 */
package com.dorlarix.weihai.activity.im;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlarix.weihai.R;
import com.dorlarix.weihai.activity.fee.FeeInterfaceService;
import com.dorlarix.weihai.adapter.SelfShipAdapter;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.bean.JobTypeListBean;
import com.dorlarix.weihai.bean.ListJobBean;
import com.dorlarix.weihai.eventbus.FreshEvent;
import com.dorlarix.weihai.httpinterface.Response;
import com.dorlarix.weihai.httpinterface.agent.ShipInfoRequest;
import com.dorlarix.weihai.utils.ActivityHelper;
import com.dorlarix.weihai.utils.SQLiteUtils;
import com.dorlarix.weihai.utils.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;

@EActivity(R.layout.activity_prediction_self_tugs)
public class PredictionSelfTugsActivity extends BaseActivity {
    /**
     * Parsed from the "prediction" extra. It stays null when that extra is absent or cannot be
     * parsed, and then the add button does nothing.
     */
    private ListJobBean.ResultBean predictionData = null;
    private int                    jobSize        = -1;
    List<JobTypeListBean.DataBean.ListBean> jobTypeList = new ArrayList<>();

    private String predictionId;
    private String jobId;


    @ViewById
    RecyclerView recycler;
    private LinearLayout rightLine;
    private TextView rightText;

    private SelfShipAdapter selfShipAdapter;

    /**
     * The adapter is given this same list instance, so getData must clear and refill it rather
     * than assign a new list.
     */
    private List<ShipInfoRequest> selfTugShips = new ArrayList<>();

    private Gson gson = new Gson();
    private DateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * If the "prediction" extra is missing or is not valid JSON, the parse error is swallowed and
     * predictionData stays null. The tug request uses the separate "predictionId" extra, as does
     * the adapter then, while the add button uses predictionData's id.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        predictionId = intent.getStringExtra("predictionId");
        jobId = intent.getStringExtra("jobId");
        try {
            predictionData = gson.fromJson(intent.getStringExtra("prediction"), ListJobBean.ResultBean.class);
        } catch (Exception ignore){}
    }

    @AfterViews
    void begin() {

        rightLine = findViewById(R.id.ll_right);
        rightText = findViewById(R.id.tv_right);


        setTitle("自带拖船列表");
        rightText.setText("新增拖船");

        // The cache is read twice, once to test for null and once to copy. If nothing is cached
        // under this key, jobTypeList stays empty.
        if (SQLiteUtils.getInstance().getCache(15, null, new TypeToken<List<JobTypeListBean.DataBean.ListBean>>() {}.getType()) != null) {
            jobTypeList.addAll((List<JobTypeListBean.DataBean.ListBean>) SQLiteUtils.getInstance().getCache(15, null, new TypeToken<List<JobTypeListBean.DataBean.ListBean>>() {}.getType()));
        }

        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Uses the id inside the parsed prediction, and falls back to the "predictionId" extra
        // when parsing failed.
        selfShipAdapter = new SelfShipAdapter(this, predictionData != null ? predictionData.getPredictionId() : predictionId, selfTugShips);
        recycler.setAdapter(selfShipAdapter);


        rightLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> stringMap = new HashMap<>();
                // With no parsed prediction the tap does nothing. Otherwise the detail screen gets
                // the prediction id as its "predictionId" extra.
                if (predictionData != null) {
                    stringMap.put("predictionId", predictionData.getPredictionId());
                    ActivityHelper.showActivity(PredictionSelfTugsActivity.this, PredictionSelfTugDetailActivity_.class, stringMap);
                }
            }
        });

        getData();

    }

    /**
     * The call is asynchronous: the Retrofit callback delivers the result after this method
     * returns. It runs from begin and from every onResume.
     */
    public void getData(){
        HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(FeeInterfaceService.class)
                .listTugBoat(predictionId, UserCacheManager.getToken())
                .enqueue(new Callback<Response<List<ShipInfoRequest>>>() {
                    @Override
                    public void onResponse(Call<Response<List<ShipInfoRequest>>> call, retrofit2.Response<Response<List<ShipInfoRequest>>> response) {
                        // Only a successful HTTP status with a non-null result replaces the list.
                        // Any other reply keeps the previous rows and shows no message; only a
                        // network failure shows a toast.
                        if (response.isSuccessful() && response.body().getResult() != null) {
                            selfTugShips.clear();
                            selfTugShips.addAll(response.body().getResult());
                            selfShipAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<List<ShipInfoRequest>>> call, Throwable t) {
                        ToastUtils.showLongToast("获取拖船失败");
                    }
                });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Click(R.id.personaldata_back)
    void onBack(){
        finish();
    }

    /**
     * Takes the sticky FreshEvent off the bus so later sticky subscribers do not receive it again.
     * The event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(FreshEvent event){
        EventBus.getDefault().removeStickyEvent(FreshEvent.class);
    }
}
