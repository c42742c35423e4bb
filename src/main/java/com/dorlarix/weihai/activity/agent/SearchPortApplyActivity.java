/*
 * Lets the user pick a port (type "1") or, for any other type, a country from a paged server list
 * that can be filtered by typed text, and hands the choice back to the caller. begin loads the
 * first page and wires pull-to-refresh and load-more, while searchName and onDeleteText restart
 * from page 1. getPortData and getCountriesData share pageNumber, the search counter and dataList,
 * so replies from a superseded search are dropped and later pages append to the current list. A
 * tapped row finishes the activity with result code 2 and the row's name and code as extras.
 */
package com.dorlarix.weihai.activity.agent;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.weihai.R;
import com.dorlarix.weihai.activity.fee.FeeInterfaceService;
import com.dorlarix.weihai.adapter.SearchPortApplyAdapter;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.bean.SearchPortApplyBean;
import com.dorlarix.weihai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

@EActivity(R.layout.activity_searchportapply)
public class SearchPortApplyActivity extends BaseActivity {

    @ViewById
    ImageView img_back;
    @ViewById
    EditText search_portapply;
    @ViewById
    RecyclerView search_portapply_rv;
    @ViewById
    SmartRefreshLayout swipe_ly;
    @ViewById
    ImageView delete_image;

    private SearchPortApplyAdapter applyAdapter;
    /**
     * The next page to request, starting at 1. Refresh and every search reset it to 1, load-more
     * raises it, and a failed later page lowers it again.
     */
    private int pageNumber = 1;
    /** Counts the searches from page 1; a reply to an earlier search is dropped. */
    private int search;

