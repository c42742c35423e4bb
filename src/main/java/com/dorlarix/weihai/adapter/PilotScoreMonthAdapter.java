/*
 * Shows a row of month cells, each with a month label and a count, and highlights the cells whose
 * bean reports isCheck. Taps go by position to an optional listener. The adapter never changes
 * isCheck itself, so moving the highlight is up to the listener's owner, which has to update the
 * beans and refresh.
 */
package com.dorlarix.weihai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.bean.PilotButieBean;

import java.util.List;

public class PilotScoreMonthAdapter extends RecyclerView.Adapter<PilotScoreMonthAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    private List<PilotButieBean.ListDTO.MonthListDTO> monthData;

    public PilotScoreMonthAdapter(Context context, List<PilotButieBean.ListDTO.MonthListDTO> monthData) {
        this.context = context;
        this.monthData = monthData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visa_history_month, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        PilotButieBean.ListDTO.MonthListDTO bean = monthData.get(position);
        // Both branches set the background and text colours because holders are recycled; styling
        // only the checked case would leave a reused cell highlighted.
        if (bean.isCheck()){
            holder.rootView.setBackground(context.getResources().getDrawable(R.drawable.shape_radius_2_ffa_bg));
            holder.month.setTextColor(Color.parseColor("#FFFFFF"));
            holder.count.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.rootView.setBackground(context.getResources().getDrawable(R.drawable.shape_radius_2_f4_bg));
            holder.month.setTextColor(Color.parseColor("#363636"));
            holder.count.setTextColor(Color.parseColor("#363636"));
        }
        holder.month.setText(bean.getMonth());
        // String.valueOf keeps the count from reaching setText as a number, which TextView would
        // treat as a string resource id.
        holder.count.setText(String.valueOf(bean.getCount()));
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is captured when the row is bound, so it can be stale if items
                    // move without the row being rebound.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null month list shows no cells instead of failing.
        return monthData==null ? 0:monthData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout rootView;
        private TextView month;
        private TextView count;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            month = itemView.findViewById(R.id.month);
            count = itemView.findViewById(R.id.count);
        }
    }
}
