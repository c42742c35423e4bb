/*
 * Lists tugs as selectable text items for VisaTugSelectActivity and keeps a map of the selected
 * ones by id. Tapping an item flips its checked flag and adds it to or removes it from that map;
 * the activity is told only when a tug is selected. setData replaces the shown tugs but restores
 * checked flags from the map, so selections survive a new list.
 */
package com.dorlarix.weihai.activity.visa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.bean.visa.TugInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class VisaTugItemListAdapter extends RecyclerView.Adapter<VisaTugItemListAdapter.ViewHolder> {
    private LayoutInflater layoutInflater;
    private VisaTugSelectActivity context;
    /**
     * The adapter keeps its own copy: the constructor copies the given list, so later changes to
     * the caller's list are not seen until setData.
     */
    private List<TugInfo> tugList = new ArrayList<>();
    /**
     * setData() marks a tug as checked only when its id is a key in this map; a tap puts or takes
     * the tug.
     */
    private Map<String, TugInfo> selectedTugs = new HashMap<>();

    public VisaTugItemListAdapter(VisaTugSelectActivity context, List<TugInfo> tugList) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        if(tugList!=null) {
            this.tugList.addAll(tugList);
        }
    }


    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View item_view = layoutInflater.inflate(R.layout.activity_visa_tugitem_list_item, parent, false);
        return new VisaTugItemListAdapter.ViewHolder(item_view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        holder.tv_item.setSelected(tugList.get(position).isChecked());
        holder.tv_item.setText(tugList.get(position).getName());

        // position is captured when the row is bound. The full notifyDataSetChanged after each tap
        // rebinds every row, so the captured positions stay current.
        holder.tv_item.setOnClickListener((view)->{
            if(tugList.get(position).isChecked()){
                tugList.get(position).setChecked(false);
                selectedTugs.remove(tugList.get(position).getId());
            }else {
                tugList.get(position).setChecked(true);
                selectedTugs.put(tugList.get(position).getId(), tugList.get(position));
                if(context != null){
                    context.selectTug();
                }
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return tugList.size();
    }
    public void setData(List<TugInfo> tugs){
        this.tugList.clear();
        this.tugList.addAll(tugs);
        // Example: with A selected, setData([B, A2]), where A2 has A's id, marks A2 checked and B
        // unchecked, even though A2 is a different object.
        for(TugInfo ti : this.tugList){
            if(selectedTugs.containsKey(ti.getId())){
                ti.setChecked(true);
            }else{
                ti.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item = itemView.findViewById(R.id.tv_item);
        }

    }

}
