/*
 * Grid of toggleable option labels for MultipleSelectDialog. The constructor parses the model's
 * "label:value" list into display order and a label-to-value map. It then preselects the labels
 * whose values appear in the model's comma-separated value. A tap adds or removes a label in
 * selectedOption and restyles only that item, and the dialog reads the result through
 * getSelectLabel and getSelectValue.
 */
package com.dorlarix.weihai.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipleOptionAdapter extends RecyclerView.Adapter<MultipleOptionAdapter.ViewHolder> {

    private Context context;
    private List<String> optionLabels;

    /**
     * Selected labels in the order they were chosen; preselected labels come first, in HashMap key
     * order.
     */
    private List<String> selectedOption = new ArrayList<>();
    private Map<String, String> optionValues;


    public MultipleOptionAdapter(Context context, CustomerComponentModel model) {
        this.context = context;
        optionLabels = new ArrayList<>();
        optionValues = new HashMap<>();
        if (!TextUtils.isEmpty(model.getList())) {
            String list = model.getList();
            String[] labelItems = list.split(",");
            for (String labelItem:labelItems){
                String[] split = labelItem.split(":");
                optionLabels.add(split[0]);
                if (split.length > 1) {
                    optionValues.put(split[0], split[1]);
                } else {
                    optionValues.put(split[0], split[0]);
                }

            }
        }

        selectedOption.clear();
        if (!TextUtils.isEmpty(model.getValue())){
            String[] selectedValues = model.getValue().split(",");
            for (String v:selectedValues){
                // Blank pieces, such as the middle one in "1,,2", are skipped. A value shared by
                // two labels selects both, and a value with no label selects none.
                if(!TextUtils.isEmpty(v)){
                    for (String key : optionValues.keySet()) {
                        if (v.equals(optionValues.get(key))) {
                            selectedOption.add(key);
                        }
                    }
                }

            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.item_multiple_option, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String opt = optionLabels.get(position);
        // The selection state is reapplied on every bind because a recycled item view keeps the
        // styling of the option it last showed.
        if (selectedOption.contains(opt)){
            selectItem(holder.item_name);
        }else {
            unselectItem(holder.item_name);
        }
        holder.item_name.setText(optionLabels.get(position));

        // A new listener is set on each bind so that a click toggles the option now shown. Only
        // this view is restyled; the adapter is not notified.
        holder.item_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (opt != null) {
                    if (selectedOption.contains(opt)) {
                        selectedOption.remove(opt);
                        unselectItem(holder.item_name);
                    } else {
                        selectedOption.add(opt);
                        selectItem(holder.item_name);
                    }
                }
            }
        });
    }

    private void selectItem(TextView v){
        v.setSelected(true);
        v.setTextColor(context.getResources().getColor(R.color.colorEEE));
    }

    private void unselectItem(TextView v){
        v.setSelected(false);
        v.setTextColor(context.getResources().getColor(R.color.color_text_dialog));
    }

    @Override
    public int getItemCount() {
        return optionLabels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView item_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_name = itemView.findViewById(R.id.item_name);
        }
    }


    /**
     * Returns the live selection list, so a caller that sorts it, as
     * MultipleSelectDialog.getSelectLabel does, reorders the adapter's own state.
     */
    public List<String> getSelectLabel() {
        return selectedOption;
    }

    /**
     * Maps each selected label to its value in selection order; selecting B:1 and then A:2 gives
     * ["1", "2"].
     */
    public List<String> getSelectValue() {
        List<String> result = new ArrayList<>();
        for (String label:selectedOption){
            result.add(optionValues.get(label));
        }
        return result;
    }
}
