/*
 * Shows a list of dynamic form fields, picks a layout and component for each model type, and
 * validates and serializes what was entered. onBindViewHolder records in holders which holder
 * shows each model. isValidModel uses that record to push error highlights to fields while it
 * checks required values and patterns. buildExtend turns each filled model into an id/value/column
 * JSON object. Every check reads the models' values, which the components update as the user
 * edits.
 */
package com.dorlarix.weihai.component;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorlarix.weihai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class ComponentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CustomerComponentModel> dataList;
    private AppCompatActivity mContext;

    /**
     * Keyed by model. A model has an entry only while a holder is bound to it, so a model without
     * one is validated but gets no highlight.
     */
    private Map<CustomerComponentModel, CustomerComponentHolder> holders = new HashMap<>();

    public ComponentRecyclerViewAdapter(AppCompatActivity context, List<CustomerComponentModel> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    /**
     * 校验数据有效性
     */
    public boolean isValidModel() {
        // Each model falls into one of three cases: required and empty is flagged and fails,
        // optional and empty is cleared and passes, and any filled value is judged by
        // checkRegular. The loop combines results with &= instead of returning early, so fields
        // after the first failure are still checked and highlighted.
        boolean isValid = true;
        for (CustomerComponentModel model : dataList) {
            if (model.isNeed()){
                if (TextUtils.isEmpty(model.getValue())) {
                    selectComponent(model, true);
                    isValid = false;
                }else {
                    isValid &= checkRegular(model);
                }
            }else {
                if (TextUtils.isEmpty(model.getValue())) {
                    selectComponent(model, false);
                }else {
                    isValid &= checkRegular(model);
                }
            }
        }
        return isValid;
    }

    public List<JSONObject> buildExtend() {
        List<JSONObject> list = new ArrayList<>();
        if (dataList != null) {
            for (CustomerComponentModel model : dataList) {
                // Models that are null or have an empty value are left out, and a null dataList
                // gives an empty list.
                if (model != null && !TextUtils.isEmpty(model.getValue())) {
                    JSONObject object = new JSONObject();
                    object.put("id", model.getId());
                    object.put("value", model.getValue());
                    object.put("column", model.getColumn());
                    list.add(object);
                }
            }
        }
        return list;
    }


    /**
     * A filled value passes when its pattern finds a match anywhere in it, because find() is used
     * rather than matches(); for example, pattern "\d" passes "ab1". An empty pattern passes, and
     * so does a pattern that fails to compile, because the exception path clears the error.
     */
    private boolean checkRegular(CustomerComponentModel model){
        boolean isError = false;
        if (TextUtils.isEmpty(model.getRegular())){
            isError = false;
            selectComponent(model, isError);
        }else {
            try {
                isError = Pattern.compile(model.getRegular()).matcher(model.getValue()).find();
                if (isError){
                    isError = false;
                }else {
                    isError = true;
                }
                selectComponent(model, isError);
            } catch (Exception e) {
                isError = false;
                selectComponent(model, isError);
            }
        }
        return !isError;
    }

    private void selectComponent(CustomerComponentModel model, boolean isError) {
        if (holders.containsKey(model)) {
            // 警告
            holders.get(model).selectInput(isError);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        // The viewType comes from the model's type through getItemViewType. Types 1 to 5 get their
        // own layout and any other type gets the normal one. CustomerComponentHolder must use the
        // same mapping, because each component looks up its view ids in the layout inflated here.
        if (viewType == 1) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.customer_component_dropdown, parent, false);
        } else if (viewType == 2) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.customer_component_time, parent, false);
        } else if (viewType == 3) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.customer_component_number, parent, false);
        } else if (viewType == 4) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.customer_component_radio, parent, false);
        } else if (viewType == 5) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.customer_component_multiple, parent, false);
        }else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.customer_component_normal, parent, false);
        }
        return new CustomerComponentHolder(mContext, itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder created here is a CustomerComponentHolder, so both branches run: the
        // component binds the model first, then holders is updated.
        if (holder instanceof Componentable) {
            ((Componentable) holder).setComponentModel(dataList.get(position));
        }
        if (holder instanceof CustomerComponentHolder) {
            // A holder shows one model at a time: its entry for an earlier model goes, and this
            // model's entry points at it.
            holders.values().remove(holder);
            holders.put(dataList.get(position), (CustomerComponentHolder) holder);
        }
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getType();
    }
}
