/*
 * initView stores the two extras and begin() uses them: it shows the name and asks
 * FeeInterfaceService.queryVisaFormLists for that user's forms, sending the cached token. The
 * response body's list is shown through HistoryAdapter wrapped in EmptyAdapter. A failed response,
 * or one with no body, only shows a toast.
 */
package com.dorlarix.weihai.activity.visa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.activity.fee.FeeInterfaceService;
import com.dorlarix.weihai.adapter.visa.EmptyAdapter;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.bean.VisaHistoryBean;
import com.dorlarix.weihai.bean.visa.VisaSelectBean;
import com.dorlarix.weihai.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 签证历史: one pilot's visa forms, opened from the pilot list with extras "name" and "userId".
 */
@EActivity(R.layout.activity_visa_history)
public class VisaHistoryActivity extends BaseActivity {
    @ViewById
    TextView tv_visa_name;
    @ViewById
    RecyclerView rv_visa_history;
    /**
     * Set only in initView; begin() reads both, so an intent without them leaves the name blank
     * and sends a null userId.
     */
    private String name;
    private String userId;

    @Override
    public void initView() {
        name = getIntent().getStringExtra("name");
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    public void initData() {
    }

    @AfterViews
    void begin() {
        setTitle("签证历史");
        setBack();
        tv_visa_name.setText(name);
        // The layout manager is set before the request, so the list can lay out as soon as an
        // adapter arrives.
        rv_visa_history.setLayoutManager(new LinearLayoutManager(this));
        VisaSelectBean select = new VisaSelectBean();
        select.setUserId(userId);
        // Only page 1, with up to 50 forms, is requested; no later page is fetched here.
        select.setPageNumber(1);
        select.setPageSize(50);
        HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(FeeInterfaceService.class)
                .queryVisaFormLists(select, UserCacheManager.getToken())
                .enqueue(new Callback<VisaHistoryBean>() {
                    @Override
                    public void onResponse(Call<VisaHistoryBean> call, Response<VisaHistoryBean> response) {
                        // A non-2xx status and an empty body end in the same toast, and the list
                        // is left without an adapter.
                        if (response.isSuccessful() && response.body() != null) {
                            // getList() is passed as it is; HistoryAdapter treats a null list as
                            // zero rows.
                            rv_visa_history.setAdapter(new EmptyAdapter(new HistoryAdapter(response.body().getList()), VisaHistoryActivity.this));
                        } else {
                            ToastUtils.showLongToast("请求错误。");
                        }
                    }

                    @Override
                    public void onFailure(Call<VisaHistoryBean> call, Throwable t) {
                        // Retrofit calls this for network errors and for exceptions thrown while
                        // building the request or reading the response.
                        ToastUtils.showLongToast("请求数据失败，请检查网络");
                    }
                });
    }

    /**
     * One row per visa form: ship and form number, then time and route.
     */
    static class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Kept as given, with no copy; null is allowed and means no rows.
         */
        private final List<VisaHistoryBean.ListBean> list;

        HistoryAdapter(List<VisaHistoryBean.ListBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visa_list, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; binding
            // looks the views up on itemView each time.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The title joins the ship name and form number with two spaces, and the detail joins
            // the job time and both sites; for example, ship "A" and number "V1" give "A  V1". A
            // null part prints as "null".
            VisaHistoryBean.ListBean bean = list.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_item_title)).setText(bean.getShipName() + "  " + bean.getVisaNo());
            ((TextView) holder.itemView.findViewById(R.id.tv_item_detail)).setText(
                    bean.getJobTime() + "  " + bean.getStartSiteName() + " → " + bean.getAimSiteName());
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so onBindViewHolder is never reached for it.
            return list == null ? 0 : list.size();
        }
    }
}
