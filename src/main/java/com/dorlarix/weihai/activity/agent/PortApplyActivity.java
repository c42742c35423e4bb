/*
 * Drives the screen where an agent fills in and submits a ship's port-arrival application. begin()
 * reads station switches and cached lists, then starts parallel loads of ports, channels, company
 * users and extra fields. If a jobId is passed, it loads that prediction into the form through
 * setData(type 0); otherwise typing a 9-digit MMSI runs getListJob and setData(type 1). Pickers,
 * dialogs and child screens write into the views and into the shared jobBean and shipBean, and
 * onActivityResult routes their results by request code and by the type field. createApply
 * validates and confirms, starts uploads of local images under precomputed keys, and then
 * submitData copies the views into jobBean and posts a new prediction or an update.
 */
package com.dorlarix.weihai.activity.agent;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.dorlarix.weihai.MyApplication;
import com.dorlarix.weihai.R;
import com.dorlarix.weihai.activity.AddressSelectActivity_;
import com.dorlarix.weihai.activity.OpenDocActivity_;
import com.dorlarix.weihai.activity.fee.FeeInterfaceService;
import com.dorlarix.weihai.activity.im.JobTicketActivity_;
import com.dorlarix.weihai.activity.im.WebActivity_;
import com.dorlarix.weihai.adapter.UploadImgAdapter;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.bean.AddressSelectBean;
import com.dorlarix.weihai.bean.AimPortBean;
import com.dorlarix.weihai.bean.ChannelListBean;
import com.dorlarix.weihai.bean.CompanyUserBean;
import com.dorlarix.weihai.bean.JobTypeListBean;
import com.dorlarix.weihai.bean.ListJobBean;
import com.dorlarix.weihai.bean.ParamsBean;
import com.dorlarix.weihai.bean.PortApplyDialogBean;
import com.dorlarix.weihai.bean.StationParamBean;
import com.dorlarix.weihai.bean.TugInfoBean;
import com.dorlarix.weihai.component.ComponentRecyclerViewAdapter;
import com.dorlarix.weihai.component.CustomerComponentModel;
import com.dorlarix.weihai.dialog.ActionSheetDialog;
import com.dorlarix.weihai.dialog.CreateCargoDialog;
import com.dorlarix.weihai.dialog.CustomDialog;
import com.dorlarix.weihai.dialog.FieldDialog;
import com.dorlarix.weihai.dialog.ImageMessageDialog;
import com.dorlarix.weihai.httpinterface.CallHandler;
import com.dorlarix.weihai.httpinterface.CallListHandler;
import com.dorlarix.weihai.httpinterface.HttpDialogHelper;
import com.dorlarix.weihai.httpinterface.PagableResponse;
import com.dorlarix.weihai.httpinterface.Response;
import com.dorlarix.weihai.httpinterface.agent.AgentServiceImpl;
import com.dorlarix.weihai.httpinterface.agent.BasicDataServiceImpl;
import com.dorlarix.weihai.httpinterface.agent.CreateApplyRequest;
import com.dorlarix.weihai.httpinterface.agent.CreateCargoRequest;
import com.dorlarix.weihai.httpinterface.agent.Pair;
import com.dorlarix.weihai.httpinterface.agent.ShipInfo;
import com.dorlarix.weihai.httpinterface.login.QiniuTokenResponse;
import com.dorlarix.weihai.httpinterface.login.UserServiceImpl;
import com.dorlarix.weihai.httpinterface.visa.VisaServiceImpl;
import com.dorlarix.weihai.imagepager.ChapterImageActivity;
import com.dorlarix.weihai.imagepager.ImagePagerActivity;
import com.dorlarix.weihai.utils.ActivityHelper;
import com.dorlarix.weihai.utils.ActivityManager;
import com.dorlarix.weihai.utils.AppUtils;
import com.dorlarix.weihai.utils.BigDecimalUtils;
import com.dorlarix.weihai.utils.BuriedpointUtils;
import com.dorlarix.weihai.utils.DensityUtil;
import com.dorlarix.weihai.utils.GlideEngine;
import com.dorlarix.weihai.utils.ImageUtil;
import com.dorlarix.weihai.utils.JobTypeSelectutils;
import com.dorlarix.weihai.utils.MoneyInputFilter;
import com.dorlarix.weihai.utils.OrientationImage;
import com.dorlarix.weihai.utils.PictureSelectorUtils;
import com.dorlarix.weihai.utils.SQLiteUtils;
import com.dorlarix.weihai.utils.SoftInputUtil;
import com.dorlarix.weihai.utils.TimeUtil;
import com.dorlarix.weihai.utils.ToastUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

@EActivity(R.layout.activity_arrival_apply)
public class PortApplyActivity extends BaseActivity implements OnDateSetListener {

    /**
     * Each field is bound to the layout view whose id matches its name, so renaming a field also
     * requires renaming the id in the layout. Several TextViews here act as tappable pickers
     * rather than plain labels.
     */
    @ViewById
    TextView tv_ship_mmsi, advice_txt, tv_side, hong_tv_side,
            et_tug_content, tv_start_port, tv_field, side, tv_berth,
            tv_channel, tv_plan, tv_ship_national, tv_ship_type, star_berth,
            tv_job_time, tv_aim_port, tv_trade, tv_need_pilot_result, portapply_jobtype, tv_load_type,
            tv_info, tv_name_english, tv_expand_ship, tv_portapply, tv_introduction, tv_ship_mmsi_delete,
            tv_arrive_time, tv_build_time, load_condition, btn_cert_image_del, submit, remarks_count,
            tv_text_info, web;

    /**
     * These lines and row separators act as error markers. setInputViewSelected sets their
     * selected state to true when the field they belong to is empty or invalid, and to false again
     * once it is filled.
     */
    @ViewById
    View star_berth_under_line, seat_view, ll_starttime_view, ll_builddate_view, ll_daoche_view,
            tv_side_under_line, tv_start_port_under_line, tv_portapply_under_line, tv_ship_national_under_line,
            tv_ship_mmsi_under_line, tv_aim_port_under_line, tv_ship_callnumber_under_line, et_tug_content_under_line,
            tv_ship_ename_under_line, tv_berth_under_line, tv_load_type_under_line, tv_field_under_line,
            tv_ship_cname_under_line, tv_ship_speed_under_line, tv_job_time_under_line, tv_ship_gross_under_line,
            tv_ship_loadton_under_line, tv_ship_length_under_line, tv_arrive_weight_under_line,
            tv_arrive_front_draught_under_line, tv_arrive_back_draught_under_line, tv_ship_owner_under_line,
            tv_ship_net_under_line, tv_ship_type_under_line, tv_arrive_time_under_line, et_ship_mmsi_under_line,
            tv_ship_width_under_line, tv_ship_power_under_line, tv_caption_name_under_line, load_condition_under_line;

    @ViewById
    ScrollView scroll_view;

    @ViewById
    CheckBox chk_need_pilot;

    /**
     * rb_trade_type1 and rb_trade_type2 hold the trade type that submitData sends as 1 or 2.
     * rb_trade_type3 and rb_trade_type4 drive arrivalPlan and leavePlan. rg_danger_type1 and
     * rg_danger_type2 map to the dangerous-goods flag "1" and "0".
     */
    @ViewById
    RadioButton rb_trade_type1, rb_trade_type2, rb_job_type1, rb_job_type3,
            rb_trade_type3, rb_trade_type4, rg_danger_type1, rg_danger_type2, rg_language_type1, rg_language_type2;

    @ViewById
    LinearLayout ll_load_condition, ll_builddate, ll_daoche, layout_ex,
            lin_ship_info, personaldata_back, ll_channel, ll_starttime, ll_domestic, rl_domestic,
            rl_chapter, lin_ship_image, lin_caption_detail, ll_tug_item;

    @ViewById
    RecyclerView mRecyclerView, recycler_uploadImg;

    @ViewById
    EditText remarks, arrival_apply_ship_info_imo, tv_start_stop, tv_astern_power,
            tv_ship_length, tv_ship_remark,
            tv_ship_speed, tv_arrive_weight, tv_arrive_front_draught, tv_ship_gross,
            tv_ship_net, tv_arrive_back_draught, tv_ship_width,
            tv_ship_cname, tv_ship_callnumber, tv_ship_ename, et_ship_mmsi, tv_ship_owner, tv_caption_name,
            tv_ship_loadton, tv_ship_power;

    @ViewById
    RelativeLayout rl_domestic_show;

    @ViewById
    RadioGroup rg_trade, rg_danger, rg_language, rg_trade_type, rg_job_type;

    @ViewById
    ImageView ship_domestic, change_domestic, delete_domestic;

    @ViewById
    ImageView image_side, apply_book, change_apply_book, delete_apply_book;

    @ViewById
    ImageView jobtype_arrow, img_right;

    @ViewById
    ImageView ship_chapter, change_chapter, delete;

    /**
     * The activity keeps a reference to the most recently built dialog of each kind.
     * showTimePicker and showTimePicker2 build a new dialog on every call.
     */
    private TimePickerDialog pickerDialog, pickerDialog2;

    /**
     * fullFormat is the wire format for stored times such as selectArriveTime, jobTime and the
     * build date. setData parses server values with it before reformatting them for display.
     */
    private DateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * showFormat is the compact display form shown in the time fields. For example, 14:05 on the
     * 3rd of a month 7 appears as "1405 03/07".
     */
    private DateFormat showFormat = new SimpleDateFormat("HHmm dd/MM");
    private DateFormat certFormat = new SimpleDateFormat("yyyy-MM-dd");
    private Gson gson = new Gson();
    /**
     * Tells onDateSet which field the picked time belongs to: 2 is the job time, 3 is the arrival
     * time and 4 is the build date. onDateSet resets it to 0 after every pick.
     */
    private int selectTimeIndex = 0;
    private String selectedReportImage, uploadedReportImage, uploadedCertImage, planFlag;
    private String jobTime, selectCertTime, selectStartTime, selectArriveTime, selectArriveBerth, selectLeaveTime, chapter;
    /**
     * Accepts a number with 1 to 8 integer digits that does not start with 0, optionally followed
     * by 1 or 2 decimals. "12.5" matches, while "0.5" and "123456789" do not.
     */
    String regex = "^([1-9][0-9]{0,7})(\\.\\d{1,2})?$";
    /**
     * The four image constants are stored in type before a picker opens, because every picker
     * returns the same CHOOSE_REQUEST code. onActivityResult can only tell the results apart
     * through type.
     */
    private final int REPORT_IMAGE = 200;
    private final int DOMESTIC_IMAGE = 202;
    private final int SHIP_CERT_IMAGE = 201;
    private final int APPLY_BOOK_IMAGE = 203;
    /**
     * Minimum gap, in milliseconds, between two accepted submit taps. createApply compares it
     * against mLastClickTime.
     */
    public static final long TIME_INTERVAL = 500;
    private ShipInfo ship;
    private ComponentRecyclerViewAdapter componentAdapter;
    /**
     * Follows the checked state of rb_trade_type3 as 1 or 0. submitData sends it as the job's plan
     * flag.
     */
    private int arrivalPlan = 0;
    /**
     * Follows rb_trade_type4 in the same way. submitData does not send it.
     */
    private int leavePlan = 1;
    private boolean isType = true, searchFlag;
    private int type;
    /**
     * searchType is "1" for the start-port search and "2" for the nationality search, so
     * onActivityResult knows which field the shared request code 1 fills. code holds the selected
     * start port's code, and language holds the captain-language text.
     */
    private String searchType, language = "", code = "", title, endtitle, channelId, domestic, applyBook;
    private String history, selectedShipId, shipMmsi;
    private RadioButton radioButton;
    private UploadImgAdapter uploadImgAdapter;
    /**
     * The update callback receives this activity together with jobId and may reach the progress
     * dialog through this field.
     */
    CustomDialog uploadProgressDialog;

    CreateApplyRequest applyRequest = new CreateApplyRequest();
    /**
     * A non-empty jobId switches the screen to editing an existing prediction. The MMSI and job
     * type are then locked, data loads by id, and submit sends an update.
     */
    String jobId = "";
    /**
     * Defaults to "0" when the caller passes nothing. createJob only opens the job ticket while
     * this value is exactly "0".
     */
    String jobSize = "0";

    /**
     * Reused by the certificate picker. displayCertImage replaces it with the picker's result.
     */
    private List<LocalMedia> paths = new ArrayList<>();
    private List<LocalMedia> chapterList = new ArrayList<>();
    /**
     * Decoded bytes of the processed ship seal. Submit uploads them only when this array is
     * non-null and non-empty, so onDeleteImage clears it to an empty array.
     */
    private byte[] chapterPath;
    private ArrayList<String> list = new ArrayList<>(), listTwo = new ArrayList<>();
    List<AimPortBean> aimportList = new ArrayList();
    private String aimportId;
    /**
     * jobBean and shipBean are swapped for whole server objects when a lookup or load succeeds.
     * submitData then overwrites their fields from the views, so they hold both loaded and edited
     * values.
     */
    ListJobBean.ResultBean jobBean = new ListJobBean.ResultBean();
    ListJobBean.ResultBean.ShipBean shipBean = new ListJobBean.ResultBean.ShipBean();
    List<ShipInfo> ships = new ArrayList<>();
    private List<ChannelListBean> channelListBeanList = new ArrayList<>();
    private String jobType = "1";
    List<JobTypeListBean.DataBean.ListBean> jobTypeList = new ArrayList<>();
    /**
     * Mixes remote URLs, which start with "http", and local file paths from the picker. At submit,
     * only the local entries are uploaded and turned into URLs.
     */
    List<String> uploadImgList = new ArrayList<>();
    private StationParamBean stationParamBean;
    /**
     * Rebuilt on every confirmed submit and kept in the same order as uploadImgList. Remote
     * entries are kept as they are, and local ones are replaced by their future upload URL.
     */
    List<String> subImageList = new ArrayList<>();
    List<CompanyUserBean.ListBean> userList = new ArrayList<>();
    List<CompanyUserBean.ListBean> selectUserList = new ArrayList<>();
    /**
     * Station switches read in begin(). Each one shows or hides an optional row and makes that row
     * required in createApply.
     */
    private boolean applyBuildDate, applyDaoche, applyStartTime, domesticCertificate;
    private String isLoadConditionShow;

    /**
     * Upload keys for the local certificate images of the current submit. They line up by index
     * with the local-path list built in the same loop.
     */
    List<String> imageKey = new ArrayList<>();
    /**
     * Each key is computed once when the activity is created, from the current time in
     * milliseconds. Every submit from this screen therefore reuses the same seal,
     * domestic-certificate and apply-book key, for example "image/ship_chapter/Android/M.png" for
     * creation time M.
     */
    private String shipSealKey = "image/ship_chapter/Android/" + System.currentTimeMillis() + ".png";
    private String domesticKey = "image/domestic_certificate/Android/" + System.currentTimeMillis() + ".png";
    private String applyBookKey = "image/apply_book/Android/" + System.currentTimeMillis() + ".png";
    private boolean isExpanded = false; // 船舶信息是否展开的标记
    private Bitmap shipScanBitmap = null;
    private Bitmap applyBookScanBitmap = null;
    private Bitmap domesticScanBitmap = null;
    private List<LocalMedia> domesticPaths = new ArrayList<>();
    /**
     * Set to true only when a local domestic certificate is picked. Together with
     * domesticCertificate, trade type 1 and a non-empty domestic value, it decides whether submit
     * uploads the file and sets its URL.
     */
    private boolean isUpLoadDomestic = false;
    /**
     * Set to true when the confirm dialog opens and back to false when it is cancelled.
     */
    boolean isCreatingApply = false;

    /**
     * Formats the loaded draughts with at most two decimals. For example, 5.126 becomes "5.13" and
     * 0.0 becomes "0", which setData treats as empty.
     */
    private DecimalFormat df = new DecimalFormat("#.##");
    // 船载货物
    private List<Pair> pairList = new ArrayList<>();

    BuriedpointUtils buriedpointUtils = new BuriedpointUtils();

    /**
     * Time of the last accepted submit tap. Taps within TIME_INTERVAL of it only show a "don't tap
     * twice" toast.
     */
    private long mLastClickTime = 0;

