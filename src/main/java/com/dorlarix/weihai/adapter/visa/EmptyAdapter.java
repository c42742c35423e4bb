/*
 * Wraps another adapter. While the inner adapter has rows, it forwards view types, holder creation
 * and binding to it. With no rows it reports a single TYPE_EMPTY row, inflates item_empty for it
 * and binds nothing.
 */
package com.dorlarix.weihai.adapter.visa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;

/**
 * Shows the wrapped adapter's rows, or one "nothing here" row when it has none.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class EmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Inner adapters must not use -1 as a view type, or their rows would get the empty layout.
    private static final int TYPE_EMPTY = -1;
    private final RecyclerView.Adapter inner;
    private final Context context;

    public EmptyAdapter(RecyclerView.Adapter inner, Context context) {
        this.inner = inner;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty inner adapter, position 0 gets TYPE_EMPTY; otherwise positions map one to
        // one onto the inner adapter.
        return inner.getItemCount() == 0 ? TYPE_EMPTY : inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false)) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The empty row has nothing to bind, and passing position 0 to the inner adapter would
        // index an empty list.
        if (inner.getItemCount() > 0) {
            inner.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Inner count 0 gives 1 row; inner count 5 gives 5.
        return Math.max(1, inner.getItemCount());
    }
}
