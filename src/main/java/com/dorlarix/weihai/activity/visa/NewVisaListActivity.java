/*
 * Lists visa records from the server, with pull-to-refresh and a name search box. Every load goes
 * through getAviewData with a name filter; an empty filter asks for the unfiltered list. The first
 * load, a refresh, an editor action and an emptied search box all trigger a load. On success the
 * handler stores the rows in listBeans, rebuilds the adapter chain and shows the list; on an
 * unusable answer it shows the nothing icon instead. Tapping a row opens VisaHistoryActivity_ with
 * that row's name and userId, read from listBeans at click time.
 */
package com.dorlarix.weihai.activity.visa;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorlarix.weihai.R;
import com.dorlarix.weihai.activity.fee.FeeInterfaceService;
import com.dorlarix.weihai.adapter.visa.EmptyAdapter;
import com.dorlarix.weihai.adapter.visa.NewVisaListAdapter;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.bean.VisaAviewBean;
import com.dorlarix.weihai.httpinterface.HttpDialogHelper;
import com.dorlarix.weihai.utils.ToastUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.activity_visa_list_new)
public class NewVisaListActivity extends BaseActivity {
    @ViewById
    LinearLayout ll_visa_list_back;
    @ViewById
    RecyclerView rv_visa_list;
    @ViewById
    SmartRefreshLayout sr_visa_list;
    @ViewById
    EditText et_visa_list_search;
    @ViewById
    ImageView iv_clean_icon;
    @ViewById
    ImageView iv_nothing_icon;
    /**
     * No shown code changes this, so every request asks for page 1 with a page size of 10.
     */
    private int pageNumber = 1;
    /**
     * Holds the search box's original hint so focus loss and the clear icon can restore it after
     * focus has removed it.
     */
    private String mHint;
    NewVisaListAdapter adapter;
    EmptyAdapter emptyAdapter;
    VisaAviewBean aviewBean;
    /**
     * Replaced on each successful response; the row click lambda reads this field when the click
     * happens, so the position always indexes the latest list.
     */
    List<VisaAviewBean.ListBean> listBeans;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void begin() {
        // Read before any listener is attached, because gaining focus sets the hint to null.
        mHint = et_visa_list_search.getHint().toString();
        rv_visa_list.setLayoutManager(new LinearLayoutManager(this));
        getAviewData("");
        setListener();
    }

    private void setListener() {
        sr_visa_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the no-more-data state before reloading; a refresh ignores any typed
                // search text and fetches the unfiltered list.
                refreshLayout.setNoMoreData(false);
                getAviewData("");
            }
        });
        et_visa_list_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches with the trimmed text on any editor action; returning false leaves the
                // action to the editor's default handling.
                getAviewData(et_visa_list_search.getText().toString().trim());
                return false;
            }
        });
        et_visa_list_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_visa_list_search.setHint(null);
                } else {
                    et_visa_list_search.setHint(mHint);
                }
            }
        });
        et_visa_list_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon's setText("") also lands here, so an emptied box, whether typed
                // or cleared, reloads the full list and hides the icon without onClick fetching by
                // itself.
                if (TextUtils.isEmpty(s.toString())) {
                    getAviewData("");
                    iv_clean_icon.setVisibility(View.GONE);
                } else {
                    iv_clean_icon.setVisibility(View.VISIBLE);
                }
            }
        });
        iv_clean_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_clean_icon.setVisibility(View.GONE);
                et_visa_list_search.setText("");
                et_visa_list_search.setHint(mHint);
            }
        });

    }

    @Click(R.id.ll_visa_list_back)
    void onBack() {
        finish();
    }


    /**
     * Sends the name, page number, page size 10 and the user's token; the callbacks then update
     * the views, and both callbacks swallow any exception they raise.
     */
    public void getAviewData(String name) {
        HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(FeeInterfaceService.class)
                .getPilotLists(name, pageNumber, 10, UserCacheManager.getToken())
                .enqueue(new Callback<VisaAviewBean>() {
                    @Override
                    public void onResponse(Call<VisaAviewBean> call, Response<VisaAviewBean> response) {
                        try {
                            // The progress dialog is hidden before the response is checked, so
                            // both branches leave it closed.
                            HttpDialogHelper.getInstance().hide();
                            if (response.isSuccessful() && response.body() != null) {
                                aviewBean = response.body();
                                listBeans = aviewBean.getList();
                                sr_visa_list.setVisibility(View.VISIBLE);
                                iv_nothing_icon.setVisibility(View.GONE);
                                // A new adapter is built for each response; the position it passes
                                // back indexes listBeans.
                                adapter = new NewVisaListAdapter(NewVisaListActivity.this, listBeans, position -> {
                                    Intent intent = new Intent(NewVisaListActivity.this, VisaHistoryActivity_.class);
                                    intent.putExtra("name", NewVisaListActivity.this.listBeans.get(position).getName());
                                    intent.putExtra("userId", NewVisaListActivity.this.listBeans.get(position).getUserId());
                                    startActivity(intent);
                                });
                                emptyAdapter = new EmptyAdapter(adapter, NewVisaListActivity.this);
                                rv_visa_list.setAdapter(emptyAdapter);
                            } else {
                                // A non-success HTTP status or an empty body hides the list and
                                // shows the nothing icon.
                                sr_visa_list.setVisibility(View.GONE);
                                iv_nothing_icon.setVisibility(View.VISIBLE);
                            }
                            // Ends the pull-to-refresh animation whether the list or the nothing
                            // icon is now showing.
                            sr_visa_list.finishRefresh();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<VisaAviewBean> call, Throwable t) {
                        try {
                            HttpDialogHelper.getInstance().hide();
                            sr_visa_list.finishRefresh();
                            // On a network failure the previously shown list stays in place and
                            // only a toast appears.
                            ToastUtils.showLongToast("请求数据失败，请检查网络");
                        } catch (Exception e) {
                        }
                    }
                });
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
