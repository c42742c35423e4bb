/*
 * Lists ships by the name from getChnName. Tapping a row opens PredictionSelfTugDetailActivity_,
 * passing ActivityHelper.showActivity a string map that holds the predictionId given to the
 * constructor and the row's ShipInfoRequest serialized to JSON.
 */
package com.dorlarix.weihai.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dorlarix.weihai.R;
import com.dorlarix.weihai.activity.im.PredictionSelfTugDetailActivity_;
import com.dorlarix.weihai.httpinterface.agent.ShipInfoRequest;
import com.dorlarix.weihai.utils.ActivityHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfShipAdapter extends RecyclerView.Adapter<SelfShipAdapter.ViewHolder> {
    private List<ShipInfoRequest> dataList = new ArrayList<>();
    private Activity context;
    private String predictionId;

    /**
     * One Gson instance serves every row's click.
     */
    private Gson gson = new Gson();
    private DecimalFormat df = new DecimalFormat("#.##");

    public SelfShipAdapter(Activity context, String predictionId, List<ShipInfoRequest> list){
        this.context = context;
        this.predictionId = predictionId;
        // The given list replaces the default empty one and is kept as is, not copied, so a null
        // list would fail in getItemCount.
        this.dataList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_self_tug, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShipInfoRequest data = dataList.get(position);
        holder.tv_name.setText(data.getChnName());

        holder.ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String> map = new HashMap<>();
                map.put("predictionId", predictionId);
                // The ship is serialized at tap time, so the detail screen gets the object's
                // fields as they are then, not as they were at bind.
                map.put("shipInfoRequest", gson.toJson(data));
                ActivityHelper.showActivity(context, PredictionSelfTugDetailActivity_.class, map);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_name;
        private LinearLayout ll_detail;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_detail = itemView.findViewById(R.id.ll_detail);
        }
    }
}
