/*
 * Shows a saved arrival application and declares its job to the server. initView reads the id and
 * job type extras and parses the prediction JSON with the gson instance from BaseActivity. begin
 * shows the ship name, a job type label and the arrival time. declare copies the id, the type, the
 * ship's name and MMSI, and the arrival time into a job bean. It posts that bean with the cached
 * token and closes the screen once a response arrives.
 */
package com.dorlarix.weihai.activity.im;

import android.content.Intent;
import android.widget.TextView;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.activity.fee.FeeInterfaceService;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.bean.JobTickentBean;
import com.dorlarix.weihai.bean.ListJobBean;
import com.dorlarix.weihai.httpinterface.CallHandler;
import com.dorlarix.weihai.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 作业申报: declares the job of a saved arrival application. Extras "predictionId", "mode",
 * "jobType" and "predictionData" (JSON of ListJobBean.ResultBean).
 */
@EActivity(R.layout.activity_job_ticket)
public class JobTicketActivity extends BaseActivity {
    @ViewById
    TextView tv_ticket_ship;
    @ViewById
    TextView tv_ticket_job_type;
    @ViewById
    TextView tv_ticket_time;

    private String predictionId;
    private String jobType;
    /**
     * Parsed once in initView; both begin and declare read its ship and arrival time.
     */
    private ListJobBean.ResultBean prediction;

    @Override
    public void initView() {
        Intent intent = getIntent();
        predictionId = intent.getStringExtra("predictionId");
        jobType = intent.getStringExtra("jobType");
        prediction = gson.fromJson(intent.getStringExtra("predictionData"), ListJobBean.ResultBean.class);
    }

    @Override
    public void initData() {
    }

    @AfterViews
    void begin() {
        setTitle("作业申报");
        setBack();
        tv_ticket_ship.setText(prediction.getShip().getChnName());
        // Code "1" shows 进港作业; any other code is shown as it came.
        tv_ticket_job_type.setText("1".equals(jobType) ? "进港作业" : jobType);
        tv_ticket_time.setText(prediction.getArrivalTime());
    }

    @Click(R.id.bt_declare)
    void declare() {
        JobTickentBean.ListBean job = new JobTickentBean.ListBean();
        job.setPredictionId(predictionId);
        job.setJobType(jobType);
        job.setShipName(prediction.getShip().getChnName());
        job.setMmsiNo(prediction.getShip().getMmsiNo());
        // The declared job time is the application's arrival time, not the moment of declaring.
        job.setJobTime(prediction.getArrivalTime());
        HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(FeeInterfaceService.class)
                .setNewImJobV3(job, UserCacheManager.getToken())
                .enqueue(CallHandler.callback(response -> {
                    // Only a non-null response counts as success; otherwise the screen stays open
                    // so the user can press the button again.
                    if (response != null) {
                        ToastUtils.showLongToast("作业申报成功");
                        finish();
                    }
                }));
    }
}
