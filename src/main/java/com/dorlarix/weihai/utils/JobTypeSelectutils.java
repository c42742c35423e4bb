package com.dorlarix.weihai.utils;

import com.dorlarix.weihai.bean.JobTypeListBean;

import java.util.List;

public class JobTypeSelectutils {

    /**
     * The label of the job type whose value is jobType; empty when the list has none.
     */
    public static String jobType(int jobType, List<JobTypeListBean.DataBean.ListBean> jobTypes) {
        for (JobTypeListBean.DataBean.ListBean type : jobTypes) {
            if (String.valueOf(jobType).equals(type.getValue())) {
                return type.getLable();
            }
        }
        return "";
    }
}
