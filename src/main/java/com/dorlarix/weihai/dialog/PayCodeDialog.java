/*
 * Shows a payment code dialog. The constructor turns the bean's jobs JSON string into a list of
 * JobInvoice items. onCreate inflates the layout, and initView fills the text fields and binds
 * that list to a vertical RecyclerView. The code is displayed in groups of four characters, while
 * the copy button puts the raw code on the clipboard and shows a toast; the other button dismisses
 * the dialog. Because the list is built in the constructor, it is complete before the adapter is
 * created.
 */
package com.dorlarix.weihai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.dorlarix.weihai.R;
import com.dorlarix.weihai.adapter.PayCodeJobAdapter;
import com.dorlarix.weihai.bean.PayCodeBean;
import com.dorlarix.weihai.utils.CopyLinkTextHelper;
import com.dorlarix.weihai.utils.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PayCodeDialog extends Dialog implements View.OnClickListener{
    TextView tv_user;
    TextView tv_code;
    TextView tv_copy;
    TextView tv_agent;
    RecyclerView invoiceList;
    TextView wozhidaole;

    Activity context;
    PayCodeBean payData;
    DateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat showFormat = new SimpleDateFormat("HH:mm");
    List<PayCodeBean.JobInvoice> jobs = new ArrayList<>();
    private String jobId = "";
    private PayCodeJobAdapter adapter;

    public PayCodeDialog(Activity context, int defaultStyle, @NonNull PayCodeBean data) {
        super(context, defaultStyle);
        Gson gson = new Gson();
        this.context = context;
        payData = data;
            // Each array element is serialized back to JSON and parsed again as JobInvoice. A null
            // array, which Gson returns for a null input string, leaves jobs empty.
            JsonArray array = gson.fromJson(data.getJobs(),JsonArray.class);
            if (array!=null){
                for(int i = 0;i<array.size();i++){
                    jobs.add(gson.fromJson(gson.toJson(array.get(i)),PayCodeBean.JobInvoice.class));
                }
            }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_pay_code);

        getWindow().setWindowAnimations(R.style.ActionSheetDialogAnimation);
        initView();

        // Listeners are attached only after initView, because the view fields stay null until
        // findViewById fills them.
        wozhidaole.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
    }

    private void initView() {
        tv_user =(TextView) findViewById(R.id.tv_user);
        tv_code=(TextView) findViewById(R.id.tv_code);
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        tv_agent = (TextView) findViewById(R.id.tv_agent);
        invoiceList = (RecyclerView) findViewById(R.id.invoiceList);
        wozhidaole = (TextView) findViewById(R.id.wozhidaole);
        tv_user.setText(payData.getAgentName());
        // The regex adds a space after every complete group of four characters: "12345678" becomes
        // "1234 5678 " and "123456" becomes "1234 56". Only the display is grouped; copying uses
        // the raw code.
        String payCode = payData.getPayCode().replaceAll("(.{4})", "$1 ");
        tv_code.setText(payCode);
        tv_agent.setText(payData.getAgentFull()+" / "+payData.getShipName());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        invoiceList.setLayoutManager(manager);
        adapter = new PayCodeJobAdapter(getContext(),R.layout.item_fee_message,jobs);
        invoiceList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.wozhidaole:
                dismiss();
                break;
            case R.id.tv_copy:
                CopyLinkTextHelper.getInstance(context).CopyText(payData.getPayCode());
                ToastUtils.showShortToast("缴款码已复制");
        }
    }

}
