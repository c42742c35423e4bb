/*
 * initView reads the address and the draught from the intent. begin asks the server for the port's
 * site tree, and addSites flattens its leaves into two lists, sites and paths, that must stay in
 * step so one index names both a site and its label path. SiteAdapter renders those lists, and
 * pick uses the tapped index in both to fill the returned address. The adapter is attached only
 * after every area has been walked, so it never sees a half-filled list.
 */
package com.dorlarix.weihai.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.dorlarix.weihai.bean.AddressSelectBean;
import com.dorlarix.weihai.bean.PortApplyDialogBean;
import com.dorlarix.weihai.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 泊位选择: the sites of the port in extra "address" (JSON of AddressSelectBean) that take the
 * ship's largest draught ("draftMax", or the larger of "draftBefore" and "draftAfter"). A pick
 * returns extra "address" with type, title (the path of labels), siteId and point.
 */
@EActivity(R.layout.activity_address_select)
public class AddressSelectActivity extends BaseActivity {
    @ViewById
    RecyclerView rv_address;

    /**
     * Read from the extra in initView; its type picks the title, its siteId marks the current row,
     * and pick overwrites its title, siteId and point before sending it back.
     */
    private AddressSelectBean address;
    /**
     * 0 when the extras are absent or not numbers, since parse falls back to 0.
     */
    private float draft;
    /** The sites that may be picked, each with the labels on its path. */
    final List<PortApplyDialogBean.ChildrenBean> sites = new ArrayList<>();
    /**
     * Kept index-aligned with sites: addSites appends to both at once, so paths.get(i) is the
     * comma-joined label path of sites.get(i).
     */
    private final List<String> paths = new ArrayList<>();

    @Override
    public void initView() {
        Intent intent = getIntent();
        address = gson.fromJson(intent.getStringExtra("address"), AddressSelectBean.class);
        // A draftMax extra wins even when it holds no number, giving 0; otherwise, e.g.,
        // draftBefore "5.2" and draftAfter "6.1" give max(5.2, 6.1) = 6.1, and a missing one
        // counts as 0.
        draft = intent.hasExtra("draftMax") ? parse(intent.getStringExtra("draftMax"))
                : Math.max(parse(intent.getStringExtra("draftBefore")), parse(intent.getStringExtra("draftAfter")));
    }

    /**
     * Turns a null or non-numeric string into 0 instead of throwing: Float.parseFloat throws
     * NullPointerException on null and NumberFormatException on text like "abc".
     */
    private static float parse(String draft) {
        try {
            return Float.parseFloat(draft);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void initData() {
    }

    @AfterViews
    void begin() {
        // Type "0" means the start berth is being chosen; any other value, null included, gets the
        // destination title.
        setTitle("0".equals(address.getType()) ? "选择起始泊位" : "选择目的泊位");
        setBack();
        rv_address.setLayoutManager(new LinearLayoutManager(this));
        // Asynchronous; Retrofit delivers the callback on the main thread, so the adapter can be
        // set there directly.
        HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(FeeInterfaceService.class)
                .getSiteList(address.getAimportId(), UserCacheManager.getToken())
                .enqueue(new Callback<List<PortApplyDialogBean>>() {
                    @Override
                    public void onResponse(Call<List<PortApplyDialogBean>> call, Response<List<PortApplyDialogBean>> response) {
                        // On an HTTP error or an empty body no site is added, but the adapter is
                        // still attached below, with an empty list.
                        if (response.isSuccessful() && response.body() != null) {
                            for (PortApplyDialogBean area : response.body()) {
                                // Each top-level area's label starts the path of everything under
                                // it.
                                addSites(area.getChildren(), area.getLabel());
                            }
                        }
                        // Attached once, after the loop, so its first count already covers every
                        // site found.
                        rv_address.setAdapter(new EmptyAdapter(new SiteAdapter(), AddressSelectActivity.this));
                    }

                    @Override
                    public void onFailure(Call<List<PortApplyDialogBean>> call, Throwable t) {
                        // No adapter is attached on a network failure, so the list stays blank
                        // behind the toast.
                        ToastUtils.showLongToast("获取数据失败");
                    }
                });
    }

    /**
     * Collects the sites under children that take the draught, depth first.
     */
    private void addSites(List<PortApplyDialogBean.ChildrenBean> children, String path) {
        if (children == null) {
            return;
        }
        for (PortApplyDialogBean.ChildrenBean child : children) {
            // E.g. area "A" and child "B1" give "A,B1"; an empty or null path gives just "B1",
            // with no leading comma.
            String childPath = TextUtils.isEmpty(path) ? child.getLabel() : path + "," + child.getLabel();
            // A node with children is a group: only its descendants can be picked, and the draught
            // test applies to leaves alone.
            if (child.getChildren() != null && !child.getChildren().isEmpty()) {
                addSites(child.getChildren(), childPath);
            } else if (child.canUseByDraft(draft)) {
                // Appended together so the two lists keep the same length and order.
                sites.add(child);
                paths.add(childPath);
            }
        }
    }

    /**
     * Fills the address from the tapped index in both lists: the path becomes title, the site's
     * value siteId and its label point.
     */
    void pick(int position) {
        address.setTitle(paths.get(position));
        address.setSiteId(sites.get(position).getValue());
        address.setPoint(sites.get(position).getLabel());
        // Sent back as JSON under the same "address" key the screen was started with, so the
        // caller can read it the same way.
        setResult(RESULT_OK, new Intent().putExtra("address", gson.toJson(address)));
        finish();
    }

    /**
     * One row per site: its label (the current one marked) and its path and draught limit.
     */
    class SiteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visa_list, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PortApplyDialogBean.ChildrenBean site = sites.get(position);
            // A row counts as current when its value equals the siteId the screen was opened with.
            boolean current = site.getValue().equals(address.getSiteId());
            ((TextView) holder.itemView.findViewById(R.id.tv_item_title)).setText((current ? "✓ " : "") + site.getLabel());
            ((TextView) holder.itemView.findViewById(R.id.tv_item_detail)).setText(paths.get(position)
                    + (site.getMaxDraft() == null ? "" : "  限吃水" + site.getMaxDraft() + "米"));
            // The position is read at click time, not captured at bind time, so it follows later
            // changes to the list.
            holder.itemView.setOnClickListener(v -> pick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return sites.size();
        }
    }
}
