/*
 * Groups fee segments by segment name and shows one section per name. setData puts each segment
 * into mapSegment under its name and records each new name once in names, keeping the order in
 * which names first appear, then refreshes. Each outer row shows a section title and holds a
 * nested RecyclerView, whose inner adapter reads that name's list from mapSegment, so names and
 * mapSegment must stay in step. Tapping a title opens ChargeDetailDialog for the section's type.
 * For segments named A, B, A, the outer list has two rows: A holds the first and third segment and
 * B the second.
 */
package com.dorlarix.weihai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.bean.FeeResult;
import com.dorlarix.weihai.dialog.ChargeDetailDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//代理收费详情
public class AgentChargeDetailAdapter extends RecyclerView.Adapter<AgentChargeDetailAdapter.ViewHolder> {
    private Context context;
    /**
     * Maps a segment name to every segment with that name, in input order; its keys match the
     * entries of names one to one.
     */
    private Map<String,List<FeeResult.FeeSegment>> mapSegment = new HashMap<>();
    /**
     * Section order for the outer list; each entry keeps the type of the first segment seen with
     * that name.
     */
    private List<ChargeDetailName> names=new ArrayList<>();
    public AgentChargeDetailAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_chargedetail, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,@SuppressLint("RecyclerView") int position) {
        holder.money_title.setText(names.get(position).name);
        // A new layout manager and a new inner adapter are created on every bind, so a recycled
        // holder never keeps the previous section's segments.
        holder.item_recycler.setLayoutManager(new LinearLayoutManager(context));
        holder.item_recycler.setAdapter(new AgentChargeDetailItemAdapter(position));
        holder.ll_money_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The section type is stored as a string and parsed to int on each tap; a
                // non-numeric type throws NumberFormatException here.
                new ChargeDetailDialog(context,R.style.MyDialog,Integer.parseInt(names.get(position).type)).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    /**
     * Clearing both collections first makes each call a full replacement; a null result or a null
     * segment list leaves the list empty rather than keeping old rows.
     */
    public void setData(FeeResult result){
        names.clear();
        mapSegment.clear();
        if (result != null && result.getSegments() != null) {
            List<FeeResult.FeeSegment> segments = result.getSegments();
            for (FeeResult.FeeSegment segment : segments) {
                // A null segment name is still a valid HashMap key, so all unnamed segments fall
                // into one section.
                if (mapSegment.containsKey(segment.getName())) {
                    mapSegment.get(segment.getName()).add(segment);
                } else {
                    List<FeeResult.FeeSegment> list = new ArrayList<>();
                    list.add(segment);
                    mapSegment.put(segment.getName(), list);
                    names.add(new ChargeDetailName(segment.getName(),segment.getType()));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Does the same grouping as setData but neither clears nor notifies, so its segments are
     * appended to any groups already present.
     */
    private void computeFeeRequest(FeeResult result) {
        if (result != null && result.getSegments() != null) {
            List<FeeResult.FeeSegment> segments = result.getSegments();
            for (FeeResult.FeeSegment segment : segments) {
                if (mapSegment.containsKey(segment.getName())) {
                    mapSegment.get(segment.getName()).add(segment);
                } else {
                    List<FeeResult.FeeSegment> list = new ArrayList<>();
                    list.add(segment);
                    mapSegment.put(segment.getName(), list);
                    names.add(new ChargeDetailName(segment.getName(),segment.getType()));
                }
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView money_title;
        private RecyclerView item_recycler;
        private LinearLayout ll_money_title;
        public ViewHolder( View itemView) {
            super(itemView);
            ll_money_title = itemView.findViewById(R.id.ll_money_title);
            money_title = itemView.findViewById(R.id.money_title);
            item_recycler = itemView.findViewById(R.id.item_recycler);
        }
    }

    /**
     * Title and type of one section; type is the string later parsed for the dialog.
     */
    private class ChargeDetailName{
        public String name;
        public String type;

        public ChargeDetailName(String name, String type) {
            this.name = name;
            this.type = type;
        }
    }

    /**
     * Shows the segments of one section, reading that section's list from the enclosing adapter
     * when it is constructed.
     */
    public class AgentChargeDetailItemAdapter extends RecyclerView.Adapter<AgentChargeDetailItemAdapter.ViewHolder> {
        private List<FeeResult.FeeSegment> itemDataList = new ArrayList<>();
        private int itemposition=0;
        public AgentChargeDetailItemAdapter(int position) {
            this.itemposition=position;
            // Takes the same list object that mapSegment holds, not a copy, and position must be
            // valid in names when this runs.
            itemDataList = mapSegment.get(names.get(position).name);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_item_chargedetail, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each row shows tonnage with a 吨 (ton) suffix, the rate expression, and the fee with
            // a ¥ prefix; for a net of 500 the first cell reads "500吨".
            holder.item_shipNetSeg.setText(itemDataList.get(position).getNet()+"吨");
            holder.item_rateStr.setText(itemDataList.get(position).getExpression());
            holder.item_shipNetSegFeesStr.setText("¥"+itemDataList.get(position).getResult());
        }

        @Override
        public int getItemCount() {
            return itemDataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            private TextView item_shipNetSeg;
            private TextView item_rateStr;
            private TextView item_shipNetSegFeesStr;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                item_shipNetSeg = itemView.findViewById(R.id.item_shipNetSeg);
                item_rateStr = itemView.findViewById(R.id.item_rateStr);
                item_shipNetSegFeesStr = itemView.findViewById(R.id.item_shipNetSegFeesStr);
            }
        }
    }
}
