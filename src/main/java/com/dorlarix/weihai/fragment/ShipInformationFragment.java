/*
 * Lists a ship's names, identifiers, nationality, type and size figures as labeled rows, turning
 * the Double figures into text.
 */
package com.dorlarix.weihai.fragment;

import android.os.Bundle;

import com.dorlarix.weihai.bean.ScheduleDetailBean;

/**
 * 船舶信息: the ship's particulars.
 */
public class ShipInformationFragment extends FieldsFragment {

    @Override
    protected String[] fields(Bundle arguments) {
        ScheduleDetailBean.ShipBean bean = arguments.getParcelable("arg");
        // A missing bean gives null, leaving earlier rows in place.
        return bean == null ? null : new String[]{
                "中文船名", bean.getChnName(),
                "英文船名", bean.getEngName(),
                "MMSI", bean.getMmsiNo(),
                "IMO", bean.getImoNo(),
                "呼号", bean.getCallSign(),
                "船籍", bean.getNationality(),
                "船舶类型", bean.getShipType(),
                "船长(米)", text(bean.getShipLong()),
                "船宽(米)", text(bean.getShipWide()),
                "总吨", text(bean.getGrossTon()),
                "净吨", text(bean.getNetTon())};
    }

    /**
     * A null figure stays null, which the rows show as 无; otherwise String.valueOf, e.g. "120.0"
     * for 120.0, goes through BigDecimalUtils.stripTrailingZeros.
     */
    private static String text(Double number) {
        return number == null ? null : com.dorlarix.weihai.utils.BigDecimalUtils.stripTrailingZeros(String.valueOf(number));
    }
}