    /**
     * Read from the launching intent's "type" extra in begin. "1" selects ports and anything else
     * selects countries.
     */
    private String type = "";
    /**
     * Rows shown so far for the current search. It is rebuilt on page 1, extended by later pages,
     * and handed to the adapter after each accepted reply.
     */
    private List<SearchPortApplyBean> dataList = new ArrayList<>();

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @AfterViews
    void begin() {
        // begin requires the "type" extra. The first load sends an empty name.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            getPortData("");
        } else {
            getCountriesData("");
        }
        search_portapply_rv.setLayoutManager(new LinearLayoutManager(this));
        applyAdapter = new SearchPortApplyAdapter(this, new SearchPortApplyAdapter.getItemClick() {
            @Override
            public void itemClick(String name, String code) {
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("code", code);
                // The caller receives result code 2 with the extras "name" and "code", and finish
                // closes the picker right away.
                setResult(2, intent);
                finish();
            }
        }, type);
        search_portapply_rv.setAdapter(applyAdapter);
        // Refresh restarts at page 1 with whatever text is in the field, so the current filter is
        // kept.
        swipe_ly.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            if (type.equals("1")) {
                getPortData(search_portapply.getText().toString());
            } else {
                getCountriesData(search_portapply.getText().toString());
            }
        });
        // Load-more asks for the next page under the same text. For example, after pages 1 and 2
        // it requests page 3, and that reply is appended because it shares the search count of
        // page 1.
        swipe_ly.setOnLoadMoreListener(refreshLayout -> {
            pageNumber++;
            if (type.equals("1")) {
                getPortData(search_portapply.getText().toString());
            } else {
                getCountriesData(search_portapply.getText().toString());
            }
        });
    }

    @Click(R.id.img_back)
    void getBack() {
        finish();
    }

    @TextChange(R.id.search_portapply)
    void searchName(TextView tv, CharSequence text) {
        // Empty text left by the keyboard resets as the delete icon does; onDeleteText hides the
        // icon first, so its own setText ends here. Only types "1" and "2" search while typing,
        // whereas the other paths send every non-"1" type to the country search.
        if (!TextUtils.isEmpty(text)) {
            delete_image.setVisibility(View.VISIBLE);
            switch (type) {
                case "1":
                    pageNumber = 1;
                    getPortData(text.toString());
                    break;
                case "2":
                    pageNumber = 1;
                    getCountriesData(text.toString());
                    break;
            }
        } else if (delete_image.getVisibility() == View.VISIBLE) {
            onDeleteText();
        }
    }

    @Click(R.id.delete_image)
    void onDeleteText() {
        // The icon is hidden first, so this setText fires searchName with empty text, which
        // returns at once, and the reload below is done explicitly.
        delete_image.setVisibility(View.GONE);
        search_portapply.setText("");
        pageNumber = 1;
        if (type.equals("1")) {
            getPortData("");
        } else {
            getCountriesData("");
        }
    }

    public void getPortData(String name) {
        // page is captured now because pageNumber can change before the reply arrives. Only a
        // page-1 request starts a new search: typing "a" makes search 1, typing "ab" makes it 2,
        // and a late reply tagged 1 is then ignored. A load-more for page 2 reuses 2 and is
        // accepted.
        final int page = pageNumber;
        final int request = page == 1 ? ++search : search;
        // Ports are fetched from the biz base URL, 30 rows per page, with the cached user token.
        Retrofit retrofit = HttpUrl.getRetrofit(HttpUrl.getBaseBizUrl());
        FeeInterfaceService service = retrofit.create(FeeInterfaceService.class);
        service.getPorts(name, pageNumber, 30, UserCacheManager.getToken()).enqueue(new retrofit2.Callback<List<SearchPortApplyBean>>() {
            @Override
            public void onResponse(Call<List<SearchPortApplyBean>> call, Response<List<SearchPortApplyBean>> response) {
                if (request != search) {
                    return;
                }
                // Any exception thrown while stopping the indicators or updating the list is
                // caught and ignored.
                try {
                    // Both indicators are stopped on every reply to the current search, because
                    // the same callback serves refresh and load-more.
                    swipe_ly.finishRefresh();
                    swipe_ly.finishLoadMore();
                    if (response.isSuccessful() && response.body() != null) {
                        // The page is the one the request asked for. Page 1 replaces the list,
                        // and later pages append.
                        if (page == 1) {
                            dataList.clear();
                            dataList.addAll(response.body());
                        } else {
                            dataList.addAll(response.body());
                        }
                        // The whole accumulated list is passed each time, not just the new page,
                        // before the adapter redraws.
                        applyAdapter.addData(dataList);
                        applyAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<List<SearchPortApplyBean>> call, Throwable t) {
                if (request != search) {
                    return;
                }
                // A page that failed is asked for again by the next load-more.
                if (page > 1) {
                    // For example, if page 3 fails, pageNumber drops back to 2, and the next
                    // load-more raises it to 3 again.
                    pageNumber = page - 1;
                }
                try {
                    swipe_ly.finishRefresh();
                    swipe_ly.finishLoadMore();
                    // The toast appends the throwable's text to the failure message.
                    ToastUtils.showLongToast("获取数据失败" + t);
                } catch (Exception e) {

                }
            }
        });
    }

    public void getCountriesData(String name) {
        final int page = pageNumber;
        // Same scheme as getPortData. Because the search counter is shared, a country reply is
        // also dropped once a newer search of either kind has started.
        final int request = page == 1 ? ++search : search;
        // Countries come from the plain base URL rather than the biz one, with the same page size
        // of 30 and the same token.
        Retrofit retrofit = HttpUrl.getRetrofit(HttpUrl.getBaseUrl());
        FeeInterfaceService service = retrofit.create(FeeInterfaceService.class);
        service.getCountries(name, pageNumber, 30, UserCacheManager.getToken()).enqueue(new retrofit2.Callback<List<SearchPortApplyBean>>() {
            @Override
            public void onResponse(Call<List<SearchPortApplyBean>> call, Response<List<SearchPortApplyBean>> response) {
                if (request != search) {
                    return;
                }
                try {
                    swipe_ly.finishRefresh();
                    swipe_ly.finishLoadMore();
                    if (response.isSuccessful() && response.body() != null) {
                        if (page == 1) {
                            dataList.clear();
                            dataList.addAll(response.body());
                        } else {
                            dataList.addAll(response.body());
                        }
                        applyAdapter.addData(dataList);
                        applyAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<List<SearchPortApplyBean>> call, Throwable t) {
                if (request != search) {
                    return;
                }
                // A page that failed is asked for again by the next load-more.
                if (page > 1) {
                    pageNumber = page - 1;
                }
                try {
                    swipe_ly.finishRefresh();
                    swipe_ly.finishLoadMore();
                    ToastUtils.showLongToast("获取数据失败" + t);
                } catch (Exception e) {

                }
            }
        });
    }

}
