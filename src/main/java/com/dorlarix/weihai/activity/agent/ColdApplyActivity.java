/*
 * Form for the 冷门申报 declaration on one predicted arrival. initView reads the prediction id and a
 * JSON ListJobBean.ResultBean from intent extras; begin shows the ship's Chinese and English
 * names, ship type and arrival time from that record, so initView must run before begin. onSubmit
 * sends the typed reason, the prediction id and the record's aim port through FeeInterfaceService
 * and closes the screen once the server returns true.
 */
package com.dorlarix.weihai.activity.agent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorlarix.weihai.R;
import com.dorlarix.weihai.activity.fee.FeeInterfaceService;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.bean.ListJobBean;
import com.dorlarix.weihai.httpinterface.Response;
import com.dorlarix.weihai.httpinterface.agent.ColdApplyRequest;
import com.dorlarix.weihai.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 冷门申报
 */
@EActivity(R.layout.activity_cold_apply)
public class ColdApplyActivity extends BaseActivity {

    private String predictionId;
    /**
     * A separate Gson instance owned by this screen, used to parse the prediction extra.
     */
    private final Gson gson = new Gson();
    private ListJobBean.ResultBean predictionData = null;

    @ViewById
    TextView tv_title;
    @ViewById
    TextView tv_ship_name;
    @ViewById
    TextView tv_ship_type;
    @ViewById
    TextView tv_time;
    @ViewById
    EditText et_reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏和导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        predictionId = intent.getStringExtra("predictionId");
        // Gson returns null for a missing predictionData extra, and begin and onSubmit both
        // dereference the result.
        predictionData = gson.fromJson(intent.getStringExtra("predictionData"), ListJobBean.ResultBean.class);
    }

    @AfterViews
    void begin() {
        tv_title.setText("冷门申报");
        // Built as the Chinese name with the English name in brackets, e.g. names A and B give
        // A(B).
        tv_ship_name.setText(String.format("%s(%s)", predictionData.getShip().getChnName(), predictionData.getShip().getEngName()));
        tv_ship_type.setText(predictionData.getShip().getShipType());
        tv_time.setText(predictionData.getArrivalTime());
    }

    @Override
    public void initData() {

    }

    @Click(R.id.img_back)
    void onBack() {
        finish();
    }

    @Click(R.id.tv_cancel)
    void onCancel() {
        //返回前一个Activity
        finish();
    }

    @Click(R.id.tv_submit)
    void onSubmit() {
        // Only an empty field is refused; a reason made of spaces is sent as is.
        if (TextUtils.isEmpty(et_reason.getText())) {
            ToastUtils.showLongToast("请填写申报原因");
            return;
        }
        FeeInterfaceService jobInterfaceService = HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(FeeInterfaceService.class);
        ColdApplyRequest request = new ColdApplyRequest();
        request.setPredictionId(predictionId);
        request.setRemarks(et_reason.getText().toString());
        request.setPortId(predictionData.getAimPort());
        Call<Response<Boolean>> listJobCall = jobInterfaceService.coldApply(request);
        // enqueue runs the call off the main thread; on Android Retrofit delivers these callbacks
        // on the main thread, which is why they can show toasts and call finish.
        listJobCall.enqueue(new Callback<Response<Boolean>>() {
            @Override
            public void onResponse(Call<Response<Boolean>> call, retrofit2.Response<Response<Boolean>> response) {
                // Only a true result counts; a refusal shows the server's message and keeps the
                // screen open.
                if (response.isSuccessful() && response.body() != null && Boolean.TRUE.equals(response.body().getResult())) {
                    ToastUtils.showLongToast("冷门申报成功，请等待调度审核");
                    finish();
                } else if (response.body() != null && response.body().getError() != null && !TextUtils.isEmpty(response.body().getError().getMessage())) {
                    ToastUtils.showLongToast(response.body().getError().getMessage());
                } else {
                    // E.g. an HTTP 500, or a 2xx body with a false or null result and no message,
                    // both end here.
                    ToastUtils.showLongToast("冷门申报失败");
                }
            }

            @Override
            public void onFailure(Call<Response<Boolean>> call, Throwable t) {
                t.printStackTrace();
                Log.e("checktime error", String.valueOf(t.getMessage()));
                // The screen stays open after a network or parsing failure, so the user can submit
                // again.
                ToastUtils.showLongToast(t.toString());
            }
        });

    }

}