    /**
     * Only sets the window flags. All view setup waits for begin(), because the injected views do
     * not exist yet at this point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @AfterViews
    void begin() {
        // tugInfoDatas is declared without an initializer, so it must be created here.
        // onActivityResult, setData and the MMSI clear path all call clear() on it.
        if (tugInfoDatas == null) {
            tugInfoDatas = new ArrayList<>();
        }
        //初始界面刷新隐藏展开区域
        isExpanded = false;
        // Moves the first focus onto the checkbox instead of a text field.
        chk_need_pilot.requestFocus();
        stationParamBean = UserCacheManager.getStationParamBean();
        tv_expand_ship.setText(setTxtSpannable(getResources().getString(R.string.agent_ship_info_expand)));
        Intent intent = getIntent();
        this.jobId = intent.getStringExtra("jobId");
        this.history = intent.getStringExtra("history");
        this.jobSize = intent.getStringExtra("jobSize");
        // An absent extra becomes "0", so a caller that sends no count is treated as having no
        // existing jobs.
        if (TextUtils.isEmpty(jobSize)) {
            jobSize = "0";
        }

        // Boolean.parseBoolean returns true only for "true" in any letter case, so a missing or
        // other value hides that row. createJobDialog works the other way round and stays on
        // unless the value is "false".
        if (stationParamBean != null && stationParamBean.getResult() != null) {
            applyBuildDate = Boolean.parseBoolean(stationParamBean.getResult().getApplyBuildDate());
            applyDaoche = Boolean.parseBoolean(stationParamBean.getResult().getApplyDaoche());
            applyStartTime = Boolean.parseBoolean(stationParamBean.getResult().getApplyStartTime());
            domesticCertificate = Boolean.parseBoolean(stationParamBean.getResult().getDomesticCertificate());
            isLoadConditionShow = stationParamBean.getResult().getLoadCondition();
            createJobDialog = !"false".equalsIgnoreCase(stationParamBean.getResult().getCreateJobDialog());

            if (applyBuildDate) {
                ll_builddate.setVisibility(View.VISIBLE);
                ll_builddate_view.setVisibility(View.VISIBLE);
            } else {
                ll_builddate.setVisibility(View.GONE);
                ll_builddate_view.setVisibility(View.GONE);
            }
            if (applyDaoche) {
                ll_daoche.setVisibility(View.VISIBLE);
                ll_daoche_view.setVisibility(View.VISIBLE);
            } else {
                ll_daoche.setVisibility(View.GONE);
                ll_daoche_view.setVisibility(View.GONE);
            }
            if (applyStartTime) {
                ll_starttime.setVisibility(View.VISIBLE);
                ll_starttime_view.setVisibility(View.VISIBLE);
            } else {
                ll_starttime.setVisibility(View.GONE);
                ll_starttime_view.setVisibility(View.GONE);
            }
            // The domestic-certificate block is shown only if trade type 1 is already checked at
            // this moment. Later switches are handled by the rg_trade_type listener.
            if (domesticCertificate) {
                if (rb_trade_type1.isChecked()){
                    ll_domestic.setVisibility(View.VISIBLE);
                    rl_domestic.setVisibility(View.GONE);
                }else {
                    ll_domestic.setVisibility(View.GONE);
                    rl_domestic.setVisibility(View.GONE);
                }
            } else {
                ll_domestic.setVisibility(View.GONE);
                rl_domestic.setVisibility(View.GONE);

            }
            if ("1".equals(isLoadConditionShow)) {
                ll_load_condition.setVisibility(View.VISIBLE);
                load_condition_under_line.setVisibility(View.VISIBLE);
            } else {
                ll_load_condition.setVisibility(View.GONE);
                load_condition_under_line.setVisibility(View.GONE);
            }
        }

        // These three requests run in parallel and may finish after setData. That is why setData
        // and the lookups match against aimportList and channelListBeanList as they stand when
        // they run.
        getAimPortData();
        getChannelList();
        getCompanyUser();
        // 默认MMSI号不能手动输入
        tv_ship_mmsi.setEnabled(false);
        tv_ship_mmsi.setTextColor(getResources().getColor(R.color.color_A9B5C3));

        // Cache slot 14 holds the job-type list. When exactly one type exists on a new
        // application, it is preselected below.
        Object jobT = SQLiteUtils.getInstance().getCache(14, null,
                new TypeToken<List<JobTypeListBean.DataBean.ListBean>>() {}.getType());

        if (jobT != null) {
            jobTypeList.addAll((List) SQLiteUtils.getInstance().getCache(14, null,
                    new TypeToken<List<JobTypeListBean.DataBean.ListBean>>() {}.getType()));
        }

        // Editing mode. isJobEmpty makes changeMmsi ignore the text that setData writes into
        // et_ship_mmsi, so no MMSI lookup overwrites the loaded prediction.
        if (!TextUtils.isEmpty(jobId)) {
            isJobEmpty = true;
            http_queryPredictionById(jobId);
            tv_portapply.setTextColor(getResources().getColor(R.color.color_A9B5C3));
            et_ship_mmsi.setEnabled(false);
            portapply_jobtype.setEnabled(false);
            portapply_jobtype.setTextColor(getResources().getColor(R.color.color_A9B5C3));
            Glide.with(PortApplyActivity.this).load(R.mipmap.icon_bottom_gray_arrow).into(jobtype_arrow);
            tv_ship_mmsi_delete.setVisibility(View.GONE);
        } else {
            if (jobTypeList != null && jobTypeList.size() == 1) {
                this.jobType = jobTypeList.get(0).getValue();
                portapply_jobtype.setText(jobTypeList.get(0).getLable());
            }

            // When history is "true", the screen is read-only and the submit button stays hidden.
            if (!"true".equalsIgnoreCase(history)) {
                submit.setVisibility(View.VISIBLE);
            }
        }

        // The keyboard is hidden after a 100 ms delay, so the hide runs after the first layout has
        // settled.
        tv_arrive_front_draught.postDelayed(new Runnable() {
            public void run() {
                SoftInputUtil.hideSoftInput(PortApplyActivity.this, tv_arrive_front_draught);
            }
        }, 100);

        /*船舶信息，小数点数限制*/
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        InputFilter[] filters = new InputFilter[]{moneyInputFilter};
        tv_ship_length.setFilters(filters);
        tv_ship_width.setFilters(filters);
        tv_ship_gross.setFilters(filters);
        tv_ship_net.setFilters(filters);
        tv_ship_loadton.setFilters(filters);
        tv_astern_power.setFilters(filters);
        tv_ship_speed.setFilters(filters);
        tv_ship_power.setFilters(filters);
        tv_arrive_weight.setFilters(filters);

        // The draught fields get their own filter that also caps the value at 999.
        moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMaxValue(999);
        filters = new InputFilter[]{moneyInputFilter};
        tv_arrive_front_draught.setFilters(filters);
        tv_arrive_back_draught.setFilters(filters);

        // Each draught field gets its own listener instance. Leaving either one re-checks both
        // selected berths against the larger draught.
        tv_arrive_front_draught.setOnFocusChangeListener(new DraftFocusChangeListener());
        tv_arrive_back_draught.setOnFocusChangeListener(new DraftFocusChangeListener());

