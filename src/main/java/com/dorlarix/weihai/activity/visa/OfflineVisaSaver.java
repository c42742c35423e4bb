/*
 * Submits one visa form that was saved offline, then drops it from the local caches. saveVisa
 * makes sure an upload token exists, and updateSign starts a background ship seal upload if a
 * stored seal image is present. It then uploads the stored signature image, sets the captain_sign
 * field to the uploaded file's address and calls commit; with no stored signature it commits
 * directly. commit posts the form, and only a true result from the server leads to deleteCache.
 * deleteCache removes the entry from the user's SQLite cache and the stored images, then reports
 * success and posts a refresh event. Every failure path reports submitErrorListener with the
 * position given at construction.
 */
package com.dorlarix.weihai.activity.visa;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.dorlarix.weihai.MyApplication;
import com.dorlarix.weihai.activity.fee.FeeInterfaceService;
import com.dorlarix.weihai.activity.visa.thread.BackgroudShipSeal;
import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.bean.VisaNoBean;
import com.dorlarix.weihai.eventbus.OfflineVisaSaverEvent;
import com.dorlarix.weihai.httpinterface.login.UserServiceImpl;
import com.dorlarix.weihai.utils.ImageUtil;
import com.dorlarix.weihai.utils.SQLiteUtils;
import com.dorlarix.weihai.utils.SpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class OfflineVisaSaver {
    private VisaNoBean.ListBean visaData;
    /**
     * Static, so every instance shares one upload token and its expiry and fetches a new one only
     * when it is missing or past expiry.
     */
    private static String token;
    private static long tokenExpired;
    Gson gson = new Gson();
    List<VisaNoBean.ListBean> cacheList = new ArrayList<>();

    /**
     * Both callbacks receive the position passed to the constructor, letting the caller match the
     * result to a row.
     */
    public interface OffLineSubmitListener {
        void submitListener(int position);

        void submitErrorListener(int position);
    }

    private OffLineSubmitListener offLineSubmitListener;
    private int position;
    private Context context;

    public OfflineVisaSaver(Context context, VisaNoBean.ListBean visaData, int position) {
        this.context = context;
        this.visaData = visaData;
        this.position = position;
    }

    public void setOffLineSubmitListener(final OffLineSubmitListener offLineSubmitListener) {
        this.offLineSubmitListener = offLineSubmitListener;
    }

    public void saveVisa() throws Exception {
        // Example: a token fetched at time T is reused until T plus 32,400,000 ms, which is nine
        // hours.
        if (TextUtils.isEmpty(token) || System.currentTimeMillis() > tokenExpired) {
            UserServiceImpl.getQiniuToken(response -> {
                // A missing response, result or token reports an error and skips the whole upload
                // and commit.
                if (response == null || response.getResult() == null || response.getResult().getToken() == null) {
                    if (offLineSubmitListener != null) {
                        offLineSubmitListener.submitErrorListener(position);
                    }
                } else {
                    token = response.getResult().getToken();
                    tokenExpired = System.currentTimeMillis() + 1000 * 60 * 60 * 9;
                    updateSign();
                }
            });
        } else {
            updateSign();
        }
    }

    private void updateSign() {
        // 先获取图片
        if (!TextUtils.isEmpty(visaData.getShipSeal())) {
            // The ship seal field is a key into SpUtils; the stored string is turned into a
            // bitmap, and when none results no seal upload starts. The seal task runs
            // independently and its outcome does not affect the commit.
            String shipSeal = (String) SpUtils.get(context, visaData.getShipSeal(), "");
            Bitmap bitmap = ImageUtil.string2Bitmap(shipSeal);
            if (bitmap != null) {
                BackgroudShipSeal backgroudShipSeal = new BackgroudShipSeal(visaData.getShip_id(), token, bitmap);
                backgroudShipSeal.execute();
            }
        }

        // The current time in milliseconds makes each upload key distinct.
        String uploadSignKey = "image/visa_sign/Android" + System.currentTimeMillis() + ".png";
        String json = (String) SpUtils.get(context, visaData.getUploadSignImage(), "");
        Log.i("deleteCache", json);
        // With no stored signature, the upload is skipped and the form is posted as it is; the
        // entry leaves the cache only when the server takes it.
        if (!TextUtils.isEmpty(json)) {
            // The upload finishes asynchronously; commit runs only from its completion handler and
            // only when the upload succeeded.
            MyApplication.uploadManager.put(ImageUtil.string2Byte(json), uploadSignKey, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            if (info.isOK()) {
                                String keyUrl = "http://files.example/" + uploadSignKey;
                                // The form is posted with the uploaded signature's address under
                                // the same key.
                                visaData.setCaptain_sign(keyUrl);
                                commit(visaData);
                            } else {
                                if (offLineSubmitListener != null) {
                                    offLineSubmitListener.submitErrorListener(position);
                                }
                            }
                        }
                    }, null);
        } else {
            commit(visaData);
        }
    }

    public void commit(final VisaNoBean.ListBean visaInfo) {
        Log.i("deleteCache", "commit visa");
        Call<JsonObject> call;
        // The form is posted with the user's login token, not the upload token.
        call = HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(FeeInterfaceService.class)
                .saveVisaForm(visaInfo, UserCacheManager.getToken());
        Log.e("visasaver", new Gson().toJson(visaInfo));
        try {
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                    try {
                        if (response.isSuccessful()) {
                            // The body's "result" boolean decides the outcome; a missing body or
                            // field throws and ends in the catch below.
                            if (response.body().get("result").getAsBoolean()) {
                                deleteCache();
                            } else {
                                if (offLineSubmitListener != null) {
                                    offLineSubmitListener.submitErrorListener(position);
                                }
                            }
                        } else {
                            if (offLineSubmitListener != null) {
                                offLineSubmitListener.submitErrorListener(position);
                            }
                        }
                    } catch (Exception e) {
                        // An answer without a result keeps the entry cached, as a refusal does.
                        if (offLineSubmitListener != null) {
                            offLineSubmitListener.submitErrorListener(position);
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (offLineSubmitListener != null) {
                        offLineSubmitListener.submitErrorListener(position);
                    }
                }
            });
        } catch (Exception e) {
            // Covers an exception thrown while enqueueing the call.
            Log.e("save visa", "error:" + e.getMessage());
            if (offLineSubmitListener != null) {
                offLineSubmitListener.submitErrorListener(position);
            }

        }
    }

    private void deleteCache() {
        // The cache key is per user, so one user's submission never edits another user's cached
        // list.
        String CACHE_KEY = "No_" + UserCacheManager.getUserId();
        Log.i("deleteCache", CACHE_KEY);
        Object cache = SQLiteUtils.getInstance().getCache(6, CACHE_KEY, new TypeToken<JsonObject>() {
        }.getType());
        if (cache != null) {
            JsonObject datas = (JsonObject) cache;
            VisaNoBean mVisaBean = gson.fromJson(datas, VisaNoBean.class);
            cacheList.clear();
            cacheList.addAll(mVisaBean.getList());
            Iterator<VisaNoBean.ListBean> it = cacheList.iterator();
            while (it.hasNext()) {
                VisaNoBean.ListBean x = it.next();
                // Matches by job id, so every cached entry with the submitted form's job id is
                // removed, not just the first.
                if (visaData.getJob_id().equals(x.getJob_id())) {
                    it.remove();
                }
            }
            mVisaBean.setList(cacheList);
            SpUtils.remove(context, visaData.getUploadSignImage());
            SpUtils.remove(context, visaData.getShipSeal());
            // Deleting and then re-adding under the same key replaces the stored list with the
            // filtered one.
            SQLiteUtils.getInstance().deleteCache(6, CACHE_KEY);
            SQLiteUtils.getInstance().addCache(mVisaBean, 6, CACHE_KEY);

        }
        // Success is reported even when no cache entry existed.
        if (offLineSubmitListener != null) {
            offLineSubmitListener.submitListener(position);
        }
        // 刷新界面
        EventBus.getDefault().post(OfflineVisaSaverEvent.setResult(true));
    }
}
