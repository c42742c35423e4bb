/*
 * Binds each job invoice to a row showing its ship name and its total with at most two decimals,
 * so "12.5000" becomes "12.5" and "100" stays "100".
 */
package com.dorlarix.weihai.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorlarix.weihai.R;
import com.dorlarix.weihai.bean.PayCodeBean;

import java.text.DecimalFormat;
import java.util.List;

public class PayCodeJobAdapter extends BaseQuickAdapter<PayCodeBean.JobInvoice> {

    private Context context;
    DecimalFormat df = new DecimalFormat("#.##");
    public PayCodeJobAdapter(Context context, int layoutResId, List<PayCodeBean.JobInvoice> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, PayCodeBean.JobInvoice item) {
        holder.setText(R.id.tv_ship, item.getShipName());
        try {
            holder.setText(R.id.tv_money, df.format(Double.parseDouble(item.getTotal())));
        } catch (Exception e){
            holder.setText(R.id.tv_money, item.getTotal());
        }
    }
}
