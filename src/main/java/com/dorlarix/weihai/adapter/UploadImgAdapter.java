/*
 * Lays out pictures followed by an add tile. getItemCount caps the rows at MAX, and
 * onBindViewHolder treats the position equal to list.size() as the add tile. The three listeners
 * are set separately and are only called from taps.
 */
package com.dorlarix.weihai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorlarix.weihai.R;

import java.util.List;

/**
 * Up to 9 pictures (addresses or file paths) and, while there is room, an add tile. A picture is
 * tapped to view it or its × to delete it; the caller changes the list and refreshes.
 */
public class UploadImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cap on rows, counting the add tile while it shows.
     */
    private static final int MAX = 9;
    /**
     * Not copied: the adapter reads the caller's list on every bind and every count.
     */
    private final List<String> list;
    private final Context context;
    private addDataListener addDataListener;
    private checkClickListener checkListener;
    private deleteListener deleteListener;

    public UploadImgAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setAddDataListener(addDataListener listener) {
        addDataListener = listener;
    }

    public void setCheckListener(checkClickListener listener) {
        checkListener = listener;
    }

    public void setDeleteListener(deleteListener listener) {
        deleteListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_upload_img, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView iv_upload_img = holder.itemView.findViewById(R.id.iv_upload_img);
        View tv_upload_add = holder.itemView.findViewById(R.id.tv_upload_add);
        View tv_upload_delete = holder.itemView.findViewById(R.id.tv_upload_delete);
        // The add tile sits one past the last picture; when the list is full getItemCount stops
        // before reaching it.
        boolean add = position == list.size();
        // All three visibilities are set in both cases because a holder can be recycled between a
        // picture row and the add row.
        iv_upload_img.setVisibility(add ? View.GONE : View.VISIBLE);
        tv_upload_delete.setVisibility(add ? View.GONE : View.VISIBLE);
        tv_upload_add.setVisibility(add ? View.VISIBLE : View.GONE);
        if (add) {
            // Returning here keeps the add tile away from list.get, which would be out of range at
            // this position.
            holder.itemView.setOnClickListener(v -> addDataListener.onAddDataListener(position));
            return;
        }
        String url = list.get(position);
        Glide.with(context).load(url).into(iv_upload_img);
        holder.itemView.setOnClickListener(v -> checkListener.onCheck(url));
        // The position handed to the delete listener is the one this row was bound at.
        tv_upload_delete.setOnClickListener(v -> deleteListener.onDelete(url, position));
    }

    @Override
    public int getItemCount() {
        // With 3 pictures: min(4, 9) = 4 rows, the last being the add tile. With 8: 9 rows, add
        // tile at index 8. With 9: min(10, 9) = 9 rows, all pictures and no add tile. Past 9, only
        // the first 9 show.
        return Math.min(list.size() + 1, MAX);
    }

    public interface addDataListener {
        void onAddDataListener(int position);
    }

    public interface checkClickListener {
        void onCheck(String url);
    }

    public interface deleteListener {
        void onDelete(String url, int position);
    }
}
