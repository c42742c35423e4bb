/*
 * Presents an important-ship job for the user to approve or reject, and sends the choice to the
 * server. onCreate inflates the layout, finds every view, fills them from the job bean and only
 * then attaches the two button listeners. Cancel sends "false" and pass sends "true" along with
 * the job id through IMJobServiceImpl.confirmImportantJob. After a request the dialog closes only
 * when the response is non-null with a true result; otherwise a toast asks the user to retry and
 * the dialog stays open.
 */
package com.dorlarix.weihai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.bean.ImportantJobBean;
import com.dorlarix.weihai.httpinterface.CallHandler;
import com.dorlarix.weihai.httpinterface.Response;
import com.dorlarix.weihai.httpinterface.im.IMJobServiceImpl;
import com.dorlarix.weihai.utils.ToastUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class ImportantJobDialog extends Dialog
        implements View.OnClickListener{
    TextView tv_ship_cname,
            tv_start,tv_end,
            tv_job_date,tv_job_time,
            tv_ship_ename,
            tv_ship_length,tv_draught,tv_ship_type;

    TextView tv_cancel,tv_pass;
    DateFormat fullFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat showFormat=new SimpleDateFormat("HH:mm");
    /**
     * Keeps at most two decimals and drops trailing zeros, so 12.5 shows as 12.5, 8.0 as 8 and
     * 7.456 as 7.46.
     */
    DecimalFormat numFormat=new DecimalFormat("#.##");
    private String jobId="";
    Activity context;

    ImportantJobBean jobData;

    public ImportantJobDialog(Activity context, int themeResId, ImportantJobBean jobData) {
        super(context, themeResId);
        this.context=context;
        this.jobData=jobData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_important_job);
        getWindow().setWindowAnimations(R.style.ActionSheetDialogAnimation);

        tv_ship_cname=findViewById(R.id.tv_ship_cname);
        tv_start=findViewById(R.id.tv_start);
        tv_end=findViewById(R.id.tv_end);
        tv_job_date=findViewById(R.id.tv_job_date);
        tv_job_time=findViewById(R.id.tv_job_time);

        tv_ship_ename=findViewById(R.id.tv_ship_ename);
        tv_ship_length=findViewById(R.id.tv_ship_length);
        tv_draught=findViewById(R.id.tv_draught);
        tv_ship_type=findViewById(R.id.tv_ship_type);

        tv_cancel=findViewById(R.id.tv_cancel);
        tv_pass=findViewById(R.id.tv_pass);

        // Runs after all views are found, because it writes into them.
        initView();

        tv_cancel.setOnClickListener(this);
        tv_pass.setOnClickListener(this);
    }

    private void initView(){
        // A null bean leaves the layout's own texts in place.
        if(jobData!=null){
            tv_ship_cname.setText(jobData.getShipCname());
            tv_start.setText(jobData.getStartSite());
            tv_end.setText(jobData.getEndSite());
            // Expects the job time as yyyy-MM-dd HH:mm:ss: characters 0 to 9 give the date and 11
            // to 15 give HH:mm, so the string needs at least 16 characters or substring throws.
            tv_job_date.setText(jobData.getJobTime().substring(0,10));
            tv_job_time.setText(jobData.getJobTime().substring(11,16));
            tv_ship_ename.setText(jobData.getShipEname());
            tv_ship_length.setText(numFormat.format(jobData.getShipLength()));
            tv_draught.setText(numFormat.format(jobData.getDraught()));
            tv_ship_type.setText(jobData.getShipType());
        }
    }

    @Override
    public void onClick(View view) {
        // With no job data there is no job to answer for, and either button closes the dialog.
        if (jobData == null) {
            dismiss();
            return;
        }
        // The job id comes from the bean passed to the constructor, not from the jobId field.
        switch(view.getId()){
            case R.id.tv_cancel:
                requestApi(jobData.getJobId(),"false");
                break;
            case R.id.tv_pass:
                requestApi(jobData.getJobId(),"true");
                break;
        }
    }

    private void requestApi(String jobId,String pass){
        IMJobServiceImpl.confirmImportantJob(jobId, pass, new CallHandler<Boolean>() {
            @Override
            public void onSuccess(Response<Boolean> response) {
                // On failure the dialog is left open so the user can press either button again.
                if(response!=null && response.getResult()){
                    dismiss();
                }else{
                    ToastUtils.showLongToast("重点船确认失败，请重试！");
                }
            }
        });

    }
}
