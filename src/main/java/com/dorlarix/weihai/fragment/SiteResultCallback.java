/*
 * Takes a server reply whose "result" field holds a site id and applies that site to the
 * fragment's job. The id is looked up with the fragment's findSiteData. For job type 1 it becomes
 * the start site and for type 3 the destination, with the label, path and bean updated before the
 * request is sent. Other types send a request that carries only the job id.
 */
package com.dorlarix.weihai.fragment;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.dorlarix.weihai.bean.PortApplyDialogBean;
import com.dorlarix.weihai.httpinterface.ScheduleDetailsJobInfoRequest;
import com.dorlarix.weihai.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SiteResultCallback implements Callback<JsonObject> {

    final JobInformationFragment fragment;

    SiteResultCallback(JobInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // An empty or missing "result", or an id not found in the tree, changes nothing.
        if (response.isSuccessful() &&
                response.body() != null &&
                response.body().has("result") &&
                !TextUtils.isEmpty(response.body().get("result").getAsString())) {
            String value = response.body().get("result").getAsString();
            PortApplyDialogBean.ChildrenBean bean = fragment.findSiteData(value);
            if (bean != null) {
                ScheduleDetailsJobInfoRequest request = new ScheduleDetailsJobInfoRequest();
                request.setJobId(fragment.bean.getJobId());
                if (1 == fragment.bean.getType()) {
                    fragment.port_start.setText(bean.getLabel());
                    fragment.bean.setStartPath("锚地," + bean.getLabel());
                    fragment.bean.setStartSite(value);
                    fragment.bean.setStartSiteName(bean.getLabel());
                    request.setStartSite(value);
                } else if (3 == fragment.bean.getType()) {
                    fragment.port_destination.setText(bean.getLabel());
                    fragment.bean.setAimPath("锚地," + bean.getLabel());
                    fragment.bean.setAimSite(value);
                    fragment.bean.setAimSiteName(bean.getLabel());
                    request.setAimSite(value);
                }
                // Index -1 matches no case in submitJobInfo, so the changes made here stay
                // whatever the server answers.
                fragment.submitJobInfo(request, -1, null);
            }
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        ToastUtils.showLongToast("获取数据失败");
    }
}
