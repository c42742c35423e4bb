/*
 * Backs a RecyclerView of search results. addData copies results into the adapter's own list, and
 * each bind picks the port or country fields by type. Each bind also sets a lambda that reports
 * the picked fields. The row count is the list size, so nothing shows before addData.
 */
package com.dorlarix.weihai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.bean.SearchPortApplyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of name and code: a port's for type "1", a country's otherwise. A row click hands its name
 * and code to the listener.
 */
public class SearchPortApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final getItemClick listener;
    private final String type;
    /**
     * Owned by the adapter: addData copies the elements in, so later changes to the caller's list
     * don't show here.
     */
    private final List<SearchPortApplyBean> list = new ArrayList<>();

    public SearchPortApplyAdapter(Context context, getItemClick listener, String type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    /**
     * Replaces the rows with data.
     */
    public void addData(List<SearchPortApplyBean> data) {
        // Clearing first makes addData a replace, not an append. It does not notify the
        // RecyclerView, so the caller refreshes after it. A null data throws from addAll after the
        // clear has already emptied the list.
        list.clear();
        list.addAll(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_visa_list, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchPortApplyBean bean = list.get(position);
        // Compared with "1".equals, so a null type picks the country fields. E.g. type "1" gives
        // portName and portCode; "2" or null gives countryName and countryCode.
        String name = "1".equals(type) ? bean.getPortName() : bean.getCountryName();
        String code = "1".equals(type) ? bean.getPortCode() : bean.getCountryCode();
        ((TextView) holder.itemView.findViewById(R.id.tv_item_title)).setText(name);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_detail)).setText(code);
        // The lambda captures the name and code read at bind time, so a click reports exactly what
        // the row shows.
        holder.itemView.setOnClickListener(v -> listener.itemClick(name, code));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface getItemClick {
        void itemClick(String name, String code);
    }
}
