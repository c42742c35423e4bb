/*
 * Shows a fee breakdown handed over in intent extras. begin parses a FeeResult from the feeResult
 * JSON extra, puts the net tonnage, the total fee and a job-type caption into labels, and gives
 * the same FeeResult to AgentChargeDetailAdapter to fill the vertical list. begin runs only after
 * the views are bound, so the view fields are usable from there on.
 */
package com.dorlarix.weihai.activity.agent;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.adapter.AgentChargeDetailAdapter;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.bean.FeeResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 代理费用清单
 */
@EActivity(R.layout.activity_agent_chargedetail)
public class AgentChargeDetailActivity extends BaseActivity {

    @ViewById
    LinearLayout personaldata_back;
    @ViewById
    TextView ton_nomber;
    @ViewById
    TextView total_money;
    @ViewById
    TextView tv_title;
    @ViewById
    RecyclerView money_list;
    @ViewById
    TextView job_money;
    @ViewById
    TextView tv_info;

    private FeeResult feeResult;
    private String jobType;
    private String netTon;
    private String tradeType;
    private AgentChargeDetailAdapter detailAdapter;
    private Map<String, List<FeeResult.FeeSegment>> mapSegment = new HashMap<>();

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Click(R.id.personaldata_back)
    void onBack() {
        finish();
    }

    @AfterViews
    void begin() {
        Intent intent = getIntent();
        // Gson yields null when the feeResult extra is absent, and the getTotalFee calls below
        // need it, so callers must always send it.
        feeResult = gson.fromJson(intent.getStringExtra("feeResult"), FeeResult.class);
        netTon = intent.getStringExtra("netTon");
        jobType = intent.getStringExtra("jobType");
        tradeType = intent.getStringExtra("tradeType");
        tv_title.setText("费用明细");
        setBack();
        ton_nomber.setText(netTon);
        total_money.setText(feeResult.getTotalFee());
        // The job amount shows the same total as the header.
        job_money.setText(feeResult.getTotalFee());
        // A missing jobType extra concatenates as the text null in front of the suffix.
        tv_info.setText(jobType + "作业费用");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        money_list.setLayoutManager(manager);
        detailAdapter = new AgentChargeDetailAdapter(this);
        // Data goes in before setAdapter so the first layout already has rows.
        detailAdapter.setData(feeResult);
        money_list.setAdapter(detailAdapter);
    }


}
