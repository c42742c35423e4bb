/*
 * Lists a dispatch's pilot, assistant, plan time, dispatcher, dispatch time and tugs as labeled
 * rows.
 */
package com.dorlarix.weihai.fragment;

import android.os.Bundle;

import com.dorlarix.weihai.bean.ScheduleDetailBean;

/**
 * 排班信息: who is scheduled for the job, and when.
 */
public class SchedulingInfoFragment extends FieldsFragment {

    @Override
    protected String[] fields(Bundle arguments) {
        ScheduleDetailBean.DispatchBean bean = arguments.getParcelable("arg");
        // A missing bean gives null, so FieldsFragment keeps whatever rows it already shows; empty
        // values appear as 无.
        return bean == null ? null : new String[]{
                "引航员", bean.getPilotName(),
                "副引航员", bean.getAssistantName(),
                "计划时间", bean.getPlanTime(),
                "调度员", bean.getDispatcher(),
                "排班时间", bean.getDispatchTime(),
                "拖轮", bean.getTugs()};
    }
}
