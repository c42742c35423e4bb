/*
 * Builds a dialog for entering a job cancellation reason, either typed or picked from labels
 * loaded over the network. onCreate blocks dismissal by back press or outside touch, then initView
 * wires the views, initData fetches the labels and initEvent attaches the button handlers. Label
 * taps keep the label string in step with each item's check flag, and getReason joins the typed
 * text with that string. Button texts and the phone must be set before the dialog is shown,
 * because initView reads them only once; the yes/no listeners are read at click time.
 */
package com.dorlarix.weihai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dorlarix.weihai.R;
import com.dorlarix.weihai.adapter.LabelAdapter;
import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.bean.LabelBean;
import com.dorlarix.weihai.httpinterface.IMJobService;
import com.dorlarix.weihai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PilotCancelJobDialog extends Dialog {
    private Button no, yes;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    private String yesStr, noStr;
    private EditText et_reason;
    private RecyclerView label_recycler;
    private List<LabelBean> labelList = new ArrayList<>();
    private LabelAdapter labelAdapter;
    private Activity context;
    private TextView tv_phone;
    private LinearLayout lin_phone;
    /**
     * Holds the selected label contents as a leading space followed by a comma-separated list. A
     * lone space means nothing is selected, which both the yes check and the add branch test for.
     */
    private String label = " ";

    /**
     * Appends the label string directly to the typed text: "late" with labels A and B gives "late
     * A,B", and with no labels gives "late ".
     */
    public String getReason() {
        return et_reason.getText().toString() + label;
    }

    private String phone = " ";

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public PilotCancelJobDialog(@NonNull Activity context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_job_cancel);
        // Back press and outside touches can't close the dialog, and neither button handler here
        // dismisses it, so closing is left to the yes/no listeners.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        et_reason = findViewById(R.id.et_reason);
        lin_phone = findViewById(R.id.lin_phone);
        tv_phone = findViewById(R.id.tv_phone);
        label_recycler = findViewById(R.id.label_recycler);
        if (!TextUtils.isEmpty(yesStr)) {
            yes.setText(yesStr);
        }
        if (!TextUtils.isEmpty(noStr)) {
            no.setText(noStr);
        }
        // The row hides only when setPhone was given null or an empty string. The default single
        // space is not empty, so without a call the row shows with a blank number.
        if (TextUtils.isEmpty(phone)) {
            lin_phone.setVisibility(View.GONE);
        } else {
            lin_phone.setVisibility(View.VISIBLE);
            tv_phone.setText(phone);
            // Tapping the number opens the dialer prefilled with it through ACTION_DIAL, which
            // needs no call permission.
            tv_phone.setOnClickListener((view) -> {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phone));
                context.startActivity(intent);
            });
        }
        // Labels flow left to right and wrap onto new rows; vertical scrolling is turned off so
        // the list itself never scrolls.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        label_recycler.setLayoutManager(layoutManager);
        labelAdapter = new LabelAdapter(context, new LabelAdapter.onCheck() {
            @Override
            public void onItemcheck(int position) {
                //获取选中label
                if (labelList.get(position).isCheck()) {
                    labelList.get(position).setCheck(false);
                    // Removing from " A,B" takes that one entry out: A gives " B" and B gives
                    // " A". A lone label leaves " ".
                    List<String> contents = new ArrayList<>(Arrays.asList(label.substring(1).split(",")));
                    contents.remove(labelList.get(position).getContent());
                    label = " " + TextUtils.join(",", contents);
                } else {
                    labelList.get(position).setCheck(true);
                    // Adding from the empty " " state, selecting A gives " A", and selecting B
                    // next gives " A,B". The order follows tap order, not list order.
                    if (" ".equals(label)) {
                        label += labelList.get(position).getContent();
                    } else {
                        label += "," + labelList.get(position).getContent();
                    }
                }
                // The whole list is handed back to the adapter so the toggled check state is
                // redrawn.
                labelAdapter.addAllData(labelList);
                Log.d("label", label);
            }
        });
        label_recycler.setAdapter(labelAdapter);
    }

    private void initData() {
        // Runs after initView, so labelAdapter already exists when the response callback uses it.
        getLabelList("2");
    }


    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    // Confirming needs non-blank typed text or at least one selected label; if no
                    // yes listener is set, the tap does nothing.
                    if (!TextUtils.isEmpty(et_reason.getText().toString().trim()) || !" ".equals(label)) {
                        yesOnclickListener.onYesOnclick();
                    } else {
                        ToastUtils.showLongToast("请选择或输入修改原因");
                    }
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

    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesOnclick();
    }

    public void getLabelList(String jobType) {
        IMJobService service = HttpUrl.getRetrofit(HttpUrl.getBaseBizUrl()).create(IMJobService.class);
        Call<List<LabelBean>> call = service.getLabelList(jobType, UserCacheManager.getToken());
        call.enqueue(new Callback<List<LabelBean>>() {
            @Override
            public void onResponse(Call<List<LabelBean>> call, Response<List<LabelBean>> response) {
                if (response.isSuccessful() && response != null) {
                    // Fetched labels are appended to labelList, which the tap handler indexes by
                    // adapter position, so the two stay in the same order.
                    labelList.addAll(response.body());
                    labelAdapter.addAllData(labelList);
                }
            }

            @Override
            public void onFailure(Call<List<LabelBean>> call, Throwable t) {
                Log.d("标签列表", t.toString());
            }
        });
    }
}
