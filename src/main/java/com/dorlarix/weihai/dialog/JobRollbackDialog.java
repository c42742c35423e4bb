/*
 * Collects a reason from the user, either typed or built by toggling tag labels loaded from the
 * server, plus an optional choice among listed work orders. The constructor takes the job's id and
 * type from the given IMJob. onCreate builds the views, starts the label request and wires the
 * buttons. The label and selection callbacks then keep the label, jobId and jobType fields
 * current. Callers register the yes and no listeners before showing the dialog, and from the yes
 * callback read getReason, getJobId and getJobType.
 */
package com.dorlarix.weihai.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dorlarix.weihai.R;
import com.dorlarix.weihai.adapter.JobDisposeAdapter;
import com.dorlarix.weihai.adapter.LabelAdapter;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.bean.JobDisposeBean;
import com.dorlarix.weihai.bean.JobTypeListBean;
import com.dorlarix.weihai.bean.LabelBean;
import com.dorlarix.weihai.httpinterface.IMJobService;
import com.dorlarix.weihai.httpinterface.im.IMJob;
import com.dorlarix.weihai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobRollbackDialog extends Dialog implements View.OnClickListener {

    private Button yes;//确定按钮
    private Button no;//取消按钮
    private TextView tv_title;
    private onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    /**
     * label always starts with a single space and holds the checked label contents joined by
     * commas, so a lone space means no label is checked.
     */
    private String noStr, yesStr,label = " ";
    private EditText et_reason;


    private RecyclerView jobcancel_recycler;
    /**
     * Both start from the current job in the constructor and are replaced when a work order is
     * picked in the list.
     */
    private int jobType = 1;//工单类型

    //-----------工单种类
    private LinearLayout lin_job_types;
    private List<JobDisposeBean.ListBean> jobTickentList = new ArrayList<>();
    private List<JobTypeListBean.DataBean.ListBean> jobTypeList = new ArrayList<>();
    private JobDisposeAdapter adapter;
    private Button bt_type1, bt_type2, bt_type3;
    private String jobId = "";//记录选中的Id

    private IMJob currentJob;
    private BaseActivity context;
    //------标签
    private RecyclerView label_recycler;
    private List<LabelBean> labelList = new ArrayList<>();
    private LabelAdapter labelAdapter;
    private String tvTitle="";//标题
    /**
     * Appends label to the typed text with no separator, relying on label's leading space: text
     * "late" with labels A and B gives "late A,B", and with no labels the result ends in a single
     * space.
     */
    public String getReason() {
        return et_reason.getText().toString() + label;
    }
    /**
     * Copies jobType and jobId from currentJob, so the getters return the job's own values until
     * another work order is selected.
     */
    public JobRollbackDialog(@NonNull BaseActivity context, @StyleRes int themeResId, IMJob currentJob) {
        super(context, themeResId);
        this.currentJob = currentJob;
        this.context = context;
        this.jobType = currentJob.getJobType();
        jobId = currentJob.getId();

        if (jobTypeList != null) {
            jobTypeList.clear();
            jobTypeList.addAll(jobTypeList);
        }

    }

    /**
     * The title is read once in initView, so this must be called before the dialog is first shown;
     * an empty or null title leaves the title view blank.
     */
    public void setTvTitle(String title){
        tvTitle=title;

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_job_cancel);
        // Neither an outside touch nor the back key closes the dialog, and the shown code never
        // dismisses it, leaving that to whoever handles the yes and no callbacks.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // initView must run first because initData's response handler and initEvent both use the
        // views and the label adapter it creates.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        et_reason = findViewById(R.id.et_reason);

        bt_type1 = findViewById(R.id.bt_type1);
        bt_type2 = findViewById(R.id.bt_type2);
        bt_type3 = findViewById(R.id.bt_type3);
        label_recycler=findViewById(R.id.label_recycler);
        jobcancel_recycler = findViewById(R.id.jobcancel_recycler);
        lin_job_types = findViewById(R.id.lin_job_types);
        tv_title=findViewById(R.id.tv_title);
        bt_type1.setOnClickListener(this);
        bt_type2.setOnClickListener(this);
        bt_type3.setOnClickListener(this);

        if(TextUtils.isEmpty(tvTitle)){
            tv_title.setText("");
        }else {
            tv_title.setText(tvTitle);
        }

        // The work-order picker is hidden when jobTypeList is empty; otherwise its entries feed a
        // horizontal list.
        if (jobTypeList.size()==0) {
            lin_job_types.setVisibility(View.GONE);
        } else {
            lin_job_types.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            //设置横向
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            jobcancel_recycler.setLayoutManager(linearLayoutManager);
            adapter = new JobDisposeAdapter(context, new JobDisposeAdapter.selectCheck() {
                @Override
                public void selectCheck(int pos) {
                    // Single selection: clear every check, mark the tapped entry, push the list
                    // back to the adapter, then record its id and type for getJobId and
                    // getJobType.
                    for (int i = 0; i < jobTickentList.size(); i++) {
                        jobTickentList.get(i).setCheck(false);
                    }
                    jobTickentList.get(pos).setCheck(true);
                    adapter.addData(jobTickentList);
                    adapter.notifyDataSetChanged();
                    jobId = jobTickentList.get(pos).getJobId();
                    jobType = jobTickentList.get(pos).getJobType();

                }
            }, jobTypeList);

            jobcancel_recycler.setAdapter(adapter);
        }
        // Labels wrap onto new rows, and vertical scrolling is turned off inside this recycler.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        label_recycler.setLayoutManager(flexboxLayoutManager);
        // Each tap toggles the label's check flag, rebuilds label as described below and hands the
        // whole list back to the adapter to redraw.
        labelAdapter=new LabelAdapter(context, new LabelAdapter.onCheck() {
            @Override
            public void onItemcheck(int pos) {
                // label stays " " followed by comma-joined contents. Removing "A" from " A,B"
                // takes that one entry out and gives " B"; removing the only label leaves " ".
                // Adding to " " gives " A"; otherwise ",B" is appended.
                if (labelList.get(pos).isCheck()) {
                    labelList.get(pos).setCheck(false);
                    // substring(1) drops the leading space before splitting on commas.
                    List<String> contents = new ArrayList<>(Arrays.asList(label.substring(1).split(",")));
                    contents.remove(labelList.get(pos).getContent());
                    label = " " + TextUtils.join(",", contents);

                } else {
                    labelList.get(pos).setCheck(true);
                    if (" ".equals(label)) {
                        label = label + labelList.get(pos).getContent();
                    } else {
                        label = label + "," + labelList.get(pos).getContent();
                    }
                }
                labelAdapter.addAllData(labelList);
                Log.d("label", label);
            }
        });
        label_recycler.setAdapter(labelAdapter);
    }

    private void initData() {
        // Loads labels for the fixed type "2"; each successful response is appended to labelList,
        // so calling getLabelList again would add the labels a second time.
        getLabelList("2");
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    // The reason is checked only when a yes listener exists: blank typed text
                    // after trimming, with no checked label, shows a toast and stops; without a
                    // listener the button does nothing.
                    if (TextUtils.isEmpty(et_reason.getText().toString().trim())&&" ".equals(label)){
                        ToastUtils.showLongToast("请选择或输入修改原因");
                        return;
                    }
                    yesOnclickListener.onYesOnclick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });

    }


    /**
     *  设置取消按钮的显示内容和监听
     */
    public void setNoOnclickListener(String str,onNoOnclickListener onNoOnclickListener) {
        // A null text keeps the previous value.
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * 设置确定按钮的显示内容和监听
     */
    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public interface onYesOnclickListener {
        public void onYesOnclick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public int getJobType() {
        return jobType;
    }

    public String getJobId() {
        return jobId;
    }

    @Override
    public void onClick(View v) {

    }
    //查询标签

    public void getLabelList(String type) {
        // Builds the service on each call; the request runs asynchronously and its callback fills
        // the label list.
        IMJobService jobService = HttpUrl.getRetrofit(HttpUrl.getBaseBizUrl()).create(IMJobService.class);
        jobService.getLabelList(type, UserCacheManager.getToken()).enqueue(new Callback<List<LabelBean>>() {
            @Override
            public void onResponse(Call<List<LabelBean>> call, Response<List<LabelBean>> response) {
                // Unsuccessful responses are dropped silently, leaving the label list as it was.
                if (!response.isSuccessful() || response == null) {
                    return;
                }
                // labelAdapter already exists here because initView runs in onCreate before this
                // request is started.
                labelList.addAll(response.body());
                labelAdapter.addAllData(labelList);
            }

            @Override
            public void onFailure(Call<List<LabelBean>> call, Throwable t) {
                // Failures are only logged, so the label area stays empty.
                Log.d("标签列表", t.toString());
            }
        });
    }
}
