/*
 * Lets the user pick tug companies and a tug count for each, then hands the checked ones back to
 * the caller. initView reads the earlier choice from the intent, and begin fetches the company
 * list with the cached token. The response callback marks companies whose name matches an earlier
 * entry, copies that entry's count, fills companies and sets the adapter. The adapter's listeners
 * change check state and counts on those same objects, and onConfirm collects the checked ones
 * into the result intent.
 */
package com.dorlarix.weihai.activity.agent;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.activity.fee.FeeInterfaceService;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.bean.TugInfoBean;
import com.dorlarix.weihai.bean.TugInfoListBean;
import com.dorlarix.weihai.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 拖轮选择: the tug companies, each checked with a tug count. Extra "tugInfo" is the current
 * choice; 确定 returns the checked companies as extra "selTug".
 */
@EActivity(R.layout.activity_select_tug)
public class SelectTugActivity extends BaseActivity {
    @ViewById
    RecyclerView rv_tug;

    /**
     * Earlier choice, possibly null; the response callback treats null as no earlier choice.
     */
    private List<TugInfoBean> chosen;
    /**
     * Rows in server order. TugAdapter edits these objects in place and onConfirm reads them back,
     * so they are the only record of the user's edits.
     */
    final List<TugInfoBean> companies = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        // Unchecked cast; a missing extra leaves chosen null.
        chosen = (List<TugInfoBean>) getIntent().getSerializableExtra("tugInfo");
    }

    @Override
    public void initData() {
    }

    @AfterViews
    void begin() {
        setTitle("选择拖轮");
        setBack();
        rv_tug.setLayoutManager(new LinearLayoutManager(this));
        // The request is asynchronous, so the list stays empty until onResponse sets the adapter.
        HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(FeeInterfaceService.class)
                .getTugInfo(UserCacheManager.getToken())
                .enqueue(new Callback<TugInfoListBean>() {
                    @Override
                    public void onResponse(Call<TugInfoListBean> call, Response<TugInfoListBean> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getList() != null) {
                            for (TugInfoBean company : response.body().getList()) {
                                // Matching is by exact company name. If chosen holds two entries
                                // with one name, with counts 2 then 3, the later one wins and the
                                // row shows 3.
                                for (TugInfoBean old : chosen == null ? new ArrayList<TugInfoBean>() : chosen) {
                                    if (old.getCompanyName().equals(company.getCompanyName())) {
                                        company.setCheck(true);
                                        company.setTugCount(old.getTugCount());
                                    }
                                }
                                companies.add(company);
                            }
                        }
                        // Set even when the response is unsuccessful or has no list, which gives
                        // an empty list.
                        rv_tug.setAdapter(new TugAdapter());
                    }

                    @Override
                    public void onFailure(Call<TugInfoListBean> call, Throwable t) {
                        // Only a toast is shown here; no adapter is set.
                        ToastUtils.showLongToast("获取数据失败");
                    }
                });
    }

    @Click(R.id.bt_tug_ok)
    void onConfirm() {
        // Only the check state decides what is returned. A checked company with count 0 is
        // returned, while an unchecked one with count 3 is not.
        ArrayList<TugInfoBean> selTug = new ArrayList<>();
        for (TugInfoBean company : companies) {
            if (company.isCheck()) {
                selTug.add(company);
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selTug", selTug));
        finish();
    }

    /**
     * One row per company: a check box and -/+ for the tug count.
     */
    class TugAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_tug, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TugInfoBean company = companies.get(position);
            View row = holder.itemView;
            CheckBox cb_tug_company = row.findViewById(R.id.cb_tug_company);
            TextView tv_tug_count = row.findViewById(R.id.tv_tug_count);
            cb_tug_company.setText(company.getCompanyName());
            cb_tug_company.setChecked(company.isCheck());
            tv_tug_count.setText(String.valueOf(company.getTugCount()));
            // Listeners are reattached on every bind, so a recycled row acts on the company now at
            // its position rather than the one it showed before.
            cb_tug_company.setOnClickListener(v -> company.setCheck(cb_tug_company.isChecked()));
            row.findViewById(R.id.tv_tug_minus).setOnClickListener(v -> {
                // The count floors at 0: from 1, two taps give 0 and then 0 again. The check box
                // is left as it is.
                company.setTugCount(Math.max(0, company.getTugCount() - 1));
                tv_tug_count.setText(String.valueOf(company.getTugCount()));
            });
            row.findViewById(R.id.tv_tug_plus).setOnClickListener(v -> {
                // Plus also checks the company, so raising 0 to 1 marks it for return without a
                // separate tap on the box.
                company.setTugCount(company.getTugCount() + 1);
                company.setCheck(true);
                cb_tug_company.setChecked(true);
                tv_tug_count.setText(String.valueOf(company.getTugCount()));
            });
        }

        @Override
        public int getItemCount() {
            return companies.size();
        }
    }
}
