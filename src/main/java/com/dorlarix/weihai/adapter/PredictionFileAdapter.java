/*
 * Lists image URLs as thumbnails, where an empty entry is drawn as an add tile instead of an
 * image. Taps are forwarded to a ClickListener: the add tile calls add, and an image's delete icon
 * calls remove with the row position. The list itself is not changed here; the caller can push a
 * new list back through addAllData.
 */
package com.dorlarix.weihai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorlarix.weihai.R;

import java.util.ArrayList;
import java.util.List;

public class PredictionFileAdapter extends RecyclerView.Adapter<PredictionFileAdapter.ViewHolder> {
    private Context context;
    private List<String> dataList = new ArrayList<>();
    ClickListener clickListener;

    public PredictionFileAdapter(Context context, ClickListener listener) {
        this.context = context;
        this.clickListener = listener;
    }

    /**
     * Replaces the contents in place and refreshes; the given list must be non-null.
     */
    public void addAllData(List<String> list){
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData(){
        // Swaps in a new empty list without notifying, so the rows on screen stay until the next
        // notify, such as the one from addAllData.
        dataList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_prediction_file, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String url = dataList.get(position);
        // An empty or null URL marks the add tile: placeholder image, delete icon hidden.
        if (TextUtils.isEmpty(url)){
            holder.prediction_file.setImageResource(R.mipmap.bg_add_particular);
            holder.prediction_file.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            holder.prediction_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.add();
                    }
                }
            });
        } else {
            // Glide loads the URL asynchronously into the reused image view.
            Glide.with(context).load(url).into(holder.prediction_file);
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The position is fixed at bind time, so it must still match dataList when
                        // the tap happens.
                        clickListener.remove(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView prediction_file;
        private ImageView delete;
        public ViewHolder( View itemView) {
            super(itemView);
            prediction_file = itemView.findViewById(R.id.prediction_file);
            delete = itemView.findViewById(R.id.prediction_file_delete);
        }
    }

    public interface ClickListener{
        void remove(int position);
        void add();
    }
}
