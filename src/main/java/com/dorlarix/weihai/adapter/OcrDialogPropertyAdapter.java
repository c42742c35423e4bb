/*
 * Builds one comparison row per checked property: its label, the value stored on the ship, the
 * value read by OCR, and a tick or a cross showing whether they match. The ship object is turned
 * into a Gson JsonObject once in the constructor, so any property can be looked up by its name
 * string, which is the same key used in the OCR map. isSame does the matching on every bind.
 */
package com.dorlarix.weihai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorlarix.weihai.R;
import com.dorlarix.weihai.bean.ListJobBean;
import com.dorlarix.weihai.bean.OcrResult;
import com.dorlarix.weihai.dialog.OcrResultDialog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class OcrDialogPropertyAdapter extends RecyclerView.Adapter<OcrDialogPropertyAdapter.ViewHolder> {
    private List<OcrResultDialog.CheckProperty> list;
    private Context mContext;
    /**
     * OCR results keyed by property name; must be non-null, because onBindViewHolder calls
     * containsKey on it without a check.
     */
    private Map<String, OcrResult.Item> mapOcrResult;
    private JsonObject shipBean;

    private Gson gson = new Gson();

    public OcrDialogPropertyAdapter(Context context, List<OcrResultDialog.CheckProperty> result, ListJobBean.ResultBean shipInfo, Map<String, OcrResult.Item> ocrMap){
        list = result;
        mContext = context;
        // Round-tripping through JSON gives access to fields by name; a null ship serializes to
        // "null", which parses back to null, hence the null check on bind.
        shipBean = gson.fromJson(gson.toJson(shipInfo.getShip()), JsonObject.class);
        mapOcrResult = ocrMap;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_ocr_property, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OcrResultDialog.CheckProperty property = list.get(position);
        holder.tv_name.setText(property.label);
        if (shipBean!= null && shipBean.has(property.name)){
            holder.tv_input.setText(shipBean.get(property.name).getAsString());
        } else {
            holder.tv_input.setText("");
        }
        if (mapOcrResult.containsKey(property.name)){
            holder.tv_ocr.setText(mapOcrResult.get(property.name).getValue());
        } else {
            // 无 ("none") marks a property the OCR did not return.
            holder.tv_ocr.setText("无");
        }

        if (isSame(property.name)){
            holder.tv_image.setImageResource(R.drawable.ic_yp_youduihao_lv);
        } else {
            holder.tv_image.setImageResource(R.drawable.not_dui);
        }
    }

    /**
     * True only when both sides have the key and agree. For type 1 values, letters and underscores
     * are stripped and the numbers compared, so OCR "12.50m" and stored "12.5" match. Any
     * exception, such as a leftover non-numeric character, a null value or a null shipBean, yields
     * false.
     */
    private boolean isSame(String key){
        try {
            if (mapOcrResult.containsKey(key) && shipBean.has(key)) {
                OcrResult.Item item = mapOcrResult.get(key);
                if (item.getType() == 1) {
                    //是数字
                    BigDecimal big1 = new BigDecimal(item.getValue().replaceAll("[A-Za-z_]", ""));
                    BigDecimal big2 = new BigDecimal(shipBean.get(key).getAsString());
                    // Comparing double values ignores BigDecimal scale, which equals() would not:
                    // 12.50 and 12.5 count as equal.
                    if (big1.doubleValue() == big2.doubleValue()) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return item.getValue().equalsIgnoreCase(shipBean.get(key).getAsString());
                }
            } else {
                return false;
            }
        } catch (Exception exception){
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return list==null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_name;
        private TextView tv_ocr;
        private TextView tv_input;
        private ImageView tv_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_input = itemView.findViewById(R.id.tv_input);
            tv_ocr = itemView.findViewById(R.id.tv_ocr);
            tv_image = itemView.findViewById(R.id.tv_image);
        }
    }
}
