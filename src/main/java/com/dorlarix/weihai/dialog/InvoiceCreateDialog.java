/*
 * Shows a notice for a newly created invoice, with ship name, a job-type badge, total, agent name,
 * four flag labels and the creation time, closed by one acknowledge button. onCreate inflates the
 * layout, finds the views, fills them from the bean and then attaches the click listener. The bean
 * is read in initView without a null check, so it must be non-null.
 */
package com.dorlarix.weihai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.bean.InvoiceCreateBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InvoiceCreateDialog extends Dialog
        implements View.OnClickListener{
    TextView tv_ship_name,tv_job_type,tv_total,tv_agent_name,tv_ye,tv_jia,tv_chao,tv_wu,tv_time,wozhidaole;
    DateFormat fullFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * E gives the weekday name in the device's default locale.
     */
    DateFormat showFormat=new SimpleDateFormat("MM/dd E HH:mm");
    private String jobId="";
    Activity context;

    InvoiceCreateBean invoiceData;

    public InvoiceCreateDialog(Activity context, int themeResId, @NonNull InvoiceCreateBean invoiceData) {
        super(context, themeResId);
        this.context=context;
        this.invoiceData=invoiceData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_invoice_create);
        getWindow().setWindowAnimations(R.style.ActionSheetDialogAnimation);

        tv_ship_name=findViewById(R.id.tv_ship_name);
        tv_job_type=findViewById(R.id.tv_job_type);
        tv_total=findViewById(R.id.tv_total);

        tv_agent_name=findViewById(R.id.tv_agent_name);
        tv_ye=findViewById(R.id.tv_ye);
        tv_jia=findViewById(R.id.tv_jia);
        tv_chao=findViewById(R.id.tv_chao);
        tv_wu=findViewById(R.id.tv_wu);

        tv_time=findViewById(R.id.tv_time);
        wozhidaole=findViewById(R.id.wozhidaole);

        initView();

        wozhidaole.setOnClickListener(this);
    }

    private void initView(){
        tv_ship_name.setText(invoiceData.getShipName());
        // Job type "1" shows 进 on yellow and "2" shows 移 on green; any other value, null included,
        // shows 出 on blue.
        if ("1".equals(invoiceData.getJobType())){
            tv_job_type.setText("进");
            tv_job_type.setBackgroundResource(R.drawable.bg_conner_yellow);
        }else if ("2".equals(invoiceData.getJobType())){
            tv_job_type.setText("移");
            tv_job_type.setBackgroundResource(R.drawable.bg_conner_green);
        }else{
            tv_job_type.setText("出");
            tv_job_type.setBackgroundResource(R.drawable.bg_conner_blue);
        }

        tv_total.setText(invoiceData.getTotal());
        tv_agent_name.setText(invoiceData.getAgentName());
        // Each flag label is shown only when its field equals 1; 0 or any other value hides it
        // with GONE so it takes no space.
        if (invoiceData.getIsYe() == 1){
            tv_ye.setVisibility(View.VISIBLE);
        } else {
            tv_ye.setVisibility(View.GONE);
        }
        if (invoiceData.getIsJia() == 1){
            tv_jia.setVisibility(View.VISIBLE);
        } else {
            tv_jia.setVisibility(View.GONE);
        }
        if (invoiceData.getIsChao() == 1){
            tv_chao.setVisibility(View.VISIBLE);
        } else {
            tv_chao.setVisibility(View.GONE);
        }
        if (invoiceData.getIsWu() == 1){
            tv_wu.setVisibility(View.VISIBLE);
        } else {
            tv_wu.setVisibility(View.GONE);
        }
        Date date;
        try{
            // A null time also throws here and falls back to the current time.
            date = fullFormat.parse(invoiceData.getTime());
        }catch (Exception e){
            // 时间无法解析时显示当前时间
            date=new Date();
        }
        // For example, a time of 14:05 ends the shown text with "14:05", preceded by month/day and
        // the weekday.
        tv_time.setText(showFormat.format(date));
    }

    @Override
    public void onClick(View view) {
        // Only the acknowledge view has this listener, so it is the one case handled.
        switch(view.getId()){
            case R.id.wozhidaole:
                dismiss();
                break;
        }
    }

}
