/*
 * Binds a caller-owned list of VisaAviewBean.ListBean into item_visa_list rows. It uses a
 * ViewHolder that looks up its two TextViews once. The listener receives only a position, so the
 * caller indexes its own list with it.
 */
package com.dorlarix.weihai.adapter.visa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.bean.VisaAviewBean;

import java.util.List;

/**
 * One row per pilot: name and phone. A row click gives its position to the listener.
 */
public class NewVisaListAdapter extends RecyclerView.Adapter<NewVisaListAdapter.ViewHolder> {
    private final Context context;
    /**
     * The caller's list, read on every bind; if it is null the adapter shows no rows.
     */
    private final List<VisaAviewBean.ListBean> list;
    private final OnItemClickListener listener;

    public NewVisaListAdapter(Context context, List<VisaAviewBean.ListBean> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_visa_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VisaAviewBean.ListBean bean = list.get(position);
        holder.tv_item_title.setText(bean.getName());
        holder.tv_item_detail.setText(bean.getPhone());
        // getAdapterPosition is read at click time rather than using the bound position, so it
        // stays right after inserts or removals. It is RecyclerView.NO_POSITION (-1) while the row
        // is being removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Finds the two TextViews once per holder, so each bind only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_item_title;
        final TextView tv_item_detail;

        ViewHolder(View itemView) {
            super(itemView);
            tv_item_title = itemView.findViewById(R.id.tv_item_title);
            tv_item_detail = itemView.findViewById(R.id.tv_item_detail);
        }
    }
}