        rb_trade_type3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    arrivalPlan = 1;
                } else {
                    arrivalPlan = 0;
                }
            }
        });
        rb_trade_type4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    leavePlan = 1;
                } else {
                    leavePlan = 0;
                }
            }
        });
        rg_language.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rg_language_type1:
                        language = "中文";
                        break;
                    case R.id.rg_language_type2:
                        language = "英文";
                        break;
                }
            }
        });
        // The domestic block follows trade type 1 only when the station enables it. If a
        // certificate is already held, its preview row (rl_domestic_show) is toggled; otherwise
        // the empty upload row (rl_domestic) is toggled.
        rg_trade_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (domesticCertificate) {
                    if (!TextUtils.isEmpty(domestic)) {
                        if (rb_trade_type1.isChecked()) {
                            rl_domestic_show.setVisibility(View.VISIBLE);
                            ll_domestic.setVisibility(View.VISIBLE);
                        } else {
                            rl_domestic_show.setVisibility(View.GONE);
                            ll_domestic.setVisibility(View.GONE);
                        }
                    } else {
                        if (rb_trade_type1.isChecked()) {
                            rl_domestic.setVisibility(View.VISIBLE);
                            ll_domestic.setVisibility(View.VISIBLE);
                        } else {
                            rl_domestic.setVisibility(View.GONE);
                            ll_domestic.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // Cache slot 9 holds key/value settings. Each "planFlag" entry sets planFlag, and "1"
        // shows the info text in place of the spacer view.
        List<ParamsBean> configList = (List<ParamsBean>) SQLiteUtils.getInstance().getCache(9, null,
                new TypeToken<List<ParamsBean>>() {}.getType());
        for (ParamsBean paramsBean : configList) {
            if (paramsBean.getKey().equals("planFlag")) {
                planFlag = paramsBean.getValue();

                if ("1".equals(planFlag)) {
                    tv_text_info.setVisibility(View.VISIBLE);
                    seat_view.setVisibility(View.GONE);
                } else {
                    tv_text_info.setVisibility(View.GONE);
                    seat_view.setVisibility(View.VISIBLE);
                }
            }
        }
        // Loads the extra, server-defined fields. With no jobId, the request is made with a null
        // id.
        loadPredictionExtendParam();

        // The scroll view takes focus on any touch and returns false so scrolling still works.
        // This pulls focus off an edited draught field, which fires DraftFocusChangeListener's
        // berth check.
        scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });

        recycler_uploadImg.setLayoutManager(new LinearLayoutManager(PortApplyActivity.this));
        uploadImgAdapter = new UploadImgAdapter(uploadImgList,PortApplyActivity.this);

        uploadImgAdapter.setAddDataListener(new UploadImgAdapter.addDataListener() {
            @Override
            public void onAddDataListener(int i) {
                // Without camera permission, this tap only asks for it with request code 100 and
                // does not open the picker. The user has to tap again after granting.
                if (ContextCompat.checkSelfPermission(PortApplyActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(PortApplyActivity.this, mPermissionList, 100);
                } else {
                    type = SHIP_CERT_IMAGE;
                    paths.clear();
                    // At most 9 certificates in total. With 3 already listed, the picker allows up
                    // to 6 more, and their result arrives as SHIP_CERT_IMAGE.
                    PictureSelectorUtils.PictureSelectorImage(PortApplyActivity.this,9 - uploadImgList.size(),paths);
                }
            }
        });

        uploadImgAdapter.setCheckListener(new UploadImgAdapter.checkClickListener() {
            @Override
            public void onCheck(String imgPath) {
                if (imgPath.endsWith(".pdf")){
                    Map<String, String> datepublish = new HashMap<>();
                    datepublish.put("url", imgPath);
                    datepublish.put("ActivityName", "PortApplyActivity");
                    datepublish.put("type", "2");
                    ActivityHelper.showActivity(PortApplyActivity.this, WebActivity_.class, datepublish);
                }else {
                        ArrayList<String> listUrl = new ArrayList<>();
                        if (imgPath.startsWith("http")) {
                            listUrl.add(imgPath);
                        } else {
                            listUrl.add("file://" + imgPath);
                        }

                        Intent intent = new Intent(PortApplyActivity.this, ImagePagerActivity.class);
                        intent.putStringArrayListExtra("image_urls", listUrl);
                        intent.putExtra("image_index", 0);
                        intent.putExtra("image_save_path", "/进港申请/");
                        startActivity(intent);
                }
            }
        });

        uploadImgAdapter.setDeleteListener(new UploadImgAdapter.deleteListener() {
            @Override
            public void onDelete(String s, int i) {
                // Removes the first entry equal to the tapped path, so of two identical paths only
                // one is removed per tap.
                uploadImgList.remove(s);
                uploadImgAdapter.notifyDataSetChanged();
            }
        });

        recycler_uploadImg.setAdapter(uploadImgAdapter);
        // Sets the default load condition that submitData sends if the user never picks one.
        load_condition.setText("半载");
    }


    @Click(R.id.img_back)
    void onBack() {
        // The tracking event is recorded only when leaving an opened existing prediction.
        if (!TextUtils.isEmpty(jobId)){
            buriedpointUtils.getBuriedpoint(PortApplyActivity.this,"IM_checkPrediction");
        }
        finish();
    }

    @Click(R.id.web)
    void webView() {
        Map<String, String> datepublish = new HashMap<>();
        datepublish.put("type", "1");
        ActivityHelper.showActivity(this, OpenDocActivity_.class, datepublish);

    }

    /**
     * Runs on every change of the pilot checkbox, and setData also calls it directly. When
     * checked, it enables the trade, side and plan controls. When unchecked, it forces trade type
     * 1 and greys out and disables the rest.
     */
    @CheckedChange(R.id.chk_need_pilot)
    void checkNeedPilot() {
        if (chk_need_pilot.isChecked()) {
            lin_ship_image.setVisibility(View.VISIBLE);
            lin_caption_detail.setVisibility(View.VISIBLE);
            rb_trade_type2.setEnabled(true);
            tv_trade.setTextColor(getResources().getColor(R.color.color_text_dialog_text));
            side.setTextColor(getResources().getColor(R.color.color_text_dialog_text));
            tv_side.setTextColor(getResources().getColor(R.color.color_text_dialog_text));
            tv_side_under_line.setBackgroundResource(R.drawable.agent_apply_edittext_selector);
            tv_side_under_line.setSelected(tv_side_under_line.isSelected());
            Glide.with(PortApplyActivity.this).load(R.mipmap.icon_bottom_arrow).into(image_side);

            rb_trade_type3.setEnabled(true);
            rb_trade_type4.setEnabled(true);
            rb_trade_type2.setTextColor(getResources().getColor(R.color.color_text_dialog_text));
            rb_trade_type3.setTextColor(getResources().getColor(R.color.color_text_dialog_text));
            rb_trade_type4.setTextColor(getResources().getColor(R.color.color_text_dialog_text));
            tv_plan.setVisibility(View.VISIBLE);
            hong_tv_side.setVisibility(View.VISIBLE);
            // A new application starts with no trade or plan choice. An opened one restores both
            // from jobBean's trade type and plan flag.
            if (TextUtils.isEmpty(jobId)) {
                rg_trade_type.clearCheck();
                rg_trade.clearCheck();
            } else {
                if (jobBean.getTradeType() == 1) {
                    rb_trade_type1.setChecked(true);
                } else {
                    rb_trade_type2.setChecked(true);
                }
                if (jobBean.getPlanFlag() == 1) {
                    rb_trade_type3.setChecked(true);
                } else {
                    rb_trade_type4.setChecked(true);
                }
            }
        } else {
            // Without a pilot, trade type 1 is forced and both plan buttons are unchecked. The
            // rb_trade_type3 listener therefore resets arrivalPlan to 0.
            rb_trade_type1.setChecked(true);
            rb_trade_type2.setEnabled(false);
            tv_trade.setTextColor(getResources().getColor(R.color.color_A9B5C3));
            side.setTextColor(getResources().getColor(R.color.color_A9B5C3));
            tv_side.setTextColor(getResources().getColor(R.color.color_A9B5C3));
            tv_side_under_line.setBackgroundColor(getResources().getColor(R.color.color_A9B5C3));
            Glide.with(PortApplyActivity.this).load(R.mipmap.icon_bottom_gray_arrow).into(image_side);
            rb_trade_type3.setEnabled(false);
            rb_trade_type4.setEnabled(false);
            rb_trade_type3.setChecked(false);
            rb_trade_type4.setChecked(false);
            rb_trade_type2.setTextColor(getResources().getColor(R.color.color_A9B5C3));
            rb_trade_type3.setTextColor(getResources().getColor(R.color.color_A9B5C3));
            rb_trade_type4.setTextColor(getResources().getColor(R.color.color_A9B5C3));
            tv_plan.setVisibility(View.INVISIBLE);
            hong_tv_side.setVisibility(View.INVISIBLE);
            rg_trade.clearCheck();
        }
    }

    @Click(R.id.tv_expand_ship)
    void clickExpand() {
        if (isExpanded) {
            retractShipView();
        } else {
            expandShipView();
        }
    }

    /**
     * The isExpanded guard makes the call idempotent. createApply can therefore call
     * expandShipView for several failed fields without toggling the panel back.
     */
    private void retractShipView() {
        if (isExpanded) {
            isExpanded = false;
            tv_expand_ship.setText(setTxtSpannable(getResources().getString(R.string.agent_ship_info_expand)));
            lin_ship_info.setVisibility(View.GONE);
        }
    }

    void expandShipView() {
        if (!isExpanded) {
            isExpanded = true;
            tv_expand_ship.setText(setTxtSpannable(getResources().getString(R.string.agent_ship_info_retract)));
            lin_ship_info.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Underlines, colours and bolds the whole string. The expand/retract label is rebuilt through
     * this each time its text changes.
     */
    private SpannableString setTxtSpannable(String message) {
        SpannableString spanText = new SpannableString(message);
        int len = message.length();
        spanText.setSpan(new UnderlineSpan(), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FFA800)), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    @Click({R.id.img_load_type_dropdown, R.id.tv_load_type})
    void showLoadType() {
        // The cargo list is fetched again on every tap. A server error message is shown as a toast
        // instead of the sheet.
        BasicDataServiceImpl.listCargo(new CallListHandler<Pair>() {
            @Override
            public void onSuccess(PagableResponse<Pair> response) {
                if (response.getError() != null && !TextUtils.isEmpty(response.getError().getMessage())) {
                    ToastUtils.showLongToast("获取载货类型错误：" + response.getError().getMessage());
                } else {
                    // Replaces pairList with the latest list, which createCargo searches to stop
                    // duplicate names.
                    pairList = response.getList();
                    ActionSheetDialog items = new ActionSheetDialog(PortApplyActivity.this)
                            .builder().setTitle("请选择进港载货类型").setCancelable(false).setCanceledOnTouchOutside(true).setRight("新增", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    createCargo(1);
                                }
                            });

                    for (Pair pair : pairList) {
                        items.addSheetItem(pair.getName(), ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tv_load_type.setText(pair.getName());
                                    }
                                });
                    }
                    items.show();
                }
            }
        });
    }
    /**
     * 新增载货类型
     * @param type
     */
    private void  createCargo(int type){
        final CreateCargoDialog dialog = new CreateCargoDialog(this, R.style.MyDialog);
        dialog.setTitle("");
        dialog.setYesOnclickListener("确定", new CreateCargoDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                final String cargoName = dialog.getName();
                if (TextUtils.isEmpty(cargoName)) {
                    ToastUtils.showLongToast("请输入要添加的载货类型");
                   return;
                }
                // The duplicate test is exact and case-sensitive. For example, "Coal" matches an
                // existing "Coal" but not "coal", and a match just selects the existing name
                // without a request.
                for (Pair pair : pairList){
                    if (cargoName.equals(pair.getName())){
                        ToastUtils.showLongToast("已有载货类型无需重复添加");
                        if (type == 1){
                            tv_load_type.setText(cargoName);
                        }
                        dialog.dismiss();
                        return;
                    }
                }
                CreateCargoRequest request = new CreateCargoRequest();
                request.setCname(cargoName);
                BasicDataServiceImpl.createCargo(request, new CallHandler<Boolean>() {
                    @Override
                    public void onSuccess(Response<Boolean> response) {
                        dialog.dismiss();
                        if (type == 1){
                            tv_load_type.setText(cargoName);
                        }
                    }
                });
            }
        });
        dialog.setNoOnclickListener("取消", new CreateCargoDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * 选择船舶类型
     */
    @Click({R.id.img_ship_type_dropdown, R.id.tv_ship_type})
    void showShipType() {
        // Each item's click writes that type's name into tv_ship_type. A server error message is
        // shown instead of the sheet.
        BasicDataServiceImpl.listShipTypes(new CallListHandler<Pair>() {
            @Override
            public void onSuccess(PagableResponse<Pair> response) {
                if (response.getError() != null && !TextUtils.isEmpty(response.getError().getMessage())) {
                    ToastUtils.showLongToast("获取船舶类型错误：" + response.getError().getMessage());
                } else {
                    ActionSheetDialog items = new ActionSheetDialog(PortApplyActivity.this)
                            .builder().setTitle("请选择船舶类型").setCancelable(false).setCanceledOnTouchOutside(true);
                    for (Pair pair : response.getList()) {
                        items.addSheetItem(pair.getName(), ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        tv_ship_type.setText(pair.getName());
                                    }
                                });
                    }
                    items.show();
                }
            }
        });
    }

    /**
     * 选择码头单位
     */
    @Click(R.id.img_enterprise)
    void showEnterprise() {
        // Shows the wharf companies as a sheet with a "清除" entry, or toasts the server's error
        // message.
        BasicDataServiceImpl.listWharfCompany(new CallListHandler<Pair>() {
            @Override
            public void onSuccess(PagableResponse<Pair> response) {
                if (response.getError() != null && !TextUtils.isEmpty(response.getError().getMessage())) {
                    ToastUtils.showLongToast("获取码头单位错误：" + response.getError().getMessage());
                } else {
                    ActionSheetDialog items = new ActionSheetDialog(PortApplyActivity.this)
                            .builder().setTitle("请选择码头单位").setCancelable(false).setCanceledOnTouchOutside(true)
                            .setCancel("清除", new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                }
                            });

                    for (Pair pair : response.getList()) {
                        items.addSheetItem(pair.getName(), ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                    }
                                });
                    }
                    items.show();
                }
            }
        });
    }

    @Click(R.id.tv_start_time)
    void selectStartTime() {
        // Index 1 is set for the start time. If selectStartTime is unset or unparsable, the parse
        // throws and the picker opens at the current time.
        selectTimeIndex = 1;
        long selectTime = System.currentTimeMillis();
        try {
            selectTime = fullFormat.parse(selectStartTime).getTime();
        } catch (Exception ex) {

        }
        showTimePicker(selectTime);
    }

    @Click(R.id.tv_leave_time)
    void selectLeaveTime() {
        // Uses index 2, the same one onDateSet treats as the job time.
        selectTimeIndex = 2;
        long selectTime = System.currentTimeMillis();
        try {
            selectTime = fullFormat.parse(selectLeaveTime).getTime();
        } catch (Exception ex) {
        }
        showTimePicker(selectTime);
    }

    @Click({R.id.img_arrive_time, R.id.tv_arrive_time})
    void selectArriveTime() {
        // Index 3 makes onDateSet write both the displayed arrival time and selectArriveTime in
        // wire format.
        selectTimeIndex = 3;
        long selectTime = System.currentTimeMillis();
        try {
            selectTime = fullFormat.parse(selectArriveTime).getTime();
        } catch (Exception ex) {
        }
        showTimePicker(selectTime);
    }

    @Click(R.id.tv_job_time)
    void selectCertTime() {
        // Also uses index 2, so the picked value becomes jobTime. It opens the picker variant that
        // has no date range limits.
        selectTimeIndex = 2;
        long selectTime = System.currentTimeMillis();
        try {
            selectTime = fullFormat.parse(selectCertTime).getTime();
        } catch (Exception ex) {
        }
        showTimePicker2(selectTime);
    }

    @Click({R.id.tv_build_time})
    void selectBuildTime() {
        // Index 4 makes showTimePicker offer dates only, within a wide range. The start value is
        // shipBean's build date when it parses.
        selectTimeIndex = 4;
        long selectTime = System.currentTimeMillis();
        try {
            selectTime = fullFormat.parse(shipBean.getBuildDate()).getTime();
        } catch (Exception ex) {
        }
        showTimePicker(selectTime);
    }

    @Click(R.id.ship_chapter)
    void uploadCertImage() {
        // Without camera permission, only the permission request (code 100) happens on this tap.
        if (ContextCompat.checkSelfPermission(PortApplyActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(PortApplyActivity.this, mPermissionList, 100);
        } else {
            // With no seal yet, the picker opens a single image with a 1:1 crop. onActivityResult
            // then reads its crop path under REPORT_IMAGE.
            if (TextUtils.isEmpty(chapter)) {
                type = REPORT_IMAGE;
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .previewVideo(false)
                        .enablePreviewAudio(false)
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(false)
                        .glideOverride(160, 160)
                        .previewEggs(true)
                        .withAspectRatio(1, 1)
                        .isGif(false)
                        .freeStyleCropEnabled(false)  // 是否显示矩形裁剪框
                        .circleDimmedLayer(true)// 是否圆形裁剪
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(false)
                        .rotateEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                // A remote seal opens in the image pager. A local one is stored in SQLite cache
                // slot 16 under the user's id before ChapterImageActivity is opened.
                if (chapter.startsWith("http")) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(chapter);
                    Intent intent = new Intent(PortApplyActivity.this, ImagePagerActivity.class);
                    intent.putStringArrayListExtra("image_urls", list);
                    intent.putExtra("image_index", 0);
                    intent.putExtra("image_save_path", "/进港申请/");
                    startActivity(intent);
                } else {
                    SQLiteUtils.getInstance().addCache(chapter, 16, UserCacheManager.getUserId());
                    startActivity(new Intent(PortApplyActivity.this, ChapterImageActivity.class));
                }
            }
        }
    }

    @Click(R.id.apply_book)
    void uploadApplyBook() {
        if (ContextCompat.checkSelfPermission(PortApplyActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(PortApplyActivity.this, mPermissionList, 100);
        } else {
            // With no apply book yet, a single image is picked without cropping, so
            // onActivityResult reads its real path.
            if (TextUtils.isEmpty(applyBook)) {
                type = APPLY_BOOK_IMAGE;
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .previewVideo(false)
                        .enablePreviewAudio(false)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(false)
                        .glideOverride(160, 160)
                        .previewEggs(true)
                        .withAspectRatio(1, 1)
                        .isGif(false)
                        .freeStyleCropEnabled(false)  // 是否显示矩形裁剪框
                        .circleDimmedLayer(true)// 是否圆形裁剪
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(false)
                        .rotateEnabled(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                // An existing apply book opens in the web screen if it is a PDF, and in the image
                // pager otherwise.
                if (applyBook.endsWith(".pdf")) {
                    Map<String, String> datepublish = new HashMap<>();
                    datepublish.put("url", applyBook);
                    datepublish.put("ActivityName", "PortApplyActivity");
                    datepublish.put("type", "2");
                    ActivityHelper.showActivity(PortApplyActivity.this, WebActivity_.class, datepublish);
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(applyBook);
                    Intent intent = new Intent(PortApplyActivity.this, ImagePagerActivity.class);
                    intent.putStringArrayListExtra("image_urls", list);
                    intent.putExtra("image_index", 0);
                    intent.putExtra("image_save_path", "/申请书/");
                    startActivity(intent);
                }
            }
        }
    }

    @Click(R.id.ship_domestic)
    void uploadImage() {
        if (ContextCompat.checkSelfPermission(PortApplyActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(PortApplyActivity.this, mPermissionList, 100);
        } else {
            // The picker opens only while no domestic certificate is held. Tapping the preview
            // goes through openImg instead.
            type = DOMESTIC_IMAGE;
            if (TextUtils.isEmpty(domestic)) {
                domesticPaths.clear();
                PictureSelectorUtils.PictureSelectorImage(PortApplyActivity.this,1,domesticPaths);
            }
        }
    }

    @Click(R.id.change_chapter)
    void openCertImg() {
        // Same viewer routing as the seal thumbnail. It runs when the user taps the shown seal
        // image.
        if (chapter.startsWith("http")) {
            ArrayList<String> list = new ArrayList<>();
            list.add(chapter);
            Intent intent = new Intent(PortApplyActivity.this, ImagePagerActivity.class);
            intent.putStringArrayListExtra("image_urls", list);
            intent.putExtra("image_index", 0);
            intent.putExtra("image_save_path", "/进港申请/");
            startActivity(intent);
        } else {
            SQLiteUtils.getInstance().addCache(chapter, 16, UserCacheManager.getUserId());
            Intent intent = new Intent(PortApplyActivity.this, ChapterImageActivity.class);
            intent.putExtra("from", "0");
            startActivity(intent);
        }
    }

    @Click(R.id.change_apply_book)
    void openApplyBook() {
        // Opens the apply book that is already shown: remote images in the pager, local ones
        // through cache slot 16 and ChapterImageActivity.
        if (applyBook.startsWith("http")) {
            ArrayList<String> list = new ArrayList<>();
            list.add(applyBook);
            Intent intent = new Intent(PortApplyActivity.this, ImagePagerActivity.class);
            intent.putStringArrayListExtra("image_urls", list);
            intent.putExtra("image_index", 0);
            intent.putExtra("image_save_path", "/申请书/");
            startActivity(intent);
        } else {
            SQLiteUtils.getInstance().addCache(applyBook, 16, UserCacheManager.getUserId());
            Intent intent = new Intent(PortApplyActivity.this, ChapterImageActivity.class);
            intent.putExtra("from", "0");
            startActivity(intent);
        }
    }

    @Click(R.id.change_domestic)
    void openImg() {

        if (!TextUtils.isEmpty(domestic)) {
            if (domestic.endsWith(".pdf")) {
                Map<String, String> datepublish = new HashMap<>();
                datepublish.put("url", domestic);
                datepublish.put("ActivityName", "PortApplyActivity");
                datepublish.put("type", "2");
                ActivityHelper.showActivity(PortApplyActivity.this, WebActivity_.class, datepublish);
            } else {
                ArrayList<String> list = new ArrayList<>();
                if (domestic.startsWith("http")) {
                    list.add(domestic);
                } else {
                    list.add("file://" + domestic);
                }
                Intent intent = new Intent(PortApplyActivity.this, ImagePagerActivity.class);
                intent.putStringArrayListExtra("image_urls", list);
                intent.putExtra("image_index", 0);
                intent.putExtra("image_save_path", "/进港申请/");
                startActivity(intent);
            }
        }
    }


    void displayCertImage(Intent intent) {
        // From Android Q on, the picker's real path is stored; before that, its plain path. Each
        // picked image is appended to uploadImgList, whose local entries are uploaded at submit.
        paths = PictureSelector.obtainMultipleResult(intent);
        if (paths != null && paths.size() > 0) {
            for (int i = 0; i < paths.size(); i++) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        OrientationImage.getOrientation(paths.get(i).getRealPath());
                        uploadImgList.add(paths.get(i).getRealPath());
                } else {
                        OrientationImage.getOrientation(paths.get(i).getPath());
                        uploadImgList.add(paths.get(i).getPath());
                }
                uploadImgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Bitmap bitmap = null;

        // Every picker returns CHOOSE_REQUEST, so the branch is chosen by type. Each branch
        // returns, so a picker result never reaches the request-code routing below.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The seal crop is sent to checkScanImage. If the answer carries an "image" string,
            // that base64 text becomes chapter and its decoded bytes become chapterPath for
            // upload. Otherwise only the original crop is displayed and chapterPath is left as it
            // was.
            if (type == REPORT_IMAGE) {
                //处理扫描结果（在界面上显示）
                try {
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result != null && result.size() > 0) {
                        // Uses the orientation helper's bitmap when it returns one, and otherwise
                        // falls back to ImageUtil.getImage on the same crop path.
                        if (OrientationImage.getOrientation(result.get(0).getCutPath()) != null) {
                            bitmap = OrientationImage.getOrientation(result.get(0).getCutPath());
                        } else {
                            bitmap = ImageUtil.getImage(result.get(0).getCutPath());
                        }
                    }

                    if (bitmap == null) {
                        ToastUtils.showLongToastSafe("请选择图片");
                        return;
                    }

                    Bitmap finalBitmap = bitmap;
                    VisaServiceImpl.checkScanImage(bitmap, response -> {
                        ship_chapter.setVisibility(View.GONE);
                        //存储结果
                        if (response != null) {
                            if (response.getResult().has("image") && !TextUtils.isEmpty(response.getResult().get("image").getAsString())) {
                                String picData = response.getResult().get("image").getAsString();
                                Log.i("VisaServiceImpl", picData);
                                chapterPath = Base64.decode(picData, Base64.DEFAULT);
                                chapter = picData;
                                shipScanBitmap = BitmapFactory.decodeByteArray(chapterPath, 0, chapterPath.length);
                                rl_chapter.setVisibility(View.VISIBLE);
                                Glide.with(this).load(shipScanBitmap).into(change_chapter);
                                delete.setVisibility(View.VISIBLE);
                            } else {
                                Log.e("VisaServiceImpl", "check scan image return empty.");
                                shipScanBitmap = finalBitmap;
                                rl_chapter.setVisibility(View.VISIBLE);
                                Glide.with(this).load(shipScanBitmap).into(change_chapter);
                                delete.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Log.e("VisaServiceImpl", "check scan image return null.");
                            shipScanBitmap = finalBitmap;
                            rl_chapter.setVisibility(View.VISIBLE);
                            Glide.with(this).load(shipScanBitmap).into(change_chapter);
                            delete.setVisibility(View.VISIBLE);
                        }
                    });
                } catch (Exception ex) {
                    Log.e("VisaServiceImpl", ex.getMessage());
                }
                return;
            } else if (type == APPLY_BOOK_IMAGE) {
                //处理扫描结果（在界面上显示）
                try {
                    // The apply book is kept as its local real path. submitData sends the
                    // apply-book key URL for any path not starting with "http", and the upload in
                    // createApply uses the same key.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result != null && result.size() > 0) {
                        if (OrientationImage.getOrientation(result.get(0).getRealPath()) != null){
                            bitmap = OrientationImage.getOrientation(result.get(0).getRealPath());
                        }else {
                            bitmap = ImageUtil.getImage(result.get(0).getRealPath());

                        }

                    }

                    if (bitmap == null){
                        ToastUtils.showLongToastSafe("请选择图片");
                        return;
                    }
                    applyBookScanBitmap = bitmap;
                    applyBook = result.get(0).getRealPath();
                    change_apply_book.setVisibility(View.VISIBLE);
                    apply_book.setVisibility(View.GONE);
                    Glide.with(this).load(applyBookScanBitmap).into(change_apply_book);
                    delete_apply_book.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    Log.e("VisaServiceImpl", ex.getMessage());
                }
                return;
            }
            else if (type == DOMESTIC_IMAGE) {
                // The domestic certificate's path depends on the Android version, as in
                // displayCertImage. isUpLoadDomestic is set so that submit uploads it.
                domesticPaths = PictureSelector.obtainMultipleResult(data);
                if (domesticPaths != null && domesticPaths.size() > 0) {
                    rl_domestic.setVisibility(View.GONE);
                    rl_domestic_show.setVisibility(View.VISIBLE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        domestic = domesticPaths.get(0).getRealPath();
                        domesticScanBitmap = OrientationImage.getOrientation(domesticPaths.get(0).getRealPath());
                        Glide.with(this).load(domesticScanBitmap).into(change_domestic);
                    } else {
                        domestic = domesticPaths.get(0).getPath();
                        domesticScanBitmap = OrientationImage.getOrientation(domesticPaths.get(0).getPath());
                        Glide.with(PortApplyActivity.this).load(domesticScanBitmap).into(change_domestic);
                    }
                    isUpLoadDomestic = true;
                }
                return;
            }
            else if (type == SHIP_CERT_IMAGE) {
                displayCertImage(data);
                return;
            }
        }

        // searchPortApply and searchNationality both use request code 1, and searchType tells which
        // field to fill. Only result code 2 is taken as a pick.
        if (requestCode == 1 && resultCode == 2) {
            switch (searchType) {
                case "1":

                    tv_start_port.setText(data.getStringExtra("name"));
                    code = data.getStringExtra("code");
                    break;
                case "2":
                    tv_ship_national.setText(data.getStringExtra("name"));
                    break;
            }
        } else if (requestCode == 126) {
            if (data != null) {
                AddressSelectBean bean = new AddressSelectBean();
                bean = gson.fromJson(data.getStringExtra("address"), AddressSelectBean.class);
                if (bean != null) {
                    // Type "0" is the start berth (from onStartBerth). Any other type is the
                    // arrival berth (from onEndBerth).
                    if ("0".equals(bean.getType())) {

                        jobBean.setStartPath(bean.getTitle());
                        jobBean.setStartSite(bean.getSiteId());
                        jobBean.setStartSiteName(bean.getPoint());
                        star_berth.setText(bean.getPoint());
                    } else {
                        jobBean.setAimPath(bean.getTitle());
                        jobBean.setArrivalBerth(bean.getSiteId());
                        jobBean.setAimSiteName(bean.getPoint());
                        tv_berth.setText(bean.getPoint());
                    }
                }

            }

        }else {
            if (data != null) {
                ArrayList<TugInfoBean> tugInfoList = data.getParcelableArrayListExtra("selTug");
                tugInfoDatas.clear();
                //清空文本，用于更新已选择的拖轮信息
                et_tug_content.setText("");
                if (tugInfoList != null && tugInfoList.size() > 0) {
                    tugInfoDatas.addAll(tugInfoList);
                    tugInfoList.clear();

                    // Builds the tug summary. For example, companies A with 2 tugs and B with 0
                    // become "A(2)、B", and the trailing separator is removed after the loop.
                    StringBuffer sb = new StringBuffer();
                    for (TugInfoBean info : tugInfoDatas) {
                        if (info.getTugCount() > 0){
                            sb.append(info.getCompanyName()).append("(").append(info.getTugCount()).append(")").append("、");
                        }else {
                            sb.append(info.getCompanyName()).append("、");
                        }
                    }
                    if (sb.length() > 0){
                        sb.deleteCharAt(sb.length()-1);
                    }
                    et_tug_content.setText(sb.toString().trim());
                }
            }

        }
    }


    @Click(R.id.tv_ship_mmsi_delete)
    void deleteShipMMSI() {
        // Clears the whole form except the MMSI, then empties and re-enables the MMSI box so a new
        // ship can be looked up. A single channel is reselected by default.
        setData(null, -1);
        isSetData = false;
        tv_ship_mmsi_delete.setVisibility(View.GONE);
        tv_ship_mmsi.setText("");
        et_ship_mmsi.setText("");
        et_ship_mmsi.setEnabled(true);
        arrival_apply_ship_info_imo.setText("");
        et_ship_mmsi_under_line.setSelected(true);
        tv_expand_ship.setTextColor(getResources().getColor(R.color.color_A9B5C3));
        tv_introduction.setText("输MMSI读取已添加船舶信息。");
        tv_introduction.setTextColor(getResources().getColor(R.color.color_A9B5C3));
        if (channelListBeanList.size() == 1) {
            tv_channel.setText(channelListBeanList.get(0).getName());
            jobBean.setChannelId(channelListBeanList.get(0).getId());
            channelId = channelListBeanList.get(0).getId();
        } else {
            tv_channel.setText("");
            jobBean.setChannelId("");
            channelId = "";
        }

        if (tugInfoDatas != null) {
            tugInfoDatas.clear();
            et_tug_content.setText("");
        }
    }


    @Click(R.id.submit)
    void createApply() {
        // isValid becomes true as soon as any check fails. Because |= evaluates both sides, every
        // field is still checked and marked, and focus ends on the last failing field.
        boolean isValid = false;
        if (componentAdapter != null) {
            isValid = !componentAdapter.isValidModel();
        }
        isValid |= isEmptyEditText(tv_aim_port, false);
        isValid |= isEmptyEditText(tv_start_port, false);
        isValid |= isEmptyEditText(tv_arrive_time, false);
        // These numeric fields are checked with isRequire false, so an empty value fails the parse
        // and counts as an error. This is what makes them required.
        isValid |= notNumberEditText(tv_ship_power, true, false);
        isValid |= notNumberEditText(tv_ship_speed, true, false);
        isValid |= notNumberEditText(tv_ship_loadton, true, false);
        isValid |= notNumberEditText(tv_ship_net, true, false);
        isValid |= notNumberEditText(tv_ship_gross, true, false);
        isValid |= notNumberEditText(tv_ship_width, true, false);
        isValid |= notNumberEditText(tv_ship_length, true, false);
        isValid |= isEmptyEditText(tv_ship_type, true);
        isValid |= isEmptyEditText(tv_ship_national, true);
        isValid |= isEmptyEditText(tv_ship_cname, true);
        isValid |= isEmptyEditText(tv_ship_ename, false);
        isValid |= isEmptyEditText(tv_ship_callnumber, true);
        isValid |= isEmptyEditText(et_ship_mmsi, false);
        isValid |= isEmptyEditText(tv_caption_name, false);
        isValid |= isEmptyEditText(tv_ship_mmsi, true);
        //如果需要引航员
        if (chk_need_pilot.isChecked()) {

            // With a pilot, a captain language is required. It is checked before the general error
            // toast, so it is reported first.
            if (TextUtils.isEmpty(language)) {
                ToastUtils.showLongToast("请选择船长语言。");
                return;
            }
        }

        if (isValid) {
            ToastUtils.showLongToast("申报数据填写错误，请仔细检查。");
            return;
        }

        // A typed MMSI must be exactly 9 characters, unless the looked-up ship already supplied
        // one.
        if (TextUtils.isEmpty(shipBean.getMmsiNo())) {
            if (et_ship_mmsi.getText().toString().length() != 9) {
                ToastUtils.showLongToast("船舶MMSI输入错误，请输入9位数字！");
                et_ship_mmsi_under_line.setSelected(true);
                return;
            }
        }
        if (!rg_danger_type1.isChecked() && !rg_danger_type2.isChecked()) {
            ToastUtils.showLongToast("请选择是否危险品船");
            return;
        }

        // Each of these checks rejects only the exact text "0". For example, "0" is refused but
        // "0.0" or "00" passes.
        if (et_ship_mmsi.getText().toString().equals("0")) {
            ToastUtils.showLongToast("MMSI号不能为0");
            return;
        }
        if (tv_ship_cname.getText().toString().equals("0")) {
            ToastUtils.showLongToast("中文船名不能为0");
            return;
        }
        if (tv_ship_ename.getText().toString().equals("0")) {
            ToastUtils.showLongToast("英文船名不能为0");
            return;
        }
        if (tv_ship_owner.getText().toString().equals("0")) {
            ToastUtils.showLongToast("船舶所有人不能为0");
            return;
        }
        if (tv_ship_callnumber.getText().toString().equals("0")) {
            ToastUtils.showLongToast("呼号不能为0");
            return;
        }
        if (tv_ship_national.getText().toString().equals("0")) {
            ToastUtils.showLongToast("船籍港不能为0");
            return;
        }
        if (tv_ship_length.getText().toString().equals("0")) {
            ToastUtils.showLongToast("船舶长度不能为0");
            return;
        }
        if (tv_ship_width.getText().toString().equals("0")) {
            ToastUtils.showLongToast("船舶宽度不能为0");
            return;
        }
        if (tv_ship_gross.getText().toString().equals("0")) {
            ToastUtils.showLongToast("总吨不能为0");
            return;
        }
        if (tv_ship_net.getText().toString().equals("0")) {
            ToastUtils.showLongToast("净吨不能为0");
            return;
        }
        if (tv_ship_loadton.getText().toString().equals("0")) {
            ToastUtils.showLongToast("载重吨不能为0");
            return;
        }

        if (tv_ship_speed.getText().toString().equals("0")) {
            ToastUtils.showLongToast("最大航速不能为0");
            return;
        }

        if (tv_ship_power.getText().toString().equals("0")) {
            ToastUtils.showLongToast("主机功率不能为0");
            return;
        }

        // Build date, reverse power and start/stop count are required only when the station
        // switches them on. An empty reverse power or start count also marks its row.
        if (applyBuildDate) {
            if (TextUtils.isEmpty(tv_build_time.getText().toString())) {
                ToastUtils.showLongToast("建造时间不能为空");
                return;
            }
        }

        if (applyDaoche) {
            if (TextUtils.isEmpty(tv_astern_power.getText().toString())) {
                ToastUtils.showLongToast("主机倒车功率不能为空");
                ll_daoche_view.setSelected(true);
                return;

            }else if ("0".equals(tv_astern_power.getText().toString())){
                ToastUtils.showLongToast("主机倒车功率不能为0");
                return;
            }
        }

        if (applyStartTime) {
            if (TextUtils.isEmpty(tv_start_stop.getText().toString())) {
                ToastUtils.showLongToast("主机最大启停次数不能为空");
                ll_starttime_view.setSelected(true);
                return;
            }
        }

        if (tv_start_port.getText().toString().equals("0")) {
            ToastUtils.showLongToast("始发港不能为0");
            return;
        }
        if (tv_aim_port.getText().toString().equals("0")) {
            ToastUtils.showLongToast("申报港不能为0");
            return;
        }
        if (tv_caption_name.getText().toString().equals("0")) {
            ToastUtils.showLongToast("船长姓名不能为0");
            return;
        }

        // At least one tonnage certificate is required. An IMO number, if entered, must be exactly
        // 7 characters, and the ship panel is expanded so the field is visible.
        if (uploadImgList.size() <= 0) {
            ToastUtils.showLongToast("请上传船舶吨位证书。");
            expandShipView();
            return;
        }else if (!TextUtils.isEmpty(arrival_apply_ship_info_imo.getText().toString().trim())){
            if (arrival_apply_ship_info_imo.getText().toString().length() != 7){
                ToastUtils.showLongToast("IMO编号必须是7位数字。");
                expandShipView();
                return;
            }
        }


        // Accepts a tap only if more than 500 ms have passed since the last accepted one. Without
        // this, a double tap would open two confirm dialogs.
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastClickTime > TIME_INTERVAL) {
            mLastClickTime = nowTime;
            onCheckZero();
            isCreatingApply = true;
            // The confirm dialog shows the displayed arrival time. Only "确定" starts the uploads
            // and the submission.
            final ImageMessageDialog dialog = new ImageMessageDialog(this, R.style.MyDialog, R.mipmap.icon_submit_notice, tv_arrive_time.getText().toString(), "");
            dialog.setMessage("确认提交进港申请单？");
            dialog.setHasButton(true);
            dialog.setYesOnclickListener("确定", new ImageMessageDialog.onYesOnclickListener() {
                @Override
                public void onYesOnclick() {
                    dialog.dismiss();
                    List<String> qiniu = new ArrayList<>();
                    // 每次提交重新生成图片列表，避免重复提交时与上次残留数据错位
                    subImageList.clear();
                    imageKey.clear();

                    // Builds the submitted list in the same order as uploadImgList. For
                    // creation-time millis M and index 2, a local image gets key ".../M2.png", and
                    // the fixed URL prefix plus that key goes into subImageList.
                    for (int i = 0; i < uploadImgList.size(); i++) {
                        if (uploadImgList.get(i).startsWith("http")) {
                            subImageList.add(uploadImgList.get(i));
                        } else {
                            String imageKeyName = "image/ship_cert/Android/" + System.currentTimeMillis() + i + ".png";
                            imageKey.add(imageKeyName);
                            qiniu.add(uploadImgList.get(i));
                            subImageList.add("http://cdn.example/" + imageKeyName);
                        }
                    }
                    // The upload token request is only enqueued here, and submitData runs right
                    // after it. The request therefore carries URLs built from the keys, not URLs
                    // confirmed by a finished upload.
                    UserServiceImpl.getQiniuToken(new CallHandler<QiniuTokenResponse>() {
                        @Override
                        public void onSuccess(Response<QiniuTokenResponse> response) {
                            String qiniuToken = response.getResult().getToken();
                            // The seal is uploaded from its decoded bytes under shipSealKey. A
                            // failure only shows a toast, and the already-sent request keeps its
                            // URL.
                            if (chapterPath != null && chapterPath.length > 0) {
                                MyApplication.uploadManager.put(chapterPath, shipSealKey, qiniuToken,
                                        new UpCompletionHandler() {
                                            @Override
                                            public void complete(String key, ResponseInfo info,
                                                                 JSONObject res) {
                                                if (!info.isOK()) {
                                                    ToastUtils.showLongToastSafe("上传船章失败");
                                                }
                                            }
                                        }, null);
                            }
                            // Each local certificate gets its own upload thread. qiniu.get(i) and
                            // imageKey.get(i) were added together, so they refer to the same
                            // image.
                            if (imageKey !=null && imageKey.size()>0){
                                for (int i =0;i<imageKey.size(); i++){
                                    if (imageKey.size()>i){
                                        FileUploadThread t = new FileUploadThread(qiniuToken, qiniu.get(i), imageKey.get(i));
                                        t.start();
                                    }
                                }
                            }


                            // These conditions match those in submitData, so the
                            // domestic-certificate URL is sent exactly when this upload is
                            // started.
                            if (isUpLoadDomestic && domesticCertificate && rb_trade_type1.isChecked() && !TextUtils.isEmpty(domestic))  {
                                MyApplication.uploadManager.put(domestic, domesticKey, qiniuToken,
                                        new UpCompletionHandler() {
                                            @Override
                                            public void complete(String key, ResponseInfo info,
                                                                 JSONObject res) {
                                                if (!info.isOK()) {
                                                    ToastUtils.showLongToastSafe("上传内贸凭证失败");
                                                }
                                            }
                                        }, null);
                            }

                            // Only a local apply book is uploaded. One that already starts with
                            // "http" is left as the URL setData loaded.
                            if (!TextUtils.isEmpty(applyBook) && !applyBook.startsWith("http")) {
                                MyApplication.uploadManager.put(applyBook, applyBookKey, qiniuToken,
                                        new UpCompletionHandler() {
                                            @Override
                                            public void complete(String key, ResponseInfo info,
                                                                 JSONObject res) {
                                                if (!info.isOK()) {
                                                    ToastUtils.showLongToastSafe("上传内贸凭证失败");
                                                }
                                            }
                                        }, null);
                            }
                        }
                    });
                    // Runs synchronously after the token request is queued, so the submission does
                    // not wait for any upload result.
                    submitData();
                }
            });
            dialog.setNoOnclickListener("取消", new ImageMessageDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog.dismiss();
                    // Cancelling clears the in-progress flag. mLastClickTime stays set, so another
                    // tap within 500 ms is still refused.
                    isCreatingApply = false;
                }
            });
            dialog.show();
        } else {
            Toast.makeText(this, "不要重复点击", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Checks the same fields as the zero checks in createApply, in the same order. It returns
     * false at the first field whose getText() equals "0" and true otherwise.
     */
    public boolean onCheckZero() {
        if (et_ship_mmsi.getText().equals("0")) {
            ToastUtils.showLongToast("MMSI号不能为0");
            return false;
        }
        if (tv_ship_cname.getText().equals("0")) {
            ToastUtils.showLongToast("中文船名不能为0");
            return false;
        }
        if (tv_ship_ename.getText().equals("0")) {
            ToastUtils.showLongToast("英文船名不能为0");
            return false;
        }
        if (tv_ship_owner.getText().equals("0")) {
            ToastUtils.showLongToast("船舶所有人不能为0");
            return false;
        }
        if (tv_ship_callnumber.getText().equals("0")) {
            ToastUtils.showLongToast("呼号不能为0");
            return false;
        }
        if (tv_ship_national.getText().equals("0")) {
            ToastUtils.showLongToast("船籍港不能为0");
            return false;
        }
        if (tv_ship_length.getText().equals("0")) {
            ToastUtils.showLongToast("船舶长度不能为0");
            return false;
        }
        if (tv_ship_width.getText().equals("0")) {
            ToastUtils.showLongToast("船舶宽度不能为0");
            return false;
        }
        if (tv_ship_gross.getText().equals("0")) {
            ToastUtils.showLongToast("总吨不能为0");
            return false;
        }
        if (tv_ship_net.getText().equals("0")) {
            ToastUtils.showLongToast("净吨不能为0");
            return false;
        }
        if (tv_ship_loadton.getText().equals("0")) {
            ToastUtils.showLongToast("载重吨不能为0");
            return false;
        }

        if (tv_ship_speed.getText().equals("0")) {
            ToastUtils.showLongToast("最大航速不能为0");
            return false;
        }

        if (tv_ship_power.getText().equals("0")) {
            ToastUtils.showLongToast("主机功率不能为0");
            return false;
        }
        if (tv_start_port.getText().equals("0")) {
            ToastUtils.showLongToast("始发港不能为0");
            return false;
        }
        if (tv_aim_port.getText().equals("0")) {
            ToastUtils.showLongToast("申报港不能为0");
            return false;
        }
        if (tv_caption_name.getText().equals("0")) {
            ToastUtils.showLongToast("船长姓名不能为0");
            return false;
        }
        return true;
    }

    void submitData() {
        // Copies the form into jobBean and shipBean just before sending. Views are read at this
        // moment, so edits made after confirming but before this call are included.
        if (chk_need_pilot.isChecked()) {
            jobBean.setIsPilot(1);
        } else {
            jobBean.setIsPilot(0);
        }
        // If the lookup left no MMSI, the first entry of ships is used, or else the typed text.
        // The ship id is filled from ships only when ships is non-empty.
        if (TextUtils.isEmpty(shipBean.getMmsiNo())) {
            if (ships.size() > 0) {
                shipBean.setMmsiNo(ships.get(0).getMmsiNo());
            } else {
                shipBean.setMmsiNo(et_ship_mmsi.getText().toString());
            }
        }
        if (TextUtils.isEmpty(shipBean.getId())) {
            if (ships.size() > 0) {
                shipBean.setId(ships.get(0).getId());
            }
        }
        shipBean.setChnName(tv_ship_cname.getText().toString());
        shipBean.setEngName(tv_ship_ename.getText().toString());
        shipBean.setCallSign(tv_ship_callnumber.getText().toString());
        shipBean.setNationality(tv_ship_national.getText().toString());
        jobBean.setShipmaster(tv_caption_name.getText().toString());
        // The language comes from the radio buttons, not from the language field. With neither
        // button checked, "英文" is sent.
        if (rg_language_type1.isChecked()) {
            jobBean.setLanguage("中文");
        } else {
            jobBean.setLanguage("英文");
        }

        shipBean.setOwnerChn(tv_ship_owner.getText().toString());
        if (rg_danger_type1.isChecked()) {
            shipBean.setIsDangerous("1");
        } else {
            shipBean.setIsDangerous("0");
        }
        // These parses depend on the earlier number checks. A field that passed notNumberEditText
        // always parses here.
        shipBean.setShipLong(Double.parseDouble(tv_ship_length.getText().toString()));
        shipBean.setShipWide(Double.parseDouble(tv_ship_width.getText().toString()));
        shipBean.setGrossTon(Double.parseDouble(tv_ship_gross.getText().toString()));
        shipBean.setNetTon(Double.valueOf(tv_ship_net.getText().toString()));
        shipBean.setLoadTon(Double.parseDouble(tv_ship_loadton.getText().toString()));
        shipBean.setShipType(tv_ship_type.getText().toString());
        shipBean.setSpeedMax(Double.parseDouble(tv_ship_speed.getText().toString()));
        shipBean.setMainPower(Double.parseDouble(tv_ship_power.getText().toString()));
        shipBean.setImoNo(arrival_apply_ship_info_imo.getText().toString());
        jobBean.setBeginPort(code);
        jobBean.setAimPort(aimportId);
        jobBean.setArrivalTime(selectArriveTime);
        // The choices made on this screen go into the application, so that it opens with them.
        jobBean.setJobType(TextUtils.isEmpty(jobType) ? 0 : Integer.parseInt(jobType));
        jobBean.setJobTime(jobTime);
        jobBean.setTradeType(rb_trade_type1.isChecked() ? 1 : 2);
        jobBean.setPlanFlag(arrivalPlan);
        jobBean.setShipSide(tv_side.getText().toString());
        jobBean.setCargoName(tv_load_type.getText().toString());
        jobBean.setLoadCondition(load_condition.getText().toString());
        // Empty draught and cargo weight fields are sent as 0. setData later shows a zero draught
        // as an empty field.
        jobBean.setFrontDraught(TextUtils.isEmpty(tv_arrive_front_draught.getText()) ? 0 : Double.parseDouble(tv_arrive_front_draught.getText().toString()));
        jobBean.setBackDraught(TextUtils.isEmpty(tv_arrive_back_draught.getText()) ? 0 : Double.parseDouble(tv_arrive_back_draught.getText().toString()));
        jobBean.setCargoWeight(TextUtils.isEmpty(tv_arrive_weight.getText()) ? 0 : Double.parseDouble(tv_arrive_weight.getText().toString()));
        jobBean.setTugCompanyList(tugInfoDatas);
        jobBean.setOuterWork(selectUserList);
        // The apply-book URL is set only for a newly picked local file. A loaded remote one keeps
        // the URL already in jobBean.
        if (!TextUtils.isEmpty(applyBook) && !applyBook.startsWith("http")){
            jobBean.setApplyBook("http://cdn.example/" + applyBookKey);
        }
        // The domestic certificate picked here is uploaded under domesticKey on submit.
        if (isUpLoadDomestic && domesticCertificate && rb_trade_type1.isChecked() && !TextUtils.isEmpty(domestic)) {
            jobBean.setDomesticCertificate("http://cdn.example/" + domesticKey);
        }

        if (!TextUtils.isEmpty(remarks.getText().toString())) {
            jobBean.setRemarks(remarks.getText().toString());
        } else {
            jobBean.setRemarks("");

        }
        // uploadedCertImage is sent as is; in this screen it is never assigned. The certificate
        // images themselves go in through setCertificateList.
        shipBean.setShipCertificate(uploadedCertImage);
        shipBean.setStartCount(tv_start_stop.getText().toString());
        shipBean.setPower(tv_astern_power.getText().toString());
        shipBean.setCertificateList(subImageList);

        // The seal URL is set only when decoded seal bytes are held. A seal loaded from the server
        // keeps the value already in shipBean.
        if (chapterPath != null && chapterPath.length > 0) {
            shipBean.setShipSeal("http://cdn.example/" + shipSealKey);
        }
        // The extra-field values must be in jobBean before it is sent. setShip attaches the
        // updated shipBean.
        buildExtendParam();
        jobBean.setShip(shipBean);

        //主动填写信息
        if (TextUtils.isEmpty(jobId)) {
            setNewData(jobBean);
        } else {
            //调出的数据进行提交
            setUpDate(jobBean, jobId);
        }
    }

    /**
     * 新增作业信息
     */
    public void setNewData(ListJobBean.ResultBean resultBean) {

        // Posts the new prediction with the user's token. SubmitPredictionCallback receives this
        // activity to handle the answer.
        HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(FeeInterfaceService.class).setJobV3(resultBean, UserCacheManager.getToken()).enqueue(new SubmitPredictionCallback(this));
    }

    /**
     * Station switch read in begin(). Only the value "false" turns off the job-ticket prompt after
     * creation.
     */
    boolean createJobDialog = true;

    /**
     * 创建申请成功后打开作业票
     */
    final void createJob(String predictionId){

        // Opens the job ticket in edit mode only when the switch is on, jobSize is "0" and an id
        // came back. The current jobBean goes along as JSON, and the ticket is launched from
        // whatever ActivityManager reports as the current activity.
        if (createJobDialog){
            if ("0".equals(jobSize)){
                if (!TextUtils.isEmpty(predictionId)){
                    Map<String, String> datepublish = new HashMap<>();
                    datepublish.put("predictionId", predictionId);
                    datepublish.put("mode", "edit");
                    datepublish.put("jobType", "1");
                    datepublish.put("predictionData",gson.toJson(jobBean));
                    ActivityHelper.showActivity(ActivityManager.getInstance().getCurrentActivity(), JobTicketActivity_.class, datepublish);
                }
            }
        }
    }

    /**
     * 修改进港信息
     */

    public void setUpDate(ListJobBean.ResultBean resultBean, String jobId) {
        // Shows the shared progress dialog before posting the update under jobId.
        HttpDialogHelper.getInstance().show();
        HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(FeeInterfaceService.class).setJobDataV3(resultBean, jobId, UserCacheManager.getToken()).enqueue(new UpdatePredictionCallback(this, jobId));
    }

    /**
     * 获取航道列表
     */

    public void getChannelList() {
        // Uses the business base URL rather than the main one. With no channel in jobBean, a
        // single channel is preselected; otherwise the name of the matching id is shown. Errors in
        // the answer are swallowed.
        HttpUrl.getRetrofit(HttpUrl.getBaseBizUrl()).create(FeeInterfaceService.class).getChannelList(UserCacheManager.getToken()).enqueue(new Callback<List<ChannelListBean>>() {

            @Override
            public void onResponse(Call<List<ChannelListBean>> call, retrofit2.Response<List<ChannelListBean>> response) {
                try {
                    if (response.isSuccessful() && response != null) {
                        channelListBeanList.clear();
                        channelListBeanList.addAll(response.body());
                        if (TextUtils.isEmpty(jobBean.getChannelId())) {
                            if (channelListBeanList.size() == 1) {
                                tv_channel.setText(channelListBeanList.get(0).getName());
                                jobBean.setChannelId(channelListBeanList.get(0).getId());
                                channelId = channelListBeanList.get(0).getId();
                            }
                        } else {
                            for (int i = 0; i < channelListBeanList.size(); i++) {
                                if (jobBean.getChannelId().equals(channelListBeanList.get(i).getId())) {
                                    tv_channel.setText(channelListBeanList.get(i).getName());
                                    channelId = jobBean.getChannelId();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure(Call<List<ChannelListBean>> call, Throwable t) {
                Log.e("航道列表", t.toString());

            }
        });
    }


    /**
     * isSetData marks that a lookup for the current MMSI has been started; setData resets it when
     * data arrives. isJobEmpty is set in editing mode so MMSI text changes are ignored.
     */
    private boolean isSetData = false;
    private boolean isJobEmpty = false;

    /**
     * After each text change in any of the listed views, the view's marker is set when its text is
     * empty and cleared otherwise.
     */
    @AfterTextChange({2131298702, 2131298700, 2131298729, 2131298462, 2131298595, 2131298470, 2131298752, 2131298480,
            2131298450, 2131297701, 2131298575, 2131298280, 2131298740, 2131298704, 2131298716, 2131298477, 2131298466,
            2131298755, 2131296708, 2131298712, 2131298708, 2131298732, 2131298706, 2131298718, 2131298710, 2131298726,
            2131298460, 2131298458, 2131298464, 2131297450, 2131298723, 2131298528})
    void checkTextEmpty(TextView textView, Editable editable) {
        if (editable.toString().equals("")) {
            setInputViewSelected(textView, true);
        } else {
            setInputViewSelected(textView, false);
        }
    }

    @AfterTextChange(R.id.et_ship_mmsi)
    void changeMmsi() {
        // In editing mode, setData writes the ship name into this box. Ignoring that change keeps
        // it from being read as a new MMSI.
        if (isJobEmpty) {
            return;
        }
        String mmsi = et_ship_mmsi.getText().toString();
        if (mmsi.length() > 0) {
            tv_ship_mmsi_delete.setVisibility(View.VISIBLE);
        }
        // Emptying the box resets the ship data through setData(null, -1), and the tug choice and
        // channel are reset as in deleteShipMMSI.
        if (mmsi.length() == 0) {
            setData(null, -1);
            isSetData = false;
            tv_ship_mmsi_delete.setVisibility(View.GONE);
            tv_ship_mmsi.setText("");
            arrival_apply_ship_info_imo.setText("");
            et_ship_mmsi_under_line.setSelected(true);
            tv_expand_ship.setTextColor(getResources().getColor(R.color.color_A9B5C3));
            tv_introduction.setText("输MMSI读取已添加船舶信息。");
            tv_introduction.setTextColor(getResources().getColor(R.color.color_A9B5C3));
            if (channelListBeanList.size() == 1) {
                tv_channel.setText(channelListBeanList.get(0).getName());
                jobBean.setChannelId(channelListBeanList.get(0).getId());
                channelId = channelListBeanList.get(0).getId();
            } else {
                tv_channel.setText("");
                jobBean.setChannelId("");
                channelId = "";
            }
            if (tugInfoDatas != null) {
                tugInfoDatas.clear();
                et_tug_content.setText("");
            }
        }
        // The 9th character starts one lookup. searchFlag blocks repeats while the length stays 9
        // and is cleared by any other length. For example, deleting the last digit and retyping it
        // searches again once isSetData allows it.
        if (mmsi.length() == 9) {
            if (searchFlag) {
                return;
            }
            searchFlag = true;
            et_ship_mmsi_under_line.setSelected(false);
            //已生成参数，则不再重复请求界面数据
            if (!isSetData) {
                isSetData = true;
                // The keyboard is hidden so the user sees the form being filled. setData later
                // writes the ship name into this box, which runs this method again with a
                // different length.
                getListJob(mmsi);
                SoftInputUtil.hideSoftInput(PortApplyActivity.this, et_ship_mmsi);
            }
        } else {
            searchFlag = false;
        }
    }

    /**
     * Returns true and marks the field when it is empty. A true flag also expands the ship panel,
     * for fields that live inside it, and focus moves to the empty field.
     */
    private boolean isEmptyEditText(TextView textView, boolean flag) {
        if (TextUtils.isEmpty(textView.getText().toString())) {
            textView.setSelected(true);
            if (flag) {
                expandShipView();
            }
            textView.requestFocus();
            setInputViewSelected(textView, true);
            return true;
        } else {
            textView.setSelected(false);
            setInputViewSelected(textView, false);
            return false;
        }
    }
    /**
     * Maps each field id to the separator that shows its state. The reverse-power row is marked
     * only when the station requires it, and ids not listed here are ignored.
     */
    private void setInputViewSelected(View view,boolean flag){
        switch (view.getId()){
            case R.id.et_ship_mmsi:
                et_ship_mmsi_under_line.setSelected(flag);
                break;
            case R.id.tv_ship_cname:
                tv_ship_cname_under_line.setSelected(flag);
                break;
            case R.id.et_tug_content:
                et_tug_content_under_line.setSelected(flag);
                break;
            case R.id.load_condition:
                load_condition_under_line.setSelected(flag);
                break;
            case R.id.portapply_jobtype:
                tv_portapply_under_line.setSelected(flag);
                break;
            case R.id.star_berth:
                star_berth_under_line.setSelected(flag);
                break;
            case R.id.tv_aim_port:
                tv_aim_port_under_line.setSelected(flag);
                break;
            case R.id.tv_arrive_back_draught:
                tv_arrive_back_draught_under_line.setSelected(flag);
                break;
            case R.id.tv_arrive_front_draught:
                tv_arrive_front_draught_under_line.setSelected(flag);
                break;
            case R.id.tv_arrive_time:
                tv_arrive_time_under_line.setSelected(flag);
                break;
            case R.id.tv_arrive_weight:
                tv_arrive_weight_under_line.setSelected(flag);
                break;
            case R.id.tv_astern_power:
                if (applyDaoche) {
                    ll_daoche_view.setSelected(flag);
                }
                break;
            case R.id.tv_berth:
                tv_berth_under_line.setSelected(flag);
                break;
            case R.id.tv_build_time:
                ll_builddate_view.setSelected(flag);
                break;
            case R.id.tv_caption_name:
                tv_caption_name_under_line.setSelected(flag);
                break;
            case R.id.tv_field:
                tv_field_under_line.setSelected(flag);
                break;
            case R.id.tv_job_time:
                tv_job_time_under_line.setSelected(flag);
                break;
            case R.id.tv_load_type:
                tv_load_type_under_line.setSelected(flag);
                break;
            case R.id.tv_ship_callnumber:
                tv_ship_callnumber_under_line.setSelected(flag);
                break;
            case R.id.tv_ship_ename:
                tv_ship_ename_under_line.setSelected(flag);
                break;
            case R.id.tv_ship_gross:
                tv_ship_gross_under_line.setSelected(flag);
                break;
            case R.id.tv_ship_length:
                tv_ship_length_under_line.setSelected(flag);
                break;
            case R.id.tv_ship_loadton:
                tv_ship_loadton_under_line.setSelected(flag);
                break;
            case R.id.tv_ship_national:
                tv_ship_national_under_line.setSelected(flag);
                break;
            case R.id.tv_ship_net:
                tv_ship_net_under_line.setSelected(flag);
                break;
            case R.id.tv_ship_power:
                tv_ship_power_under_line.setSelected(flag);
                break;
            case R.id.tv_ship_speed:
                tv_ship_speed_under_line.setSelected(flag);
                break;
            case R.id.tv_ship_type:
                tv_ship_type_under_line.setSelected(flag);
                break;
            case R.id.tv_ship_width:
                tv_ship_width_under_line.setSelected(flag);
                break;
            case R.id.tv_side:
                tv_side_under_line.setSelected(flag);
                break;
            case R.id.tv_start_port:
                tv_start_port_under_line.setSelected(flag);
                break;
            case R.id.tv_start_stop:
                ll_starttime_view.setSelected(flag);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true, marks the field and takes focus when the text does not parse as a double. With
     * isRequire true an empty field passes. For example, "12.5" passes, while "abc" fails, and so
     * does "" with isRequire false.
     */
    private boolean notNumberEditText(EditText editText, boolean flag, boolean isRequire) {
        try {
            if (isRequire && TextUtils.isEmpty(editText.getText().toString())) {
                editText.setSelected(false);
                setInputViewSelected(editText, false);
                return false;
            }
            Double.parseDouble(editText.getText().toString());
            editText.setSelected(false);
            setInputViewSelected(editText, false);
            return false;
        } catch (Exception ex) {
            editText.setSelected(true);
            setInputViewSelected(editText, true);
            if (flag) {
                expandShipView();
            }
            editText.requestFocus();
            return true;
        }
    }

    private void gotoImJobActivity() {

        // Opens the web screen in mode "5" for the displayed MMSI.
        Map<String, String> datepublish = new HashMap<>();
        datepublish.put("type", "5");
        datepublish.put("shipMmsi", tv_ship_mmsi.getText().toString().trim());
        ActivityHelper.showActivity(PortApplyActivity.this, WebActivity_.class, datepublish);
    }

    /**
     * 预报查询
     */
    void http_queryPredictionById(String jobId) {

        // Loads the prediction by id and fills the form with setData(..., 0), the full-form path.
        // Answer errors are swallowed, and a network failure shows a toast.
        Retrofit retrofit = HttpUrl.getRetrofit(HttpUrl.getBaseUrl());
        final Call<ListJobBean> ret = retrofit.create(FeeInterfaceService.class).getPrediction(jobId, UserCacheManager.getToken());
        Log.e("jobId", HttpUrl.getBaseUrl());
        ret.enqueue(new Callback<ListJobBean>() {
            @Override
            public void onResponse(Call<ListJobBean> call, retrofit2.Response<ListJobBean> response) {
                try {
                    if (response.isSuccessful() && response != null) {
                        jobBean = response.body().getResult();
                        shipBean = response.body().getResult().getShip();
                        setData(jobBean, 0);
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure(Call<ListJobBean> call, Throwable t) {
                ToastUtils.showLongToast(t.toString());
                Log.d("查询预报失败", call.toString());
            }
        });
    }

    @Click(R.id.portapply_jobtype)
    void getSelectJobType() {

        // The job type is locked while editing an existing prediction.
        if (!TextUtils.isEmpty(jobId)) {
            return;
        }
        ActionSheetDialog items = new ActionSheetDialog(PortApplyActivity.this).builder()
                .setTitle("请选择作业类型").setCancelable(false).setCanceledOnTouchOutside(true);
        for (JobTypeListBean.DataBean.ListBean job : jobTypeList) {
            items.addSheetItem(job.getLable(), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            portapply_jobtype.setText(job.getLable());
                            jobType = job.getValue();
                            return;
                        }
                    });
        }
        items.show();
    }

    @Click(R.id.tv_side)
    void getSideType() {

        // The berthing side can be chosen only when a pilot is requested, matching checkNeedPilot
        // greying out the field.
        if (!chk_need_pilot.isChecked()) {
            return;
        }

        final ActionSheetDialog items1 = new ActionSheetDialog(PortApplyActivity.this).builder()
                .setTitle("请选择靠离泊舷位").setCancelable(false).setCanceledOnTouchOutside(true);
        final List<String> list = new ArrayList<>();
        list.addAll(Arrays.asList(getResources().getStringArray(R.array.port_applysidetype)));

        for (String port : list) {
            items1.addSheetItem(port, ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            tv_side.setText(port);
                            return;
                        }
                    });
        }
        items1.show();
    }

    @Click(R.id.load_condition)
    void setLoad_Condition(){
        // The load-condition options come from a string array. The chosen text is sent as is in
        // submitData.
        final ActionSheetDialog items1 = new ActionSheetDialog(PortApplyActivity.this).builder()
                .setTitle("请选择载况").setCancelable(false).setCanceledOnTouchOutside(true);
        final List<String> list = new ArrayList<>();
        list.addAll(Arrays.asList(getResources().getStringArray(R.array.port_load_condition)));

        for (String port : list) {
            items1.addSheetItem(port, ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            load_condition.setText(port);
                            return;
                        }
                    });
        }
        items1.show();
    }

    @Click(R.id.tv_start_port)
    void searchPortApply() {
        // Shares request code 1 with the nationality search. searchType set here tells
        // onActivityResult to fill the start port and its code.
        searchType = "1";
        startActivityForResult(new Intent(PortApplyActivity.this, SearchPortApplyActivity_.class).putExtra("type", "1"), 1);
    }

    @Click(R.id.tv_ship_national)
    void searchNationality() {
        searchType = "2";
        Intent intent = new Intent(this, SearchPortApplyActivity_.class);
        intent.putExtra("type", searchType);
        startActivityForResult(intent, 1);
    }

    //申报港
    @Click(R.id.tv_aim_port)
    void getAimPort() {
        // Only choosing a different port name has an effect: the site list is reloaded and both
        // berths are cleared, since berths belong to a single port area.
        final ActionSheetDialog items = new ActionSheetDialog(PortApplyActivity.this).builder()
                .setTitle("请选择港区").setCancelable(false).setCanceledOnTouchOutside(true);

        for (final AimPortBean aimPortBean : aimportList) {
            items.addSheetItem(aimPortBean.getName(), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            if (!aimPortBean.getName().equals((tv_aim_port.getText()))){
                                tv_aim_port.setText(aimPortBean.getName());
                                aimportId = aimPortBean.getId();
                                getPortData(aimportId);
                                star_berth.setText("");
                                star_berth.setHint("请选择");
                                tv_berth.setText("");
                                tv_berth.setHint("请选择");
                            }
                        }
                    });
        }
        items.show();
    }

    /**
     * getPortData fills this list, and the draught check searches it.
     */
    private List<PortApplyDialogBean> siteDataList = new ArrayList<>();
    //区域
    public void getPortData(String areaId) {
        // Replaces siteDataList only on a successful answer with a body. A failure leaves the old
        // sites in place and shows a toast.
        HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(FeeInterfaceService.class).getSiteList(areaId, UserCacheManager.getToken()).enqueue(new Callback<List<PortApplyDialogBean>>() {
            @Override
            public void onResponse(Call<List<PortApplyDialogBean>> call, retrofit2.Response<List<PortApplyDialogBean>> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        siteDataList.clear();
                        siteDataList.addAll(response.body());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<List<PortApplyDialogBean>> call, Throwable t) {
                ToastUtils.showLongToast("获取数据失败");
            }
        });

    }

    /**
     * 引航泊位
     */
    @Click(R.id.star_berth)
    void onStartBerth() {
        // The start berth is blocked only when both the port text and aimportId are empty. Type
        // "0" marks the answer as the start berth, and the current draughts are passed to the
        // berth screen.
        if (TextUtils.isEmpty(tv_aim_port.getText().toString()) && TextUtils.isEmpty(aimportId)) {
            ToastUtils.showLongToast("请先选择申报港");
            return;
        }
        Intent intent = new Intent(this, AddressSelectActivity_.class);
        AddressSelectBean selectBean = new AddressSelectBean();
        selectBean.setAimportId(aimportId);
        selectBean.setType("0");
        selectBean.setTitle(jobBean.getStartPath());
        selectBean.setSiteId(jobBean.getStartSite());
        selectBean.setPoint(star_berth.getText().toString());
        intent.putExtra("draftBefore", tv_arrive_front_draught.getText().toString());
        intent.putExtra("draftAfter", tv_arrive_back_draught.getText().toString());
        intent.putExtra("address", gson.toJson(selectBean));
        startActivityForResult(intent, 126);

    }

    /**
     * 申报泊位
     */
    @Click(R.id.tv_berth)
    void onEndBerth() {
        // Unlike the start berth, the arrival berth is blocked when either the port text or
        // aimportId is empty. Type "1" sends the answer to the arrival-berth fields.
        if (TextUtils.isEmpty(aimportId) || TextUtils.isEmpty(tv_aim_port.getText().toString())) {
            ToastUtils.showLongToast("请先选择申报港");

            return;
        }
        Intent intent = new Intent(this, AddressSelectActivity_.class);
        AddressSelectBean selectBean = new AddressSelectBean();
        selectBean.setAimportId(aimportId);
        selectBean.setType("1");
        selectBean.setTitle(jobBean.getAimPath());
        selectBean.setSiteId(jobBean.getArrivalBerth());
        selectBean.setPoint(tv_berth.getText().toString());
        intent.putExtra("draftBefore", tv_arrive_front_draught.getText().toString());
        intent.putExtra("draftAfter", tv_arrive_back_draught.getText().toString());
        intent.putExtra("address", gson.toJson(selectBean));
        startActivityForResult(intent, 126);

    }


    @Click(R.id.ll_channel)
    void onSelectChannel() {

        // Lists the channels loaded by getChannelList. The choice updates the text, jobBean and
        // channelId together.
        final ActionSheetDialog items = new ActionSheetDialog(PortApplyActivity.this).builder()
                .setTitle("请选择航道").setCancelable(false).setCanceledOnTouchOutside(true);

        for (final ChannelListBean channelListBean : channelListBeanList) {
            items.addSheetItem(channelListBean.getName(), ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            tv_channel.setText(channelListBean.getName());
                            jobBean.setChannelId(channelListBean.getId());
                            channelId = channelListBean.getId();
                        }
                    });
        }
        items.show();

    }

    /**
     * 获取详情数据
     *
     * @param mmsi
     */
    public void getListJob(String mmsi) {
        // Looks up the MMSI with argument 1. A result fills the form through setData(..., 1); an
        // empty answer, an error status or a network failure clears it with setData(null, 1).
        HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(FeeInterfaceService.class).getListJob(mmsi, 1,
                UserCacheManager.getToken()).enqueue(new Callback<ListJobBean>() {
            @Override
            public void onResponse(Call<ListJobBean> call, retrofit2.Response<ListJobBean> response) {
                try {
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {
                        jobBean = response.body().getResult();
                        shipBean = response.body().getResult().getShip();
                        setData(jobBean, 1);
                    } else {
                        // An error status or an empty answer clears the form as a failed lookup.
                        setData(null, 1);
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure(Call<ListJobBean> call, Throwable t) {
                try {
                    t.toString();
                    setData(null, 1);

                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * 设置页面数据
     *
     * @param jobBean
     */
    public void setData(ListJobBean.ResultBean jobBean, int type) {
        // isSetData is reset at the start so that a later change of MMSI can start a new lookup.
        isSetData = false;
        if (jobBean!=null && jobBean.getShip()!=null && !TextUtils.isEmpty(jobBean.getShip().getRemark())){
            showShipRemarkDialog(jobBean.getShip().getRemark());
        }
        if (jobBean != null) {
            if ("true".equalsIgnoreCase(history)) {
                submit.setVisibility(View.GONE);
            } else {
                // Submit shows for a new application, or for a loaded job whose state is not
                // finished according to AppUtils.isFinishJob.
                if ((jobBean.getState() != null && !AppUtils.isFinishJob(jobBean.getState())) || TextUtils.isEmpty(jobId)) {
                    submit.setVisibility(View.VISIBLE);
                } else {
                    submit.setVisibility(View.GONE);
                }
            }
            if (type == 1) {
                int isNew = jobBean.getIsNew();
                int isNewJob = jobBean.getIsNewJob();
                // isNew 1 means the server has no ship data, so only the MMSI is shown and the
                // ship panel opens for manual entry.
                if (isNew == 1) {
                    if (!TextUtils.isEmpty(shipBean.getMmsiNo())) {
                        tv_ship_mmsi.setText(shipBean.getMmsiNo());
                    }
                    expandShipView();
                } else {
                    tv_introduction.setText("已为您调出该船船舶信息。");
                    tv_introduction.setTextColor(getResources().getColor(R.color.color_78AC3D));
                    tv_ship_mmsi.setText(jobBean.getShip().getMmsiNo());
                    title = jobBean.getStartPath();
                    endtitle = jobBean.getAimPath();
                    if (!TextUtils.isEmpty(jobBean.getShip().getChnName())) {
                        // The MMSI box is overwritten with the ship's Chinese name and locked. A
                        // ship without a name leaves the box editable.
                        et_ship_mmsi.setText(jobBean.getShip().getChnName());
                        et_ship_mmsi.setSelection(et_ship_mmsi.getText().toString().length());
                        et_ship_mmsi.setEnabled(false);
                    } else {
                        et_ship_mmsi.setEnabled(true);
                    }
                    arrival_apply_ship_info_imo.setText(shipBean.getImoNo());
                    tv_ship_cname.setText(jobBean.getShip().getChnName());
                    tv_ship_ename.setText(jobBean.getShip().getEngName());
                    tv_ship_callnumber.setText(jobBean.getShip().getCallSign());
                    tv_ship_national.setText(jobBean.getShip().getNationality());
                    tv_ship_owner.setText(jobBean.getShip().getOwnerChn());
                    try {
                        if (!TextUtils.isEmpty(jobBean.getShip().getBuildDate())) {
                            Date certFullDate = fullFormat.parse(jobBean.getShip().getBuildDate());
                            tv_build_time.setText(certFormat.format(certFullDate));
                        }else {
                            tv_build_time.setText("");
                        }
                    } catch (Exception ex) {
                    }
                    // String.valueOf of a double gives text such as "120.0", which is passed
                    // through BigDecimalUtils.stripTrailingZeros for display.
                    tv_ship_length.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(jobBean.getShip().getShipLong())));
                    tv_ship_width.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(jobBean.getShip().getShipWide())));
                    tv_ship_gross.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(jobBean.getShip().getGrossTon())));
                    tv_ship_net.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(jobBean.getShip().getNetTon())));
                    tv_ship_loadton.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(jobBean.getShip().getLoadTon())));
                    tv_ship_type.setText(jobBean.getShip().getShipType());
                    tv_ship_speed.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(jobBean.getShip().getSpeedMax())));
                    tv_ship_power.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(jobBean.getShip().getMainPower())));
                    if (!TextUtils.isEmpty(jobBean.getShip().getPower())){
                        tv_astern_power.setText(BigDecimalUtils.stripTrailingZeros(jobBean.getShip().getPower()));
                    }else {
                        tv_astern_power.setText("");
                    }
                    if (!TextUtils.isEmpty(jobBean.getShip().getRemark())) {
                        tv_ship_remark.setText(jobBean.getShip().getRemark());
                    }
                    tv_start_stop.setText(jobBean.getShip().getStartCount());
                    List<String> imgList = shipBean.getCertificateList();
                    if (paths == null) {
                        paths = new ArrayList<>();
                    }
                    // The looked-up ship's certificates replace those of an earlier lookup.
                    // An empty server list clears them.
                    if (imgList!=null && imgList.size()>0){
                        uploadImgList.clear();
                        uploadImgList.addAll(imgList);
                    }else {
                        uploadImgList.clear();
                    }
                    uploadImgAdapter.notifyDataSetChanged();
                    // A server seal is shown as a thumbnail and kept as its URL in chapter. With
                    // none, the add button returns and chapter is emptied.
                    String signPic = shipBean.getShipSeal();
                    if (!TextUtils.isEmpty(signPic)) {
                        ship_chapter.setVisibility(View.GONE);
                        rl_chapter.setVisibility(View.VISIBLE);
                        chapter = signPic;
                        shipScanBitmap = ImageUtil.loadImage(chapter);
                        Glide.with(this).load(shipScanBitmap).into(change_chapter);
                        delete.setVisibility(View.VISIBLE);
                    }else {
                        chapter = "";
                        shipScanBitmap = null;
                        ship_chapter.setVisibility(View.VISIBLE);
                        rl_chapter.setVisibility(View.GONE);
                        delete.setVisibility(View.GONE);
                    }
                }
                // When isNewJob is not 1, the previous job's job type, ports, berths, trade type, side,
                // cargo and danger flag are carried over.
                if (isNewJob != 1) {
                    // getPortData is called for the carried-over port, so the draught check can
                    // find the copied berths once the sites arrive.
                    jobType = String.valueOf(jobBean.getJobType());
                    code = jobBean.getBeginPort();
                    if (!TextUtils.isEmpty(jobBean.getAimPort())) {
                        getPortData(jobBean.getAimPort());
                        aimportId = jobBean.getAimPort();
                        for (int i = 0; i < aimportList.size(); i++) {
                            if (jobBean.getAimPort().equals(aimportList.get(i).getId())) {
                                tv_aim_port.setText(aimportList.get(i).getName());
                            }
                        }
                    }
                    star_berth.setText(jobBean.getStartSiteName());
                    tv_berth.setText(jobBean.getAimSiteName());


                    if (jobBean.getTradeType() == 1) {
                        rb_trade_type1.setChecked(true);
                        if (domesticCertificate) {
                            ll_domestic.setVisibility(View.VISIBLE);
                            rl_domestic.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rb_trade_type2.setChecked(true);
                    }

                    tv_side.setText(jobBean.getShipSide());
                    tv_load_type.setText(jobBean.getCargoName());

                    String isDangerous = jobBean.getShip().getIsDangerous();
                    if ("1".equals(isDangerous)) {
                        rg_danger_type1.setChecked(true);
                    } else if ("0".equals(isDangerous)) {
                        rg_danger_type2.setChecked(true);
                    }
                }
                // The arrival time is copied only in editing mode. A lookup for a new application
                // leaves selectArriveTime unset.
                if (!TextUtils.isEmpty(jobId)) {
                    selectArriveTime = jobBean.getArrivalTime();
                }

            } else {
                // setChecked fires the annotated handler only when the state changes, so
                // checkNeedPilot is also called directly. This makes the enabled controls match
                // even when the box was already in that state.
                if (jobBean.getIsPilot() == 0) {
                    chk_need_pilot.setChecked(false);
                    checkNeedPilot();
                } else {
                    chk_need_pilot.setChecked(true);
                    checkNeedPilot();
                }


                tv_ship_mmsi.setText(jobBean.getShip().getMmsiNo());
                title = jobBean.getStartPath();
                endtitle = jobBean.getAimPath();
                if (!TextUtils.isEmpty(jobBean.getShip().getChnName())) {
                    et_ship_mmsi.setText(jobBean.getShip().getChnName());
                    et_ship_mmsi.setSelection(et_ship_mmsi.getText().toString().length());
                }
                arrival_apply_ship_info_imo.setText(shipBean.getImoNo());
                tv_ship_cname.setText(jobBean.getShip().getChnName());
                tv_ship_ename.setText(jobBean.getShip().getEngName());
                tv_ship_callnumber.setText(jobBean.getShip().getCallSign());
                tv_ship_national.setText(jobBean.getShip().getNationality());
                tv_ship_owner.setText(jobBean.getShip().getOwnerChn());
                if ("1".equals(jobBean.getShip().getIsDangerous())) {
                    rg_danger_type1.setChecked(true);
                } else {
                    rg_danger_type2.setChecked(true);
                }
                try {
                    if (!TextUtils.isEmpty(jobBean.getShip().getBuildDate())) {
                        Date certFullDate = fullFormat.parse(jobBean.getShip().getBuildDate());
                        tv_build_time.setText(certFormat.format(certFullDate));
                    }else {
                        tv_build_time.setText("");
                    }
                } catch (Exception ex) {
                }
                tv_ship_length.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(jobBean.getShip().getShipLong())));
                tv_ship_width.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(jobBean.getShip().getShipWide())));
                tv_ship_gross.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(jobBean.getShip().getGrossTon())));
                tv_ship_net.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(jobBean.getShip().getNetTon())));
                tv_ship_loadton.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(jobBean.getShip().getLoadTon())));
                tv_ship_type.setText(jobBean.getShip().getShipType());
                tv_ship_speed.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(jobBean.getShip().getSpeedMax())));
                tv_ship_power.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(jobBean.getShip().getMainPower())));
                if (!TextUtils.isEmpty(jobBean.getShip().getPower())){
                    tv_astern_power.setText(BigDecimalUtils.stripTrailingZeros(jobBean.getShip().getPower()));
                }else {
                    tv_astern_power.setText("");
                }
                tv_start_stop.setText(jobBean.getShip().getStartCount());
                jobType = String.valueOf(jobBean.getJobType());
                portapply_jobtype.setText(JobTypeSelectutils.jobType(jobBean.getJobType(), jobTypeList));

                List<String> imgList = shipBean.getCertificateList();
                if (paths == null) {
                    paths = new ArrayList<>();
                }
                // Certificates from the server are appended to the current list. An empty server
                // list clears it.
                if (imgList!=null && imgList.size()>0){
                    uploadImgList.addAll(imgList);
                }else {
                    uploadImgList.clear();
                }
                uploadImgAdapter.notifyDataSetChanged();
                String signPic = shipBean.getShipSeal();
                if (!TextUtils.isEmpty(signPic)) {
                    ship_chapter.setVisibility(View.GONE);
                    rl_chapter.setVisibility(View.VISIBLE);
                    chapter = signPic;

                    shipScanBitmap = ImageUtil.loadImage(chapter);
                    Glide.with(this).load(shipScanBitmap).into(change_chapter);
                    delete.setVisibility(View.VISIBLE);
                }else {
                    chapter = "";
                    shipScanBitmap = null;
                    ship_chapter.setVisibility(View.VISIBLE);
                    rl_chapter.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                }

                // The domestic certificate is shown only when the station uses it and the job is
                // trade type 1. Without a stored one, the upload row is shown.
                if (domesticCertificate && jobBean.getTradeType() == 1) {
                    domestic = jobBean.getDomesticCertificate();
                    if (!TextUtils.isEmpty(domestic)) {
                        rl_domestic.setVisibility(View.GONE);
                        rl_domestic_show.setVisibility(View.VISIBLE);
                        domesticScanBitmap = ImageUtil.loadImage(domestic);
                        Glide.with(this).load(domesticScanBitmap).into(change_domestic);
                    }else {
                        domestic = "";
                        domesticScanBitmap = null;
                        rl_domestic.setVisibility(View.VISIBLE);
                        rl_domestic_show.setVisibility(View.GONE);
                    }

                }

                if (!TextUtils.isEmpty(jobId)) {
                    // The start-port name is shown only while editing. code below still receives
                    // the port code in both cases.
                    tv_start_port.setText(jobBean.getBeginPortName());
                }

                // This matches against channelListBeanList as loaded at this moment. If that list
                // is still empty, or the job has no channel, the channel name stays blank.
                for (int i = 0; i < channelListBeanList.size(); i++) {
                    if (channelListBeanList.get(i).getId().equals(jobBean.getChannelId())) {
                        tv_channel.setText(channelListBeanList.get(i).getName());
                    }
                }

                tv_caption_name.setText(jobBean.getShipmaster());
                language = jobBean.getLanguage();
                if (!TextUtils.isEmpty(language)) {
                    if ("中文".equals(language)) {
                        rg_language_type1.setChecked(true);
                    } else {
                        rg_language_type2.setChecked(true);
                    }
                }

                code = jobBean.getBeginPort();
                if (!TextUtils.isEmpty(jobBean.getAimPort())) {
                    aimportId = jobBean.getAimPort();
                    for (int i = 0; i < aimportList.size(); i++) {
                        if (jobBean.getAimPort().equals(aimportList.get(i).getId())) {
                            tv_aim_port.setText(aimportList.get(i).getName());
                        }
                    }
                }
                // The arrival and job times share one try block. If the arrival time fails to
                // parse, the job time is skipped too and both stay as they were.
                if (!TextUtils.isEmpty(jobId)) {
                    Date certFullDate;
                    try {

                        certFullDate = fullFormat.parse(jobBean.getArrivalTime());
                        tv_arrive_time.setText(showFormat.format(certFullDate));
                        selectArriveTime = jobBean.getArrivalTime();

                        certFullDate = fullFormat.parse(jobBean.getJobTime());
                        jobTime = jobBean.getJobTime();
                        tv_job_time.setText(showFormat.format(certFullDate));
                    } catch (Exception ex) {

                    }

                }
                star_berth.setText(jobBean.getStartSiteName());
                tv_berth.setText(jobBean.getAimSiteName());


                if (jobBean.getTradeType() == 1) {
                    rb_trade_type1.setChecked(true);
                } else {
                    rb_trade_type2.setChecked(true);
                }
                if (!TextUtils.isEmpty(jobId)) {
                    // A formatted value of exactly "0" is shown as an empty field. For example,
                    // 0.0 gives "0" and is blanked, while 5.126 shows "5.13".
                    String draught_test1 = df.format(jobBean.getFrontDraught());//前吃水
                    if ("0".equals(draught_test1)){
                        tv_arrive_front_draught.setText("");
                    }else {
                        tv_arrive_front_draught.setText(draught_test1);
                    }

                    String draught_test2 = df.format(jobBean.getBackDraught());//后吃水
                    if ("0".equals(draught_test2)){
                        tv_arrive_back_draught.setText("");
                    }else {
                        tv_arrive_back_draught.setText(draught_test2);
                    }
                    // Unlike the draughts, a zero cargo weight is shown as "0".
                    if (0.0 == jobBean.getCargoWeight()){
                        tv_arrive_weight.setText("0");
                    }else {
                        tv_arrive_weight.setText(String.valueOf(jobBean.getCargoWeight()));
                    }
                    remarks.setText(jobBean.getRemarks());
                    if (jobBean.getPlanFlag() == 1) {
                        rb_trade_type3.setChecked(true);
                    } else {
                        rb_trade_type4.setChecked(true);
                    }

                    // The loaded outer-work users are appended to selectUserList. Their real names
                    // are joined with commas, for example "A,B", and shown in tv_field.
                    if (jobBean.getOuterWork() != null) {
                        selectUserList.addAll(jobBean.getOuterWork());
                    }

                    if (selectUserList.size() > 0) {
                        String userStr = "";
                        for (CompanyUserBean.ListBean userBean : selectUserList) {
                            if (TextUtils.isEmpty(userStr)) {
                                userStr = userBean.getRealName();
                            } else {
                                userStr = userStr + "," + userBean.getRealName();
                            }
                        }
                        tv_field.setText(userStr);
                    } else {
                        tv_field.setText("");
                    }
                }
                tv_side.setText(jobBean.getShipSide());
                tv_load_type.setText(jobBean.getCargoName());
                // An empty load condition falls back to the same default as begin().
                if (TextUtils.isEmpty(jobBean.getLoadCondition())){
                    load_condition.setText("半载");
                }else {
                    load_condition.setText(jobBean.getLoadCondition());
                }
                List<TugInfoBean> tugCompanyList = jobBean.getTugCompanyList();
                // Each loaded tug company is marked checked before being stored. The summary is
                // built as in onActivityResult, for example "A(2)、B".
                if (tugCompanyList != null && tugCompanyList.size() > 0) {
                    tugInfoDatas.clear();
                    for (TugInfoBean info : tugCompanyList) {
                        info.setCheck(true);
                        tugInfoDatas.add(info);
                    }
                    StringBuffer sb = new StringBuffer();
                    for (TugInfoBean info : tugInfoDatas) {
                        if (info.getTugCount() > 0){
                            sb.append(info.getCompanyName()).append("(").append(info.getTugCount()).append(")").append("、");
                        }else {
                            sb.append(info.getCompanyName()).append("、");
                        }
                    }
                    if (sb.length() > 0){
                        sb.deleteCharAt(sb.length()-1);
                    }
                    et_tug_content.setText(sb.toString().trim());
                }

                // A PDF apply book keeps the plain upload icon, and tapping it opens the PDF
                // through uploadApplyBook because applyBook is set. An image gets a thumbnail and
                // a delete button instead.
                if (!TextUtils.isEmpty(jobId)){
                    String serverApplyBook = jobBean.getApplyBook();
                    if (!TextUtils.isEmpty(serverApplyBook)){
                        applyBook = serverApplyBook;
                        if (applyBook.endsWith(".pdf")){
                            Glide.with(this).load(R.mipmap.icon_uploadimg).into(apply_book);
                            apply_book.setVisibility(View.VISIBLE);
                            change_apply_book.setVisibility(View.GONE);
                            delete_apply_book.setVisibility(View.GONE);
                        }else {
                            apply_book.setVisibility(View.GONE);
                            applyBookScanBitmap = ImageUtil.loadImage(applyBook);
                            Glide.with(this).load(applyBookScanBitmap).into(change_apply_book);
                            change_apply_book.setVisibility(View.VISIBLE);
                            delete_apply_book.setVisibility(View.VISIBLE);
                        }
                    }else{
                        applyBook = "";
                        applyBookScanBitmap = null;
                        Glide.with(this).load(R.mipmap.bg_add_particular).into(apply_book);
                        apply_book.setVisibility(View.VISIBLE);
                        delete_apply_book.setVisibility(View.GONE);
                        change_apply_book.setVisibility(View.GONE);
                    }
                }else {
                    applyBook = "";
                    applyBookScanBitmap = null;
                    Glide.with(this).load(R.mipmap.bg_add_particular).into(apply_book);
                    apply_book.setVisibility(View.VISIBLE);
                    delete_apply_book.setVisibility(View.GONE);
                    change_apply_book.setVisibility(View.GONE);
                }
            }

        } else {
            //清空船舶MMSI以外的所有数据
            tv_ship_mmsi.setText(et_ship_mmsi.getText().toString());
            tv_ship_cname.setText("");
            tv_ship_ename.setText("");
            tv_ship_owner.setText("");
            tv_ship_callnumber.setText("");
            tv_ship_national.setText("");
            tv_ship_type.setText("");
            tv_ship_length.setText("");
            tv_ship_width.setText("");
            tv_ship_gross.setText("");
            tv_ship_net.setText("");
            tv_ship_loadton.setText("");
            tv_ship_speed.setText("");
            tv_ship_power.setText("");
            tv_build_time.setText("");
            tv_astern_power.setText("");
            tv_start_stop.setText("");
            uploadImgList.clear();
            uploadImgAdapter.notifyDataSetChanged();

            tv_caption_name.setText("");

            tv_start_port.setText("");
            if (aimportList != null && aimportList.size() == 1) {
                tv_aim_port.setText(aimportList.get(0).getName());
                aimportId = aimportList.get(0).getId();
            } else {
                tv_aim_port.setText("");
                aimportId = "";
            }

            if (jobTypeList != null && jobTypeList.size() == 1) {
                this.jobType = jobTypeList.get(0).getValue();
                portapply_jobtype.setText(jobTypeList.get(0).getLable());
            } else {
                portapply_jobtype.setText("");
                this.jobType = "";
            }
            tv_arrive_time.setText("");
            tv_job_time.setText("");
            star_berth.setText("");
            tv_berth.setText("");

            tv_arrive_front_draught.setText("");

            tv_arrive_back_draught.setText("");

            tv_side.setText("");
            tv_load_type.setText("");

            tv_arrive_weight.setText("");

            remarks.setText("");

            title ="";
            endtitle ="";
            load_condition.setText("半载");
            rg_language.clearCheck();
            tv_introduction.setText("输MMSI读取已添加船舶信息。");
            tv_introduction.setTextColor(getResources().getColor(R.color.color_A9B5C3));
            // Also resets the seal, including chapterPath, so a cleared form does not upload an
            // old seal.
            onDeleteImage();

            rg_danger.clearCheck();

            rg_trade_type.check(0);

            et_tug_content.setText("");
            tugInfoDatas.clear();

            if ("true".equalsIgnoreCase(history)) {
                submit.setVisibility(View.GONE);
            } else {
                submit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 申报港口数据
     */
    public void getAimPortData() {
        // Keeps the whole port list for the picker and for setData's name lookup. With a single
        // port it is preselected and its sites are loaded for the berth and draught checks.
        HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(FeeInterfaceService.class).getAreaList(UserCacheManager.getToken()).enqueue(new Callback<List<AimPortBean>>() {
            @Override
            public void onResponse(Call<List<AimPortBean>> call, retrofit2.Response<List<AimPortBean>> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        aimportList = response.body();
                        if (aimportList.size() == 1) {
                            tv_aim_port.setText(aimportList.get(0).getName());
                            aimportId = aimportList.get(0).getId();
                            getPortData(aimportId);
                            star_berth.setHint("请选择");
                            tv_berth.setHint("请选择");
                        }

                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<List<AimPortBean>> call, Throwable t) {
                ToastUtils.showLongToast("获取数据失败" + t);
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    private void showTimePicker(long time) {
        Type type = Type.ALL;
        // One year is 1000 × 60 × 60 × 24 × 365 = 31,536,000,000 ms, so most pickers allow one
        // year before and after now. The long literal keeps the multiplication from overflowing
        // int.
        long firstTime = 1000l * 60 * 60 * 24 * 365;
        long lastTime = 1000l * 60 * 60 * 24 * 365;
        // For the build date the range is 121 years back (3,815,856,000,000 ms) and 30 years ahead
        // (946,080,000,000 ms), and only year, month and day are shown.
        if (selectTimeIndex == 4) {
            firstTime = 1000l * 60 * 60 * 24 * 365 * 121;
            lastTime = 1000l * 60 * 60 * 24 * 365 * 30;
            type = Type.YEAR_MONTH_DAY;
        }
        // A time below 1, such as a failed or empty start value, is replaced by the current time.
        if (time < 1) {
            time = System.currentTimeMillis();
        }
        TimePickerDialog.Builder tBuilder = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - firstTime)
                .setMaxMillseconds(System.currentTimeMillis() + lastTime)
                .setCurrentMillseconds(time)
                .setThemeColor(Color.parseColor("#001F5D"))
                .setType(type)
                .setWheelItemTextNormalColor(Color.parseColor("#001F5D"))
                .setWheelItemTextSelectorColor(Color.parseColor("#001F5D"))
                .setWheelItemTextSize(12);
        pickerDialog = tBuilder.build();
        pickerDialog.show(getSupportFragmentManager(), "all");
    }

    /**
     * The job-time picker sets no minimum or maximum, so any date the library allows can be
     * chosen.
     */
    private void showTimePicker2(long time) {

        if (time < 1) {
            time = System.currentTimeMillis();
        }

        TimePickerDialog.Builder tBuilder = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(true)
                .setCurrentMillseconds(time)
                .setThemeColor(Color.parseColor("#001F5D"))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(Color.parseColor("#001F5D"))
                .setWheelItemTextSelectorColor(Color.parseColor("#001F5D"))
                .setWheelItemTextSize(12);
        pickerDialog2 = tBuilder.build();
        pickerDialog2.show(getSupportFragmentManager(), "all");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Every pick is stored in the wire format used by fullFormat. Index 1, set by the
        // start-time picker, has no branch here, so that pick only resets the index.
        String text = TimeUtil.format(millseconds, "yyyy-MM-dd HH:mm:ss");
        if (selectTimeIndex == 2) {
            tv_job_time.setText(TimeUtil.format(millseconds, "HHmm dd/MM"));
            jobTime = text;
        } else if (selectTimeIndex == 3) {
            tv_arrive_time.setText(TimeUtil.format(millseconds, "HHmm dd/MM"));
            selectArriveTime = text;
        } else if (selectTimeIndex == 4) {
            shipBean.setBuildDate(text);
            tv_build_time.setText(TimeUtil.format(millseconds, "yyyy-MM-dd"));
        }
        selectTimeIndex = 0;
    }

    /**
     * Uploads one local certificate image on its own thread. A failed upload only shows a toast,
     * because the request has already been sent with this image's URL.
     */
    class FileUploadThread extends Thread {
        private String token;
        private String file;
        private String key;

        public FileUploadThread(String token, String file, String key) {
            this.token = token;
            this.file = file;
            this.key = key;
        }

        @Override
        public void run() {
            MyApplication.uploadManager.put(file, key, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info,
                                             JSONObject res) {
                            if (!info.isOK()) {
                                ToastUtils.showLongToastSafe("上传船舶吨位图片失败");
                            }
                        }
                    }, null);
        }
    }



    private void loadPredictionExtendParam() {
        // The extra fields are loaded for the current jobId. An error leaves the section as it is,
        // and an empty list hides it.
        AgentServiceImpl.getPredictionExtendParam(jobId, new CallListHandler<CustomerComponentModel>() {
            @Override
            public void onSuccess(PagableResponse<CustomerComponentModel> response) {
                if (response.getError() != null && !TextUtils.isEmpty(response.getError().getMessage())) {
                } else {
                    List<CustomerComponentModel> models = response.getList();
                    if (models != null && models.size() > 0) {
                        layout_ex.setVisibility(View.VISIBLE);
                        LinearLayoutManager manager = new LinearLayoutManager(PortApplyActivity.this);
                        mRecyclerView.setLayoutManager(manager);
                        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
                        // The list is given a fixed height of 70 dp per field plus 15 dp. For
                        // example, 3 fields give 225 dp, converted to pixels.
                        params.height = DensityUtil.dip2px(PortApplyActivity.this, 70) * models.size() + DensityUtil.dip2px(PortApplyActivity.this, 15);
                        componentAdapter = new ComponentRecyclerViewAdapter(PortApplyActivity.this, models);
                        mRecyclerView.setAdapter(componentAdapter);
                        Log.i("ViewAdapter", "total view height " + params.height);
                        componentAdapter.notifyDataSetChanged();
                    }else {
                        layout_ex.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void buildExtendParam() {
        // Stores the extra fields' values in jobBean. Without an adapter, an empty list is stored,
        // so the field is never left null by this step.
        if (componentAdapter != null) {
            List<com.alibaba.fastjson.JSONObject> storeParams = componentAdapter.buildExtend();
            jobBean.setExtendParams(storeParams);
        }else {
            jobBean.setExtendParams(new ArrayList<>());
        }
        Log.i("SavePrediction", JSON.toJSONString(jobBean));
    }

    /**
     * 获取公司人员列表
     */

    public void getCompanyUser(){
        // Uses the user-service base URL. Users are appended to userList, and on a new application
        // a single user is preselected as the outer worker.
        HttpUrl.getRetrofit(HttpUrl.getBaseUserUrl()).create(FeeInterfaceService.class).getCompanyUser( UserCacheManager.getToken()).enqueue(new Callback<CompanyUserBean>() {
            @Override
            public void onResponse(Call<CompanyUserBean> call, retrofit2.Response<CompanyUserBean> response) {
                try {
                    if (response.isSuccessful()) {
                        userList.addAll(response.body().getList());
                        if (TextUtils.isEmpty(jobId)) {
                            if (userList.size() == 1) {
                                tv_field.setText(userList.get(0).getRealName());
                                selectUserList.add(userList.get(0));
                            }
                        }
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure(Call<CompanyUserBean> call, Throwable t) {
                t.toString();
            }
        });
    }

    /**
     * 选择人员弹框
     */
    @Click(R.id.tv_field)
    void onFieldCheck(){
        // The dialog receives the full list and the current selection. Confirming replaces the
        // selection and shows the names joined with commas, for example "A,B".
        FieldDialog dialog = new FieldDialog(PortApplyActivity.this,R.style.MyDialog,userList,selectUserList);
        dialog.show();
        dialog.setYesOnclickListener("确定", new FieldDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {

                selectUserList.clear();
                selectUserList.addAll(dialog.selectData());

                String userStr = "";
                for (CompanyUserBean.ListBean userBean : selectUserList){
                    if (TextUtils.isEmpty(userStr)){
                        userStr = userBean.getRealName();
                    }else {
                        userStr = userStr+","+userBean.getRealName();
                    }
                }
                tv_field.setText(userStr);

                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("取消", new FieldDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
    }

    /**
     * 删除船章
     */
    @Click(R.id.delete)
    void onDeleteImage(){
        // Clearing chapterPath to an empty array makes submit skip the seal upload and its URL.
        // setData also calls this when clearing the form.
        rl_chapter.setVisibility(View.GONE);
        ship_chapter.setVisibility(View.VISIBLE);
        delete.setVisibility(View.GONE);
        chapterPath = new byte[0];
        shipScanBitmap = null;
        chapter = "";
    }

    /**
     *删除申请书
     */
    @Click(R.id.delete_apply_book)
    void onDeleteApplyBook(){
        // Emptying applyBook stops both the upload in createApply and the apply-book URL in
        // submitData.
        change_apply_book.setVisibility(View.GONE);
        Glide.with(PortApplyActivity.this).load(R.mipmap.bg_add_particular).into( apply_book);
        apply_book.setVisibility(View.VISIBLE);
        delete_apply_book.setVisibility(View.GONE);
        applyBookScanBitmap = null;
        applyBook = "";
    }

    /**
     * 删除内贸凭证
     */
    @Click(R.id.delete_domestic)
    void onDeleteDomesticImage(){
        // Emptying domestic is enough to stop the upload and the URL, even though isUpLoadDomestic
        // stays set.
        rl_domestic.setVisibility(View.VISIBLE);
        rl_domestic_show.setVisibility(View.GONE);
        domesticScanBitmap = null;
        domesticPaths.clear();
        domestic = "";

    }


    @AfterTextChange(value = {R.id.remarks})
    void setRemarksCount() {
        // Up to 100 characters, the counter shows for example "42/100", and reaching 100 also
        // shows a toast. Above 100 only the toast appears and the counter keeps its last value.
        int len = remarks.getText().toString().length();
        if (len > 100) {
            ToastUtils.showShortToast("限制100字符");
        } else {
            if (len == 100) {
                ToastUtils.showShortToast("限制100字符");
            }
            StringBuffer sb = new StringBuffer();
            sb.append(len).append("/").append("100");
            remarks_count.setText(sb.toString());
        }
    }

    /**
     * 跳转选择拖轮公司
     */
    private ArrayList<TugInfoBean> tugInfoDatas;
    @Click(R.id.ll_tug_item)
    void skipTug(){
        // The current choice is passed along only when non-empty. Request code 5 is answered
        // through the final branch of onActivityResult.
        Intent intent = new Intent(PortApplyActivity.this, SelectTugActivity_.class);
        if (tugInfoDatas != null && tugInfoDatas.size() >0){
            intent.putExtra("tugInfo", tugInfoDatas);
        }
        startActivityForResult(intent,5);
    }

    private void showShipRemarkDialog(String shipRemark) {
        // Shows the ship's remark in a plain dismissable dialog. setData calls it whenever loaded
        // data carries a remark.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("船舶备注");
        alertDialogBuilder.setMessage(shipRemark);
        alertDialogBuilder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
        });
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.show();
    }

    /**
     * 吃水值失去焦点时检查已选泊位是否可用
     */
    private class DraftFocusChangeListener implements View.OnFocusChangeListener{

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus){
                // Unparsable or empty draughts count as 0. For example, front 8.5 and back 9.2 are
                // checked as 9.2, and with only the front filled in, that value alone is used.
                float frontDraft = 0,backDraft = 0,maxDraftValue;
                try {
                    frontDraft =  Float.parseFloat(tv_arrive_front_draught.getText().toString());
                } catch (Exception ignored) {}
                try {
                    backDraft =  Float.parseFloat(tv_arrive_back_draught.getText().toString());
                } catch (Exception ignored){}

                maxDraftValue = Math.max(frontDraft,backDraft);

                // Either berth is cleared when its site says it cannot take that draught. A berth
                // not found in siteDataList, for example before getPortData has answered, is left
                // as it is.
                PortApplyDialogBean.ChildrenBean siteChild =  findSiteData(jobBean.getStartSite());
                if (siteChild != null){
                  boolean canNeed = siteChild.canUseByDraft(maxDraftValue);
                    if (!canNeed){
                        jobBean.setStartPath("");
                        jobBean.setStartSite("");
                        jobBean.setStartSiteName("");
                        star_berth.setText("");
                    }
                }


                 siteChild =  findSiteData(jobBean.getArrivalBerth());
                if (siteChild != null) {
                  boolean canNeed = siteChild.canUseByDraft(maxDraftValue);
                    if (!canNeed){
                        jobBean.setAimPath("");
                        jobBean.setArrivalBerth("");
                        jobBean.setAimSiteName("");
                        tv_berth.setText("");
                    }
                }
            }
        }

        /**
         * Searches the loaded site tree for a site code and returns the first match, or null when
         * nothing matches or the list is empty.
         */
        private PortApplyDialogBean.ChildrenBean findSiteData(String siteCode){
            PortApplyDialogBean.ChildrenBean found = null;
            for (PortApplyDialogBean portApplyDialogBean : siteDataList) {
                if (portApplyDialogBean.getChildren() != null) {
                    found = findSiteData(portApplyDialogBean.getChildren(), siteCode);
                }
                if (found != null) {
                    break;
                }
            }
            return found;
        }

        /**
         * Depth-first search: each node is compared by getValue() before its children are
         * searched, and the loop stops at the first match. A null siteCode matches nothing.
         */
        private PortApplyDialogBean.ChildrenBean findSiteData(List<PortApplyDialogBean.ChildrenBean> children, String siteCode){
            PortApplyDialogBean.ChildrenBean found = null;
            for (PortApplyDialogBean.ChildrenBean portApplyDialogBean : children) {
                if (portApplyDialogBean.getValue().equals(siteCode)) {
                    found = portApplyDialogBean;
                } else if (portApplyDialogBean.getChildren() != null) {
                    found = findSiteData(portApplyDialogBean.getChildren(), siteCode);
                }
                if (found != null) {
                    break;
                }
            }
            return found;
        }
    }
}
