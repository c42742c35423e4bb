/*
 * Runs a form for one tug record tied to a prediction: ship identity, dimensions, tonnage, engine,
 * danger flag and certificate images, with lookup by MMSI, save and delete through
 * FeeInterfaceService. initView copies the JSON extra 'shipInfoRequest' into shipBean and begin
 * renders it; getListJob swaps in a looked-up ship and setData redraws the views from it.
 * createApply validates, debounces and confirms, starts Qiniu uploads for local certificate files,
 * then calls submitData, which copies the views back into shipBean and posts jobBean. The flags
 * isSetData and searchFlag, shared by begin, changeMmsi, the editor action and setData, gate when
 * a text change in et_ship_mmsi starts a lookup.
 */
package com.dorlarix.weihai.activity.im;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.dorlarix.weihai.MyApplication;
import com.dorlarix.weihai.R;
import com.dorlarix.weihai.activity.OpenDocActivity_;
import com.dorlarix.weihai.activity.agent.SearchPortApplyActivity_;
import com.dorlarix.weihai.activity.fee.FeeInterfaceService;
import com.dorlarix.weihai.adapter.UploadImgAdapter;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.bean.ListJobBean;
import com.dorlarix.weihai.bean.ShipResult;
import com.dorlarix.weihai.bean.StationParamBean;
import com.dorlarix.weihai.dialog.ActionSheetDialog;
import com.dorlarix.weihai.dialog.ImageMessageDialog;
import com.dorlarix.weihai.httpinterface.CallHandler;
import com.dorlarix.weihai.httpinterface.CallListHandler;
import com.dorlarix.weihai.httpinterface.HttpDialogHelper;
import com.dorlarix.weihai.httpinterface.PagableResponse;
import com.dorlarix.weihai.httpinterface.Response;
import com.dorlarix.weihai.httpinterface.agent.BasicDataServiceImpl;
import com.dorlarix.weihai.httpinterface.agent.Pair;
import com.dorlarix.weihai.httpinterface.agent.ShipInfo;
import com.dorlarix.weihai.httpinterface.agent.ShipInfoRequest;
import com.dorlarix.weihai.httpinterface.login.QiniuTokenResponse;
import com.dorlarix.weihai.httpinterface.login.UserServiceImpl;
import com.dorlarix.weihai.imagepager.ImagePagerActivity;
import com.dorlarix.weihai.utils.ActivityHelper;
import com.dorlarix.weihai.utils.BigDecimalUtils;
import com.dorlarix.weihai.utils.BuriedpointUtils;
import com.dorlarix.weihai.utils.MoneyInputFilter;
import com.dorlarix.weihai.utils.OrientationImage;
import com.dorlarix.weihai.utils.PictureSelectorUtils;
import com.dorlarix.weihai.utils.SoftInputUtil;
import com.dorlarix.weihai.utils.ToastUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

@EActivity(R.layout.activity_prediction_self_tug_detail)
public class PredictionSelfTugDetailActivity extends BaseActivity implements OnDateSetListener {

    @ViewById
    LinearLayout personaldata_back;
    @ViewById
    TextView web;
    @ViewById
    ImageView img_right;

    @ViewById
    LinearLayout ll_starttime;
    @ViewById
    LinearLayout ll_builddate;
    @ViewById
    LinearLayout ll_daoche;

    @ViewById
    TextView tv_text_info;
    @ViewById
    TextView tv_info;
    @ViewById
    TextView side;
    @ViewById
    TextView hong_tv_side;
    @ViewById
    TextView star_berth;
    @ViewById
    ImageView image_side;
    @ViewById
    LinearLayout ll_right;
    @ViewById
    LinearLayout lin_ship_image;
    @ViewById
    ScrollView scroll_view;
    @ViewById
    TextView submit;

    /**
     * Most inputs pair with an *_under_line view; setInputViewSelected sets that view's selected
     * state to mark the input as empty or invalid, and clears it once the input is filled.
     */
    @ViewById
    EditText tv_ship_length;
    @ViewById
    View tv_ship_length_under_line;
    @ViewById
    EditText tv_ship_width;
    @ViewById
    View tv_ship_width_under_line;
    @ViewById
    EditText tv_ship_gross;
    @ViewById
    View tv_ship_gross_under_line;
    @ViewById
    EditText tv_ship_net;
    @ViewById
    View tv_ship_net_under_line;
    @ViewById
    EditText tv_ship_loadton;
    @ViewById
    View tv_ship_loadton_under_line;
    @ViewById
    TextView tv_ship_type;
    @ViewById
    View tv_ship_type_under_line;
    @ViewById
    EditText tv_ship_speed;
    @ViewById
    View tv_ship_speed_under_line;
    @ViewById
    TextView tv_plan;
    @ViewById
    RadioGroup rg_trade;
    @ViewById
    TextView tv_trade;
    @ViewById
    EditText tv_mainengine;
    @ViewById
    TextView tv_build_time;
    @ViewById
    EditText tv_ship_callnumber;
    @ViewById
    View tv_ship_callnumber_under_line;
    @ViewById
    EditText tv_ship_cname;
    @ViewById
    View tv_ship_cname_under_line;
    @ViewById
    EditText tv_ship_ename;
    @ViewById
    View tv_ship_ename_under_line;
    @ViewById
    EditText tv_ship_owner;
    @ViewById
    View tv_ship_owner_under_line;
    @ViewById
    TextView tv_shipseal;
    @ViewById
    FrameLayout frame_shipseal;
    @ViewById
    TextView btn_cert_image_del;
    @ViewById
    TextView tv_ship_mmsi_delete;
    @ViewById
    TextView tv_ship_call_number_red;
    @ViewById
    TextView advice_txt;
    @ViewById
    TextView tv_ship_mmsi;
    @ViewById
    View tv_ship_mmsi_under_line;
    @ViewById
    EditText tv_start_stop;
    @ViewById
    EditText arrival_apply_ship_info_imo;
    @ViewById
    EditText et_ship_mmsi;
    @ViewById
    View et_ship_mmsi_under_line;
    @ViewById
    EditText tv_astern_power;
    @ViewById
    TextView tv_ship_mmsi_red;
    @ViewById
    TextView tv_name_english;
    @ViewById
    TextView tv_expand_ship;
    @ViewById
    RecyclerView recycler_uploadImg;
    @ViewById
    EditText remarks;
    @ViewById
    RadioGroup rg_danger;
    @ViewById
    RadioButton rg_danger_type1;
    @ViewById
    RadioButton rg_danger_type2;
    @ViewById
    TextView remarks_count;
    @ViewById
    TextView tv_ship_national;
    @ViewById
    View tv_ship_national_under_line;
    @ViewById
    EditText tv_ship_remark;
    @ViewById
    LinearLayout lin_ship_info;
    @ViewById
    RadioButton rg_mainengine_type1;
    @ViewById
    RadioButton rg_mainengine_type2;
    @ViewById
    LinearLayout lin_mainengine;
    @ViewById
    View ll_starttime_view;
    @ViewById
    View ll_builddate_view;
    @ViewById
    View ll_daoche_view;

    /**
     * Station switches read in begin from the cached station parameters; Boolean.parseBoolean
     * gives true only for the text 'true' in any letter case, so a missing value leaves false. Of
     * these and domesticCertificate below, only applyBuildDate is read afterwards, making the
     * build time required in createApply.
     */
    private boolean applyBuildDate;
    private boolean applyDaoche;
    private boolean applyStartTime;
    private String chapter;
    private boolean domesticCertificate;
    private String history;
    /**
     * Upload token stored by the callback started in begin; displayCertImage passes it to each
     * FileUploadThread, while createApply fetches a fresh token of its own instead of reading this
     * field.
     */
    private String qiniuToken;
    private String searchType;

    /**
     * Minimum gap in milliseconds between accepted presses in createApply; the test is strict, so
     * after an accepted press at 1000 ms a press at 1500 ms is rejected and one at 1501 ms passes.
     */
    public static final long TIME_INTERVAL = 500;
    /**
     * Value put into type when the certificate picker opens; onActivityResult sends a picker
     * result to displayCertImage only when type holds it.
     */
    private final int SHIP_CERT_IMAGE = 201;

    /**
     * fullFormat parses the second-precision build date returned by a lookup, and certFormat shows
     * only its day part in tv_build_time.
     */
    private DateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private DateFormat showFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private DateFormat certFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Prints at most two fraction digits and drops trailing zeros: 30.0 shows as '30', 12.5 as
     * '12.5'.
     */
    private DecimalFormat df = new DecimalFormat("#.##");
    private Gson gson = new Gson();
    private ImageView rightImage;
    /**
     * Picker result list: cleared and handed to the picker before it opens, then replaced by the
     * picked media in displayCertImage.
     */
    private List<LocalMedia> paths = new ArrayList<>();
    private List<LocalMedia> chapterList = new ArrayList<>();
    /**
     * Body posted by submitData and the ship inside it. initView links them and fills shipBean;
     * getListJob replaces both with new linked objects; submitData writes the form back into
     * shipBean just before posting.
     */
    ListJobBean.ResultBean jobBean = new ListJobBean.ResultBean();
    ListJobBean.ResultBean.ShipBean shipBean = new ListJobBean.ResultBean.ShipBean();
    private String predictionId;
    private String jobId = "";
    private TextView rightText;
    private int type;
    /**
     * When shipBean lacks an MMSI or an id, submitData takes them from the first entry here.
     */
    List<ShipInfo> ships = new ArrayList<>();
    /**
     * Time of the last press createApply accepted; compared against TIME_INTERVAL.
     */
    private long mLastClickTime = 0;
    private UploadImgAdapter uploadImgAdapter;
    /**
     * Certificate entries shown in recycler_uploadImg: uploaded http URLs or local file paths. The
     * list is handed to UploadImgAdapter, and each change here is followed by notifyDataSetChanged
     * so the rows match.
     */
    List<String> uploadImgList = new ArrayList<>();
    /**
     * URLs sent as the ship's certificateList; rebuilt from uploadImgList in the confirm handler
     * of createApply.
     */
    List<String> subImageList = new ArrayList<>();
    /**
     * Storage keys for the local images that confirm handler uploads, index-matched with its list
     * of local paths.
     */
    List<String> imageKey = new ArrayList<>();
    private StationParamBean stationParamBean;
    private String shipSealKey = "weihai/image/ship_chapter/Android/" + System.currentTimeMillis() + ".png";
    /**
     * Whether lin_ship_info is shown; expandShipView and retractShipView change it only on a real
     * change of state.
     */
    private boolean isExpanded = false;
    private BuriedpointUtils buriedpointUtils = new BuriedpointUtils();
    /**
     * Reads predictionId and copies each field of the JSON extra 'shipInfoRequest' into shipBean.
     * Gson returns null for a null string, so a missing extra makes the first getter throw and the
     * empty catch leaves shipBean at its defaults; a failure part way keeps only the fields copied
     * before it.
     */
    @Override
    public void initView() {
        predictionId = getIntent().getStringExtra("predictionId");
        jobBean.setPredictionId(predictionId);

        // Linking first means jobBean.getShip() in begin, and the body posted by submitData, carry
        // the fields copied below.
        jobBean.setShip(shipBean);
        try {
            String shipInfo = getIntent().getStringExtra("shipInfoRequest");
            ShipInfoRequest request = gson.fromJson(shipInfo,ShipInfoRequest.class);
            shipBean.setShipLong(request.getShipLong());
            shipBean.setShipWide(request.getShipWide());
            shipBean.setChnName(request.getChnName());
            shipBean.setEngName(request.getEngName());
            shipBean.setMmsiNo(request.getMmsiNo());
            shipBean.setGrossTon(request.getGrossTon());
            shipBean.setNetTon(request.getNetTon());
            shipBean.setLoadTon(request.getLoadTon());
            shipBean.setEnginePower(request.getEnginePower());
            shipBean.setAgentId(request.getAgentId());
            shipBean.setCallSign(request.getCallSign());
            shipBean.setCertificateList(request.getCertificateList());
            shipBean.setHaveEngine(request.getHaveEngine());
            shipBean.setImoNo(request.getImoNo());
            shipBean.setId(request.getId());
            shipBean.setNationality(request.getNationality());
            shipBean.setShipType(request.getShipType());
            shipBean.setOwnerChn(request.getOwnerChn());
            shipBean.setOwnerEng(request.getOwnerEng());
            shipBean.setSpeedMax(request.getSpeedMax());
            shipBean.setIsDangerous(request.getIsDangerous());
            shipBean.setUuid(request.getUuid());
            shipBean.setUsing(request.isUsing());
        } catch (Exception e) {
        }
    }


    /**
     * Runs after the views are injected: renders whatever initView copied into shipBean, installs
     * the listeners, reads the station switches and picks the top-right control.
     */
    @AfterViews
    void begin() {
        // Starts the token request and returns at once; the lambda stores the token for
        // displayCertImage whenever the answer arrives, and nothing waits for it.
        UserServiceImpl.getQiniuToken(res -> qiniuToken = res.getResult().getToken());


        tv_shipseal.setVisibility(View.GONE);
        frame_shipseal.setVisibility(View.GONE);
        // Looked up by id rather than injected; they form the top-right control switched at the
        // end of begin.
        rightText = (TextView)findViewById(R.id.tv_right);
        rightImage = (ImageView) findViewById(R.id.iv_right);
        isExpanded = false;
        setTitle("自带拖船");

        stationParamBean = UserCacheManager.getStationParamBean();

        // Shows the expand label while isExpanded is false; expandShipView further down swaps in
        // the retract label.
        tv_expand_ship.setText(setTxtSpannable(getResources().getString(R.string.agent_ship_info_expand)));
        Intent intent= getIntent();
        jobId = intent.getStringExtra("jobId");
        history = intent.getStringExtra("history");

        // Without cached station parameters all four switches keep false.
        if (stationParamBean != null && stationParamBean.getResult() != null){
            applyBuildDate = Boolean.parseBoolean(stationParamBean.getResult().getApplyBuildDate());
            applyDaoche = Boolean.parseBoolean(stationParamBean.getResult().getApplyDaoche());
            applyStartTime = Boolean.parseBoolean(stationParamBean.getResult().getApplyStartTime());
            domesticCertificate = Boolean.parseBoolean(stationParamBean.getResult().getDomesticCertificate());
        }

        // tv_ship_mmsi is display-only: it is filled from shipBean or a lookup, and setData
        // enables it only briefly around expandShipView.
        tv_ship_mmsi.setEnabled(false);

        tv_ship_mmsi.setTextColor(getResources().getColor(R.color.color_A9B5C3));

        // One filter instance with a decimal length of 3 is shared by the seven numeric inputs
        // below.
        MoneyInputFilter inputFilter = new MoneyInputFilter();

        inputFilter.setDecimalLength(3);

        InputFilter[] inputFilters = {inputFilter};

        tv_ship_length.setFilters(inputFilters);
        tv_ship_width.setFilters(inputFilters);
        tv_ship_gross.setFilters(inputFilters);
        tv_ship_net.setFilters(inputFilters);
        tv_ship_loadton.setFilters(inputFilters);
        tv_astern_power.setFilters(inputFilters);
        tv_ship_speed.setFilters(inputFilters);

        // With FOCUS_BEFORE_DESCENDANTS the scroll view can take focus itself, so touching it
        // pulls focus off a text field; returning false lets the touch still scroll.
        scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
                v.requestFocusFromTouch();
                return false;
            }
        });


        // Each certificate row is drawn by UploadImgAdapter from uploadImgList; the three
        // listeners below handle add, view and delete.
        recycler_uploadImg.setLayoutManager(new LinearLayoutManager(this));
        uploadImgAdapter = new UploadImgAdapter(uploadImgList,this);
        uploadImgAdapter.setAddDataListener(new UploadImgAdapter.addDataListener() {

            @Override
            public void onAddDataListener(int position) {
                // Without camera permission this tap only requests it with code 100; the picker
                // opens on a later tap once it is granted.
                if (ContextCompat.checkSelfPermission(PredictionSelfTugDetailActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(PredictionSelfTugDetailActivity.this, mPermissionList, 100);
                } else {
                    type = SHIP_CERT_IMAGE;
                    // At most 9 certificate images in total: with 4 already listed the picker
                    // allows 5 more. type is set so onActivityResult routes the result to
                    // displayCertImage.
                    int mMaxNumber = 9;
                    paths.clear();
                    PictureSelectorUtils.PictureSelectorImage(PredictionSelfTugDetailActivity.this, mMaxNumber - uploadImgList.size(),paths);
                }
            }
        });
        uploadImgAdapter.setCheckListener(new UploadImgAdapter.checkClickListener() {
            @Override
            public void onCheck(String url) {
                // PDF entries open in WebActivity with type '2'; anything else opens the image
                // pager at its first and only image.
                if (url.endsWith(".pdf")) {
                    Map<String, String> params = new HashMap<>();

                    params.put("url", url);
                    params.put("ActivityName", "PortApplyActivity");
                    params.put("type", "2");
                    ActivityHelper.showActivity(PredictionSelfTugDetailActivity.this, WebActivity_.class, params);
                } else {
                    ArrayList<String> list = new ArrayList<String>();
                    if (url.startsWith("http")) {
                        list.add(url);
                    } else {
                        list.add("file://" + url);
                    }

                    Intent intent = new Intent(PredictionSelfTugDetailActivity.this, ImagePagerActivity.class);
                    intent.putStringArrayListExtra("image_urls", list);
                    intent.putExtra("image_index", 0);
                    intent.putExtra("image_save_path", "/进港申请/");
                    startActivity(intent);
                }
            }
        });

        uploadImgAdapter.setDeleteListener(new UploadImgAdapter.deleteListener() {
            @Override
            public void onDelete(String url,int position) {
                // Removal goes by value, so with two equal entries the first one is removed.
                uploadImgList.remove(url);
                uploadImgAdapter.notifyDataSetChanged();
            }
        });

        recycler_uploadImg.setAdapter(uploadImgAdapter);



        // 软键盘完成时按MMSI查询船舶
        et_ship_mmsi.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // The Done key starts a lookup with the current text at any length, unlike
                // changeMmsi, which waits for 9 characters. Setting searchFlag stops changeMmsi
                // from searching again while the length stays 9, and isSetData blocks a second
                // lookup until setData clears it. Returning false leaves the keyboard's default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchFlag = true;
                    et_ship_mmsi_under_line.setSelected(false);
                    if (!isSetData) {
                        isSetData = true;
                        getListJob(et_ship_mmsi.getText().toString());
                        SoftInputUtil.hideSoftInput(getApplicationContext(), et_ship_mmsi);
                    }
                }
                return false;
            }
        });

        // isSetData is held true while the form is filled so the text set into et_ship_mmsi does
        // not start a lookup in changeMmsi. If any step throws, the catch skips the reset and the
        // flag stays true until setData or the MMSI delete clears it.
        try {
            expandShipView();
            isSetData = true;
            et_ship_mmsi.setText(shipBean.getMmsiNo());
            tv_ship_mmsi.setText(shipBean.getMmsiNo());
            arrival_apply_ship_info_imo.setText(shipBean.getImoNo());
            arrival_apply_ship_info_imo.setText(shipBean.getImoNo());
            tv_ship_cname.setText(shipBean.getChnName());
            tv_ship_ename.setText(shipBean.getEngName());
            tv_ship_callnumber.setText(shipBean.getCallSign());
            tv_ship_national.setText(shipBean.getNationality());
            tv_ship_owner.setText(shipBean.getOwnerChn());

            tv_ship_length.setText(df.format(shipBean.getShipLong()));
            tv_ship_width.setText(df.format(shipBean.getShipWide()));
            tv_ship_gross.setText(df.format(shipBean.getGrossTon()));
            tv_ship_net.setText(df.format(shipBean.getNetTon()));
            tv_ship_loadton.setText(df.format(shipBean.getLoadTon()));
            tv_ship_type.setText(shipBean.getShipType());
            tv_ship_speed.setText(df.format(shipBean.getSpeedMax()));

            tv_mainengine.setText(df.format(shipBean.getEnginePower()));
            // haveEngine 0 checks the first engine option and any other value the second;
            // submitData maps them back the same way.
            if (shipBean.getHaveEngine() == 0) {
                rg_mainengine_type1.setChecked(true);
                rg_mainengine_type2.setChecked(false);
            } else {
                rg_mainengine_type1.setChecked(false);
                rg_mainengine_type2.setChecked(true);
            }

            // Certificates from the extra are appended; a null list throws here and ends the
            // prefill through the catch below.
            uploadImgList.addAll(shipBean.getCertificateList());
            uploadImgAdapter.notifyDataSetChanged();
            // '1' checks the first danger option; '0', null or any other value checks the second.
            String itemType= jobBean.getShip().getIsDangerous();
            if ("1".equals(itemType)) {
                rg_danger_type1.setChecked(true);
                rg_danger_type2.setChecked(false);
            } else if ("0".equals(itemType)) {
                rg_danger_type1.setChecked(false);
                rg_danger_type2.setChecked(true);
            }else{
                rg_danger_type1.setChecked(false);
                rg_danger_type2.setChecked(true);
            }
            isSetData = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A shipBean without uuid is new: the top-right shows the save text and clickRight saves
        // directly. With a uuid the more icon shows instead, opening the save and delete menu, and
        // the MMSI delete button is hidden.
        if (TextUtils.isEmpty(shipBean.getUuid())) {
            rightText.setText("保存");
            rightText.setVisibility(View.VISIBLE);
            rightImage.setVisibility(View.GONE);

        } else {
            tv_ship_mmsi_delete.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setImageResource(R.drawable.tugboat_more);

        }
    }


    /**
     * Reports the 'IM_checkPrediction' event only when a jobId came with the intent, then closes
     * without saving.
     */
    @Click(R.id.personaldata_back)
    void onBack() {

        if(!TextUtils.isEmpty(jobId)) {
            buriedpointUtils.getBuriedpoint(this,"IM_checkPrediction");
        }

        finish();
    }


    /* 查看模板*/
    @Click(R.id.web)
    void webView() {

        // Opens OpenDocActivity with type '1'.
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        ActivityHelper.showActivity(this, OpenDocActivity_.class, params);
    }


    /**
     * 展开、收起船信息
     */
    @Click(R.id.tv_expand_ship)
    void clickExpand() {
        // Toggles the ship section; both helpers do nothing when already in the target state.
        if (isExpanded) {
            retractShipView();
        } else {
            expandShipView();
        }
    }


    /**
     * Hides lin_ship_info and restores the expand label; does nothing when already collapsed.
     */
    private void retractShipView() {
        if (isExpanded) {
            isExpanded = false;
            tv_expand_ship.setText(setTxtSpannable(getResources().getString(R.string.agent_ship_info_expand)));
            lin_ship_info.setVisibility(View.GONE);
        }
    }


    /**
     * Shows lin_ship_info with the retract label. The validation helpers call it so that a failing
     * field inside the section becomes visible; a second call changes nothing.
     */
    void expandShipView() {
        if (!isExpanded) {
            isExpanded = true;
            tv_expand_ship.setText(setTxtSpannable(getResources().getString(R.string.agent_ship_info_retract)));
            lin_ship_info.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置展开/收起文字的样式
     */
    private SpannableString setTxtSpannable(String tabText) {
        // Underline, colour and bold spans each cover the whole label, from 0 to its length.
        SpannableString spannableString = new SpannableString(tabText);
        int length = tabText.length();
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置颜色
        ForegroundColorSpan foregroundColorSpan_blue = new ForegroundColorSpan(getResources().getColor(R.color.color_FFA800));
        spannableString.setSpan(foregroundColorSpan_blue, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * 选择船舶类型
     */
    @Click({R.id.ll_shiptype, R.id.tv_ship_type})
    void showShipType() {
        // Fetches the type list from the server on every tap. An error carrying a message shows a
        // toast; otherwise each returned name becomes one sheet item.
        BasicDataServiceImpl.listShipTypes(new CallListHandler<Pair>() {
            @Override
            public void onSuccess(PagableResponse<Pair> out) {
                if (out.getError() != null && !TextUtils.isEmpty(out.getError().getMessage())) {
                    ToastUtils.showLongToast("获取船舶类型错误：" + out.getError().getMessage());
                } else {
                    ActionSheetDialog actionSheetDialog = new ActionSheetDialog(PredictionSelfTugDetailActivity.this).builder()
                            .setTitle("请选择船舶类型")
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(true);
                    for (final Pair pair : out.getList()) {
                        actionSheetDialog.addSheetItem(pair.getName(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int i) {

                                // Picking a type fills tv_ship_type and shows the required markers
                                // for MMSI and call sign unless the name is one isBochuan lists.
                                tv_ship_type.setText(pair.getName());
                                if (isBochuan(pair.getName())) {
                                    tv_ship_mmsi_red.setVisibility(View.INVISIBLE);
                                    tv_ship_call_number_red.setVisibility(View.INVISIBLE);
                                } else {
                                    tv_ship_mmsi_red.setVisibility(View.VISIBLE);
                                    tv_ship_call_number_red.setVisibility(View.VISIBLE);

                                }


                            }
                        });
                    }
                    actionSheetDialog.show();
                }
            }
        });
    }


    /* 船舶证书*/
    void displayCertImage(Intent data) {
        // Replaces paths with the picker result and starts one FileUploadThread per image with the
        // token from begin. Nothing is added to uploadImgList here: each URL is appended by the
        // thread's completion handler once its upload succeeds.
        paths = PictureSelector.obtainMultipleResult(data);
        if (paths != null && paths.size() > 0) {
            for (int i = 0; i < paths.size(); i++) {
                // Key is a fixed folder, then the clock and the index joined as text: at clock
                // 1234 the entry at index 3 is named 12343.png.
                String key2 = "weihai/image/ship_cert/Android/" + System.currentTimeMillis() + i + ".png";
                // From Android Q the real path of the picked file is used; earlier versions use
                // getPath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    OrientationImage.getOrientation(paths.get(i).getRealPath());
                    new FileUploadThread(qiniuToken, paths.get(i).getRealPath(), key2, true).start();
                } else {
                    OrientationImage.getOrientation(paths.get(i).getPath());
                    new FileUploadThread(qiniuToken, paths.get(i).getPath(), key2, true).start();
                }
                uploadImgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The nationality picker answers with result code 2, the picture picker with RESULT_OK.
        if (resultCode == RESULT_OK || resultCode == 2) {
            switch (requestCode) {
                // Picker results reach displayCertImage only when the add listener set type; any
                // other picker result is ignored.
                case PictureConfig.CHOOSE_REQUEST:
                    if (type == SHIP_CERT_IMAGE) {
                        //船舶证书
                        displayCertImage(data);
                    }
                    break;
                // Request 2 is the nationality search started in searchNationality.
                case 2:
                    String name = data.getStringExtra("name");
                    data.getStringExtra("code");
                    if (shipBean != null) {
                        shipBean.setShipType(name);
                        tv_ship_national.setText(name);
                    }
                    break;
            }
        }
    }


    /**
     * 移除船信息
     */
    @Click(R.id.tv_ship_mmsi_delete)
    void deleteShipMMSI() {
        // Clears the form through setData(null, ...) and then also empties the MMSI inputs, IMO,
        // dimensions, type, speed and engine power. Clearing et_ship_mmsi fires changeMmsi, which
        // runs its own empty-text clearing path; isSetData is reset so the next MMSI typed can
        // start a lookup.
        setData(null, -1);
        isSetData = false;
        tv_ship_mmsi_delete.setVisibility(View.GONE);
        tv_ship_mmsi.setText("");
        et_ship_mmsi.setText("");
        et_ship_mmsi.setEnabled(true);
        arrival_apply_ship_info_imo.setText("");
        et_ship_mmsi_under_line.setSelected(true);
        tv_ship_length.setText("");
        tv_ship_width.setText("");
        tv_ship_gross.setText("");
        tv_ship_net.setText("");
        tv_ship_loadton.setText("");
        tv_ship_type.setText("");
        tv_ship_speed.setText("");
        tv_mainengine.setText("");
        tv_expand_ship.setTextColor(getResources().getColor(R.color.color_A9B5C3));
    }


    /**
     * 右上角
     */
    @Click(R.id.ll_right)
    void clickRight() {
        // A record without uuid is saved straight away. With a uuid a popup menu offers save or
        // delete, both refused with a toast while shipBean.isUsing() is true.
        if (TextUtils.isEmpty(shipBean.getUuid())) {
            createApply();
        } else {
            View view = getLayoutInflater().inflate(R.layout.tugboat_menu, null, false);
            PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


            view.findViewById(R.id.ll_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    if (shipBean.isUsing()){
                        ToastUtils.showLongToast("作业已审核不能修改信息。");
                    }else {
                        createApply();
                    }
                }
            });

            view.findViewById(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    if (shipBean.isUsing()){
                        ToastUtils.showLongToast("作业已审核不能删除该拖船。");
                    }else {
                        deleteTugBoat();
                    }
                }
            });

            // Drops below ll_right, shifted 5 pixels left and up.
            popupWindow.showAsDropDown(ll_right, -5, -5);
            // A press on the menu's background dismisses it on ACTION_DOWN, and ACTION_UP calls
            // performClick; returning false leaves the event to the default handling.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            v.performClick();
                            break;
                        case MotionEvent.ACTION_DOWN:

                            if (popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }

                            break;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 保存拖船
     */
    void createApply() {


        // Checks the form in stages, stopping at the first failed stage with a toast: required and
        // numeric fields, MMSI, engine power, values of exactly '0', build date, certificates and
        // IMO length. It then accepts the press only after TIME_INTERVAL, runs onCheckZero and
        // asks for confirmation; only the Yes button uploads local certificates and submits.
        boolean isEmpty = false;

        // |= evaluates every check instead of stopping at the first, so each empty or non-numeric
        // field gets marked; each failing check requests focus, so focus ends on the last failing
        // field in this call order.
        isEmpty |= notNumberEditText(tv_ship_speed, true, false);
        isEmpty |= notNumberEditText(tv_ship_loadton, true, false);
        isEmpty |= notNumberEditText(tv_ship_net, true, false);
        isEmpty |= notNumberEditText(tv_ship_gross, true, false);
        isEmpty |= notNumberEditText(tv_ship_width, true, false);
        isEmpty |= notNumberEditText(tv_ship_length, true, false);
        isEmpty |= isEmptyEditText(tv_ship_type, true);
        isEmpty |= isEmptyEditText(tv_ship_national, true);
        isEmpty |= isEmptyEditText(tv_ship_cname, true);
        isEmpty |= isEmptyEditText(tv_ship_ename, false);
        isEmpty |= isEmptyEditText(et_ship_mmsi, false);
        // Call sign and tv_ship_mmsi are required only when the type is not one isBochuan lists.
        if (!isBochuan(tv_ship_type.getText().toString())) {
            isEmpty |= isEmptyEditText(tv_ship_callnumber, true);
            isEmpty |= isEmptyEditText(tv_ship_mmsi, true);
        }

        if (isEmpty) {
            ToastUtils.showLongToast("数据填写错误，请仔细检查。");
            return;
        }

        //船舶类型为驳船时mmsi允许为空
        shipBean.setMmsiNo(tv_ship_mmsi.getText().toString());

        // Repeats the MMSI requirement on the value just copied into shipBean and marks its
        // underline.
        if (!isBochuan(tv_ship_type.getText().toString())) {
            if (TextUtils.isEmpty(shipBean.getMmsiNo())) {
                ToastUtils.showLongToast("请输入船舶MMSI或呼号");
                tv_ship_mmsi_under_line.setSelected(true);
                return;
            }
        }


        // With the first engine option checked, engine power must be filled; with the second it
        // may be empty and submitData stores 0.
        if (rg_mainengine_type1.isChecked()) {
            if (TextUtils.isEmpty(tv_mainengine.getText())) {
                ToastUtils.showLongToast("请填写主机马力");
                return;
            }
        }

        // These checks match only the exact text '0': '0.0' or '00' pass here and in onCheckZero.
        if (et_ship_mmsi.getText().toString().equals("0")) {
            ToastUtils.showLongToast("MMSI号不能为0");
            return;
        }

        if (tv_ship_cname.getText().toString().equals("0")) {
            ToastUtils.showLongToast("中文船名不能为0");
            return;
        }

        if (tv_ship_ename.getText().toString().equals("0")){
            ToastUtils.showLongToast("英文船名不能为0");
            return;
        }

        if (tv_ship_owner.getText().toString().equals("0")){
            ToastUtils.showLongToast("船舶所有人不能为0");
            return;
        }

        if (!isBochuan(tv_ship_type.getText().toString())) {
            if (tv_ship_callnumber.getText().toString().equals("0")){
                ToastUtils.showLongToast("呼号不能为0");
                return;
            }
        }


        if (tv_ship_national.getText().toString().equals("0")){
            ToastUtils.showLongToast("船籍港不能为0");
            return;
        }

        if (tv_ship_length.getText().toString().equals("0")){
            ToastUtils.showLongToast("船舶长度不能为0");
            return;
        }

        if (tv_ship_width.getText().toString().equals("0")){
            ToastUtils.showLongToast("船舶宽度不能为0");
            return;
        }

        if (tv_ship_gross.getText().toString().equals("0")){
            ToastUtils.showLongToast("总吨不能为0");
            return;
        }

        if (tv_ship_net.getText().toString().equals("0")){
            ToastUtils.showLongToast("净吨不能为0");
            return;
        }

        // Build time is required only when the station switch applyBuildDate is on.
        if (applyBuildDate) {
            if (TextUtils.isEmpty(tv_build_time.getText().toString())) {
                ToastUtils.showLongToast("建造时间不能为空");
                return;
            }
        }


        // At least one certificate entry, uploaded or local, is needed.
        if (uploadImgList.size() <= 0) {
            ToastUtils.showLongToast("请上传船舶吨位证书。");
            expandShipView();
            return;
        }

        // A non-blank IMO must be exactly 7 characters long; the length counts the untrimmed text,
        // so '1234567' passes and '123456' fails.
        if (!TextUtils.isEmpty(arrival_apply_ship_info_imo.getText().toString().trim())) {
            if (arrival_apply_ship_info_imo.getText().toString().length() != 7) {
                ToastUtils.showLongToast("IMO编号必须是7位数字。");
                expandShipView();
                return;
            }
        }

        // The time is recorded before onCheckZero runs, so a press that onCheckZero rejects still
        // starts a new 500 ms window.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastClickTime > TIME_INTERVAL) {
            mLastClickTime = currentTimeMillis;
            // onCheckZero repeats the '0' checks above and adds load tonnage and maximum speed.
            if (!onCheckZero()) {
                return;
            }
            final ImageMessageDialog confirmDialog = new ImageMessageDialog(this, R.style.MyDialog, R.mipmap.icon_submit_notice, "", "");
            confirmDialog.setMessage("确认提交自带拖船？");
            confirmDialog.setHasButton(true);
            confirmDialog.setYesOnclickListener("确定", new ImageMessageDialog.onYesOnclickListener() {
                @Override
                public void onYesOnclick() {
                    confirmDialog.dismiss();


                    //船舶证书
                    final List<String> qiniu = new ArrayList<>();
                    // Splits uploadImgList: http entries are kept as they are, while each local
                    // path gets a new key and is queued for upload, and its future URL goes into
                    // subImageList at the same position, so the order of certificates is kept.
                    subImageList.clear();
                    imageKey.clear();
                    for (int i = 0; i < uploadImgList.size(); i++) {
                        //如果是http开头，代表可能是下载下来的图片
                        if (uploadImgList.get(i).startsWith("http")) {
                            subImageList.add(uploadImgList.get(i));
                        } else {
                            // Same key scheme as displayCertImage: folder, clock and index joined
                            // as text.
                            String key2 = "weihai/image/ship_cert/Android/" + System.currentTimeMillis() + i + ".png";

                            imageKey.add(key2);
                            qiniu.add(uploadImgList.get(i));
                            subImageList.add("http://cdn.example/" +  key2);
                        }
                    }
                    // A fresh token is fetched, then each queued local file is uploaded under its
                    // key; these threads pass false, so their completion adds nothing to
                    // uploadImgList.
                    UserServiceImpl.getQiniuToken(new CallHandler<QiniuTokenResponse>() {
                        @Override
                        public void onSuccess(Response<QiniuTokenResponse> response) {
                            String token = response.getResult().getToken();
                            if (imageKey != null) {
                                for (int i = 0; i < imageKey.size(); i++) {
                                    new FileUploadThread(token, qiniu.get(i), imageKey.get(i), false).start();
                                }
                            }
                        }
                    });
                    // submitData runs straight after the token request is enqueued; it sends the
                    // URLs already computed in subImageList and does not wait for the uploads.
                    submitData();

                }
            });
            confirmDialog.setNoOnclickListener("取消", new ImageMessageDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();

        } else {
            Toast.makeText(this, "不要重复点击", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns false with a toast at the first field whose text is exactly '0', in the same order
     * as createApply plus load tonnage and maximum speed; returns true when no field is '0'.
     */
    public boolean onCheckZero(){
        if (et_ship_mmsi.getText().toString().equals("0")) {
            ToastUtils.showLongToast("MMSI号不能为0");
            return false;
        }

        if (tv_ship_cname.getText().toString().equals("0")) {
            ToastUtils.showLongToast("中文船名不能为0");
            return false;
        }

        if (tv_ship_ename.getText().toString().equals("0")){
            ToastUtils.showLongToast("英文船名不能为0");
            return false;
        }

        if (tv_ship_owner.getText().toString().equals("0")){
            ToastUtils.showLongToast("船舶所有人不能为0");
            return false;
        }

        if (!isBochuan(tv_ship_type.getText().toString())) {
            if (tv_ship_callnumber.getText().toString().equals("0")){
                ToastUtils.showLongToast("呼号不能为0");
                return false;
            }
        }


        if (tv_ship_national.getText().toString().equals("0")){
            ToastUtils.showLongToast("船籍港不能为0");
            return false;
        }

        if (tv_ship_length.getText().toString().equals("0")){
            ToastUtils.showLongToast("船舶长度不能为0");
            return false;
        }

        if (tv_ship_width.getText().toString().equals("0")){
            ToastUtils.showLongToast("船舶宽度不能为0");
            return false;
        }

        if (tv_ship_gross.getText().toString().equals("0")){
            ToastUtils.showLongToast("总吨不能为0");
            return false;
        }

        if (tv_ship_net.getText().toString().equals("0")){
            ToastUtils.showLongToast("净吨不能为0");
            return false;
        }

        if (tv_ship_loadton.getText().toString().equals("0")){
            ToastUtils.showLongToast("载重吨不能为0");
            return false;
        }

        if (tv_ship_speed.getText().toString().equals("0")){
            ToastUtils.showLongToast("最大航速不能为0");
            return false;
        }

        return true;
    }


    /**
     * Thread that hands one file to MyApplication.uploadManager under the given key and token.
     */
    class FileUploadThread extends Thread {

        private String token;
        private String file;
        private String key;
        /**
         * True for uploads started from the picker: on success their URL is appended to
         * uploadImgList. createApply's uploads pass false because their URLs are already in
         * subImageList.
         */
        private boolean shipCert;


        public FileUploadThread(String t, String f, String k, boolean c) {
            token = t;
            file = f;
            key = k;
            shipCert = c;
        }

        @Override
        public void run() {
            // The last argument passes no upload options. A failed upload shows the same failure
            // toast whichever path started it.
            MyApplication.uploadManager.put(file, key, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info,
                                             JSONObject res) {
                            if (info.isOK()) {
                                // The key reported by the callback builds the URL with the same
                                // fixed prefix createApply uses.
                                if (shipCert) {
                                    String uploadImg = "http://cdn.example/" + key;
                                    uploadImgList.add(uploadImg);
                                    uploadImgAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showLongToastSafe("上传船舶吨位图片失败");
                            }
                        }
                    }, null);
        }
    }

    /**
     * Copies the form into shipBean and posts jobBean through addTugBoat. The numeric parses rely
     * on createApply having checked those fields; reached another way, a non-numeric field would
     * throw here.
     */
    void submitData () {

        // An MMSI missing from shipBean falls back to the first entry of ships, then to the text
        // in et_ship_mmsi.
        if (TextUtils.isEmpty(shipBean.getMmsiNo())) {
            if (ships.size() > 0) {
                shipBean.setMmsiNo(ships.get(0).getMmsiNo());
            } else {
                shipBean.setMmsiNo(et_ship_mmsi.getText().toString());
            }
        }

        // An id missing from shipBean is taken from the first entry of ships; with no entries it
        // stays empty.
        if (TextUtils.isEmpty(shipBean.getId())) {
            if (ships.size() > 0) {
                shipBean.setId(ships.get(0).getId());
            }
        }


        shipBean.setChnName(tv_ship_cname.getText().toString());
        shipBean.setEngName(tv_ship_ename.getText().toString());
        shipBean.setCallSign(tv_ship_callnumber.getText().toString());
        shipBean.setNationality(tv_ship_national.getText().toString());
        shipBean.setOwnerChn(tv_ship_owner.getText().toString());

        // The first danger option maps to '1' and anything else to '0', matching how begin and
        // setData read it.
        if (rg_danger_type1.isChecked()){
            shipBean.setIsDangerous("1");
        }else {
            shipBean.setIsDangerous("0");
        }

        // 无主机时马力可不填
        shipBean.setEnginePower(TextUtils.isEmpty(tv_mainengine.getText().toString())
                ? 0d : Double.parseDouble(tv_mainengine.getText().toString()));
        // The first engine option is stored as haveEngine 0 and the second as 1.
        if (rg_mainengine_type1.isChecked()){
            shipBean.setHaveEngine(0);
        }else {
            shipBean.setHaveEngine(1);
        }


        shipBean.setShipLong(Double.parseDouble(tv_ship_length.getText().toString()));
        shipBean.setShipWide(Double.parseDouble(tv_ship_width.getText().toString()));
        shipBean.setGrossTon(Double.parseDouble(tv_ship_gross.getText().toString()));
        shipBean.setNetTon(Double.valueOf(tv_ship_net.getText().toString()));
        shipBean.setLoadTon(Double.parseDouble(tv_ship_loadton.getText().toString()));
        shipBean.setShipType(tv_ship_type.getText().toString());
        shipBean.setSpeedMax(Double.parseDouble(tv_ship_speed.getText().toString()));
        shipBean.setImoNo(arrival_apply_ship_info_imo.getText().toString());
        // Start count and reverse power are stored as typed, without numeric checks.
        shipBean.setStartCount(tv_start_stop.getText().toString());
        shipBean.setPower(tv_astern_power.getText().toString());
        // subImageList holds only URLs, including those of files still uploading.
        shipBean.setCertificateList(subImageList);

        FeeInterfaceService feeService = HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(FeeInterfaceService.class);
        // Set again because getListJob replaces jobBean with a new object that lacks the
        // predictionId initView set.
        jobBean.setPredictionId(predictionId);
        feeService.addTugBoat(jobBean, UserCacheManager.getToken()).enqueue(new Callback<Response<String>>() {
            @Override
            public void onResponse(Call<Response<String>> call, retrofit2.Response<Response<String>> response) {
                // Only a 2xx answer without an error message closes the screen; otherwise the
                // server's message, or the failure toast, shows and the entries stay.
                if (response.isSuccessful() && response.body() != null && (response.body().getError() == null || TextUtils.isEmpty(response.body().getError().getMessage()))) {
                    finish();
                } else if (response.body() != null && response.body().getError() != null) {
                    ToastUtils.showLongToast(response.body().getError().getMessage());
                } else {
                    ToastUtils.showLongToast("添加拖船失败");
                }
            }

            @Override
            public void onFailure(Call<Response<String>> call, Throwable throwable) {
                ToastUtils.showLongToast("添加拖船失败");
            }
        });
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long mills) {
    }


    @Override
    public void initData() {

    }


    /**
     * Posts a whole job through setJobV3. A successful status without an error message reports
     * 'submit_prediction' when no jobId came with the intent, otherwise 'IM_updatePrediction', and
     * closes; an error message gives a failure toast, a non-2xx status does nothing, and
     * exceptions in the handler are swallowed.
     */
    public void setNewData(ListJobBean.ResultBean resultBean) {

        FeeInterfaceService feeService = HttpUrl.getRetrofit(HttpUrl.getBaseUrl())
                .create(FeeInterfaceService.class);
        feeService.setJobV3(resultBean, UserCacheManager.getToken()).enqueue(new Callback<Response<String>>() {
            @Override
            public void onResponse(Call<Response<String>> call, retrofit2.Response<Response<String>> response) {

                try {
                    if (response.isSuccessful()) {
                        if (response.body().getError() != null && !TextUtils.isEmpty(response.body().getError().getMessage())) {
                            ToastUtils.showLongToast("提交失败");
                        } else {

                            if (TextUtils.isEmpty(jobId)) {
                                buriedpointUtils.getBuriedpoint(PredictionSelfTugDetailActivity.this,"submit_prediction");
                            } else {
                                buriedpointUtils.getBuriedpoint(PredictionSelfTugDetailActivity.this,"IM_updatePrediction");
                            }

                            finish();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<Response<String>> call, Throwable throwable) {
                ToastUtils.showLongToast(throwable.toString());
            }
        });
    }





    /**
     * Sends the job with a uuid through setJobDataV3 behind the shared loading dialog, which both
     * callbacks hide. A JSON body whose 'result' is true closes the screen and false gives a
     * toast; a body without 'result', or one that fails to read, does nothing.
     */
    public void setUpDate(ListJobBean.ResultBean resultBean, String Uuid) {
        HttpDialogHelper.getInstance().show();
        FeeInterfaceService feeService = HttpUrl.getRetrofit(HttpUrl.getBaseUrl())
                .create(FeeInterfaceService.class);
        feeService.setJobDataV3(resultBean, Uuid, UserCacheManager.getToken()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                HttpDialogHelper.getInstance().hide();
                try {
                    if (response.isSuccessful() && response != null){
                        JsonObject job = response.body();
                        if (job.has("result")) {
                            Boolean isSave = job.get("result").getAsBoolean();
                            if (isSave) {
                                finish();
                            } else {
                                ToastUtils.showLongToast("修改失败");
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                try {
                    HttpDialogHelper.getInstance().hide();
                    ToastUtils.showLongToast(throwable.toString());
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * After each text change in the listed fields, marks the field's underline when the text is
     * empty and clears it otherwise; fields with no case in setInputViewSelected are left as they
     * are.
     */
    @AfterTextChange({R.id.tv_ship_cname, R.id.tv_ship_type, R.id.tv_arrive_time, R.id.tv_load_type,
            R.id.tv_berth, R.id.tv_start_port, R.id.tv_aim_port, R.id.portapply_jobtype,
            R.id.tv_job_time, R.id.star_berth, R.id.tv_side, R.id.tv_ship_ename,
            R.id.tv_ship_national, R.id.tv_build_time, R.id.tv_astern_power,
            R.id.tv_start_stop, R.id.et_ship_mmsi, R.id.tv_ship_length, R.id.tv_ship_width,
            R.id.tv_ship_gross, R.id.tv_ship_net, R.id.tv_ship_loadton, R.id.tv_ship_speed,
            R.id.tv_arrive_front_draught, R.id.tv_arrive_back_draught,
            R.id.tv_arrive_weight, R.id.load_condition, R.id.tv_field})
    void checkTextEmpty(TextView tv, Editable editable) {
        if (editable.toString().equals("")) {
            setInputViewSelected(tv, true);
        } else {
            setInputViewSelected(tv, false);
        }
    }


    /**
     * Call sign and tv_ship_mmsi follow the same rule only while the type is not one isBochuan
     * lists; for those types the mark is always cleared. The type is read at the time of the
     * change, so picking a type later does not re-check these fields.
     */
    @AfterTextChange({R.id.tv_ship_callnumber, R.id.tv_ship_mmsi})
    void checkMmsiEmpty(TextView tv,Editable editable) {
        if (!isBochuan(tv_ship_type.getText().toString())) {
            if (editable.toString().equals("")) {
                setInputViewSelected(tv, true);
            } else {
                setInputViewSelected(tv, false);
            }
        }else {
            setInputViewSelected(tv,false);
        }
    }

    /**
     * searchFlag stops repeated lookups while et_ship_mmsi stays at 9 characters and is cleared
     * when the length changes or a lookup succeeds. isSetData is true while a lookup is pending or
     * begin is prefilling, and setData clears it.
     */
    private boolean searchFlag = false;
    private boolean isSetData = false;

    /**
     * Runs after every change to et_ship_mmsi, including those made by code: empty text clears the
     * looked-up ship, exactly 9 characters starts one lookup, and any other length re-arms the
     * search.
     */
    @AfterTextChange(R.id.et_ship_mmsi)
    void changeMmsi() {
        String mmsi = et_ship_mmsi.getText().toString();
        if (mmsi.length() > 0) {
            tv_ship_mmsi_delete.setVisibility(View.VISIBLE);
        }

        // Emptying the field clears the form through setData(null, ...) and lets the next MMSI
        // start a lookup.
        if (mmsi.length() == 0) {
            setData(null, -1);
            isSetData = false;
            tv_ship_mmsi_delete.setVisibility(View.GONE);
            tv_ship_mmsi.setText("");
            arrival_apply_ship_info_imo.setText("");
            et_ship_mmsi_under_line.setSelected(true);
            tv_expand_ship.setTextColor(getResources().getColor(R.color.color_A9B5C3));
        }
        // Typing the ninth character, e.g. reaching '123456789', starts getListJob once; edits
        // that keep the length at 9 do not, until the length changes and searchFlag is cleared.
        if (mmsi.length() == 9) {

            if (searchFlag) {
                return;
            }
            searchFlag = true;

            et_ship_mmsi_under_line.setSelected(false);
            if (!isSetData) {
                isSetData = true;
                getListJob(mmsi);
                SoftInputUtil.hideSoftInput(this, et_ship_mmsi);
            }

        } else {
            searchFlag = false;
        }
    }

    /**
     * Returns true when the text is empty, marking the field, requesting focus and optionally
     * opening the ship section; otherwise clears the marks and returns false. Text of only spaces
     * counts as filled.
     */
    private boolean isEmptyEditText(TextView tv, boolean isShowAlertDialog) {
        if (TextUtils.isEmpty(tv.getText().toString())) {
            tv.setSelected(true);
            if (isShowAlertDialog) {
                expandShipView();
            }
            tv.requestFocus();
            setInputViewSelected(tv, true);
            return true;
        }
        tv.setSelected(false);
        setInputViewSelected(tv, false);
        return false;
    }

    /**
     * Maps an input to its underline. et_ship_mmsi has no break, so it falls into the next case
     * and sets tv_ship_mmsi's underline too; ids without a case change nothing.
     */
    private void setInputViewSelected(View v, boolean isSelected) {
        switch (v.getId()) {
            case R.id.et_ship_mmsi:
                et_ship_mmsi_under_line.setSelected(isSelected);
            case R.id.tv_ship_mmsi:
                tv_ship_mmsi_under_line.setSelected(isSelected);
                break;
            case R.id.tv_build_time:
                ll_builddate_view.setSelected(isSelected);
                break;
            case R.id.tv_ship_callnumber:
                tv_ship_callnumber_under_line.setSelected(isSelected);
                break;
            case R.id.tv_ship_cname:
                tv_ship_cname_under_line.setSelected(isSelected);
                break;
            case R.id.tv_ship_ename:
                tv_ship_ename_under_line.setSelected(isSelected);
                break;
            case R.id.tv_ship_gross:
                tv_ship_gross_under_line.setSelected(isSelected);
                break;
            case R.id.tv_ship_length:
                tv_ship_length_under_line.setSelected(isSelected);
                break;
            case R.id.tv_ship_loadton:
                tv_ship_loadton_under_line.setSelected(isSelected);
                break;
            case R.id.tv_ship_national:
                tv_ship_national_under_line.setSelected(isSelected);
                break;
            case R.id.tv_ship_net:
                tv_ship_net_under_line.setSelected(isSelected);
                break;
            case R.id.tv_ship_speed:
                tv_ship_speed_under_line.setSelected(isSelected);
                break;
            case R.id.tv_ship_type:
                tv_ship_type_under_line.setSelected(isSelected);
                break;
            case R.id.tv_ship_width:
                tv_ship_width_under_line.setSelected(isSelected);
                break;
            case R.id.tv_start_stop:
                ll_starttime_view.setSelected(isSelected);
                break;

        }

    }


    /**
     * Returns true when the text doesn't parse as a double, marking the field, requesting focus
     * and optionally opening the ship section. Empty text fails the parse too unless isOnClick is
     * set, which accepts it: '12.5' passes, '' and '.' fail.
     */
    private boolean notNumberEditText(EditText et, boolean isShowAlertDialog, boolean isOnClick) {
        try {
            if (isOnClick) {
                if (TextUtils.isEmpty(et.getText().toString())) {
                    et.setSelected(false);
                    setInputViewSelected(et, false);
                    return false;
                }
            }
            Double.parseDouble(et.getText().toString());
            et.setSelected(false);
            setInputViewSelected(et, false);
            return false;

        } catch (Exception e) {
            et.setSelected(true);
            setInputViewSelected(et, true);
            if (isShowAlertDialog) {
                expandShipView();
            }
            et.requestFocus();
            return true;
        }
    }


    /**
     * Opens WebActivity with type '5' and the trimmed MMSI shown in tv_ship_mmsi.
     */
    private void gotoImJobActivity() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "5");
        params.put("shipMmsi", tv_ship_mmsi.getText().toString().trim());
        ActivityHelper.showActivity(this, WebActivity_.class, params);
    }

    /**
     * 搜索国籍
     */
    @Click(R.id.tv_ship_national)
    void searchNationality() {
        // Request code 2 matches the case in onActivityResult that reads the picked name.
        searchType = "2";
        Intent intent = new Intent(this, SearchPortApplyActivity_.class);
        intent.putExtra("type", searchType);
        startActivityForResult(intent, 2);
    }


    /**
     * 通过mmsi获取船信息
     */
    public void getListJob(String mmsi) {

        // Looks up a ship by MMSI. A successful status builds a new jobBean and shipBean, from the
        // result or empty when there is none, and redraws through setData; an error status or a
        // failed call clears the form with setData(null, ...).
        FeeInterfaceService feeService = HttpUrl.getRetrofit(HttpUrl.getBaseUrl())
                .create(FeeInterfaceService.class);
        feeService.getShip(mmsi, UserCacheManager.getToken()).enqueue(new Callback<ShipResult>() {
            @Override
            public void onResponse(Call<ShipResult> call, retrofit2.Response<ShipResult> response) {
                try {
                    if (response.isSuccessful()) {
                        jobBean = new ListJobBean.ResultBean();
                        if (response.body().getResult() != null) {
                            // The result is turned into a ShipBean by a JSON round trip, which
                            // copies fields whose JSON names match and ignores the rest.
                            shipBean = gson.fromJson(gson.toJson(response.body().getResult()), ListJobBean.ResultBean.ShipBean.class);
                        } else {
                            shipBean = new ListJobBean.ResultBean.ShipBean();
                        }
                        jobBean.setShip(shipBean);
                        setData(jobBean, 1);
                        // Cleared after a successful lookup so a later 9-character MMSI can search
                        // again.
                        searchFlag = false;
                    } else {
                        // An error status clears the form as a failed lookup does.
                        setData(null, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ShipResult> call, Throwable throwable) {
                try {
                    throwable.toString();
                    setData(null, 1);
                } catch (Exception e) {
                    return;
                }
            }
        });

    }


    /**
     * 设置数据，job为null时清空
     */
    public void setData(ListJobBean.ResultBean job, int oldJobs) {
        // Redraws the form from job, or clears it when job is null. isSetData is cleared first so
        // the next MMSI can start a lookup.
        isSetData = false;

        if (job != null) {

            // When called from getListJob, shipBean and job.getShip() are the same object, so
            // reads from either agree; the MMSI is written again from job just below.
            if (!TextUtils.isEmpty(shipBean.getMmsiNo())) {
                tv_ship_mmsi.setText(shipBean.getMmsiNo());
            }

            // tv_ship_mmsi is enabled only around expandShipView and left disabled, so it stays
            // display-only.
            tv_ship_mmsi.setEnabled(true);
            expandShipView();
            tv_ship_mmsi.setEnabled(false);
            tv_ship_mmsi.setText(job.getShip().getMmsiNo());
            // With a non-empty name from the lookup, et_ship_mmsi shows that name with the cursor
            // at its end and is locked; deleteShipMMSI unlocks it. This text change reaches
            // changeMmsi, which starts a lookup only if the name is exactly 9 characters long.
            if (!TextUtils.isEmpty(job.getShip().getChnName())) {
                et_ship_mmsi.setText(job.getShip().getChnName());
                et_ship_mmsi.setSelection(et_ship_mmsi.getText().toString().length());
                et_ship_mmsi.setEnabled(false);
            } else {
                et_ship_mmsi.setEnabled(true);
            }
            arrival_apply_ship_info_imo.setText(shipBean.getImoNo());

            tv_ship_cname.setText(job.getShip().getChnName());
            tv_ship_ename.setText(job.getShip().getEngName());
            tv_ship_callnumber.setText(job.getShip().getCallSign());
            tv_ship_national.setText(job.getShip().getNationality());
            tv_ship_owner.setText(job.getShip().getOwnerChn());
            try {
                // The build date is parsed as a full timestamp and shown as a date; an empty value
                // clears the field, and an unparseable one leaves the field as it was.
                if (!TextUtils.isEmpty(job.getShip().getBuildDate())) {
                    Date buildDate = fullFormat.parse(job.getShip().getBuildDate());
                    tv_build_time.setText(certFormat.format(buildDate));
                }else {
                    tv_build_time.setText("");
                }
            } catch (Exception e) {

            }

            // These numbers go through String.valueOf and BigDecimalUtils.stripTrailingZeros,
            // while engine power below uses df.
            tv_ship_length.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(job.getShip().getShipLong())));
            tv_ship_width.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(job.getShip().getShipWide())));
            tv_ship_gross.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(job.getShip().getGrossTon())));
            tv_ship_net.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(job.getShip().getNetTon())));
            tv_ship_loadton.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(job.getShip().getLoadTon())));
            tv_ship_type.setText(job.getShip().getShipType());
            if (isBochuan(tv_ship_type.getText().toString())) {
                tv_ship_mmsi_red.setVisibility(View.INVISIBLE);
                tv_ship_call_number_red.setVisibility(View.INVISIBLE);
            } else {
                tv_ship_mmsi_red.setVisibility(View.VISIBLE);
                tv_ship_call_number_red.setVisibility(View.VISIBLE);
            }
            tv_ship_speed.setText(BigDecimalUtils.stripTrailingZeros(String.valueOf(job.getShip().getSpeedMax())));

            if (job.getShip().getHaveEngine() == 0) {
                rg_mainengine_type1.setChecked(true);
                rg_mainengine_type2.setChecked(false);
            } else {
                rg_mainengine_type1.setChecked(false);
                rg_mainengine_type2.setChecked(true);
            }
            tv_mainengine.setText(df.format(job.getShip().getEnginePower()));

            // Reverse power is text; an empty value clears the field.
            if (!TextUtils.isEmpty(job.getShip().getPower())) {
                tv_astern_power.setText(BigDecimalUtils.stripTrailingZeros(job.getShip().getPower()));
            }else {
                tv_astern_power.setText("");
            }

            // A remark is written only when present; an empty one leaves tv_ship_remark unchanged.
            if (!TextUtils.isEmpty(job.getShip().getRemark())) {
                tv_ship_remark.setText(job.getShip().getRemark());
            }
            tv_start_stop.setText(job.getShip().getStartCount());

            List<String> jobList = shipBean.getCertificateList();
            if (paths == null) {
                paths = new ArrayList<>();
            }
            if (jobList != null && jobList.size() > 0){
                // Certificates from the lookup replace those of an earlier lookup. An empty or
                // null list from the lookup clears the list.
                uploadImgList.clear();
                uploadImgList.addAll(jobList);
            }else {
                uploadImgList.clear();
            }

            uploadImgAdapter.notifyDataSetChanged();


            String itemType= job.getShip().getIsDangerous();
            if ("1".equals(itemType)) {
                rg_danger_type1.setChecked(true);
                rg_danger_type2.setChecked(false);
            } else if ("0".equals(itemType)) {
                rg_danger_type1.setChecked(false);
                rg_danger_type2.setChecked(true);
            }else{
                rg_danger_type1.setChecked(false);
                rg_danger_type2.setChecked(true);
            }


            tv_mainengine.setText(df.format(job.getShip().getEnginePower()));
            if (job.getShip().getHaveEngine() == 0) {
                rg_mainengine_type1.setChecked(true);
                rg_mainengine_type2.setChecked(false);
            } else {
                rg_mainengine_type1.setChecked(false);
                rg_mainengine_type2.setChecked(true);
            }


        } else {
            // Clearing path: empties identity, owner, dimensions, speed, build date, reverse power
            // and start count, sets the type to a default name, checks the second danger option
            // and drops all certificates. Engine fields, IMO and tv_ship_remark keep their values.
            tv_ship_mmsi.setEnabled(true);
            tv_ship_mmsi.setText("");
            tv_ship_cname.setText("");
            tv_ship_ename.setText("");
            tv_ship_owner.setText("");
            tv_ship_callnumber.setText("");
            tv_ship_national.setText("");
            // The default type is not one isBochuan lists, so the required markers show.
            tv_ship_type.setText("拖轮");



            if (isBochuan(tv_ship_type.getText().toString())) {
                tv_ship_mmsi_red.setVisibility(View.INVISIBLE);
                tv_ship_call_number_red.setVisibility(View.INVISIBLE);
            } else {
                tv_ship_mmsi_red.setVisibility(View.VISIBLE);
                tv_ship_call_number_red.setVisibility(View.VISIBLE);
            }
            // Both markers are shown whatever the branch above chose.
            tv_ship_mmsi_red.setVisibility(View.VISIBLE);
            tv_ship_call_number_red.setVisibility(View.VISIBLE);

            tv_ship_length.setText("");
            tv_ship_width.setText("");
            tv_ship_gross.setText("");
            tv_ship_net.setText("");
            tv_ship_loadton.setText("");
            tv_ship_speed.setText("");
            tv_build_time.setText("");
            tv_astern_power.setText("");
            tv_start_stop.setText("");
            rg_danger_type1.setChecked(false);
            rg_danger_type2.setChecked(true);
            uploadImgList.clear();
            uploadImgAdapter.notifyDataSetChanged();
        }
    }

    /*
     * 删除拖船
     * */
    void deleteTugBoat() {

        // Asks for confirmation, then deletes the record by shipBean's uuid. A successful status
        // dismisses the dialog and closes the screen; an error status only dismisses it, and a
        // failed call shows a toast with the dialog still open.
        final ImageMessageDialog dialog = new ImageMessageDialog(this,
                R.style.MyDialog, R.drawable.agent_apply_confirm, "", "");
        dialog.setMessage("是否确定删除此拖船？");
        dialog.setHasButton(true);
        dialog.setYesOnclickListener("确定", () -> HttpUrl.getRetrofit(HttpUrl.getBaseUrl())
                .create(FeeInterfaceService.class)
                .deleteTugBoat(shipBean.getUuid(), UserCacheManager.getToken())
                .enqueue(new Callback<Response<String>>() {
                    @Override
                    public void onResponse(Call<Response<String>> call, retrofit2.Response<Response<String>> response) {
                        dialog.dismiss();
                        if (response.isSuccessful()) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<String>> call, Throwable throwable) {
                        ToastUtils.showLongToast("删除拖船失败");
                    }
                }));

        dialog.setNoOnclickListener("取消", () -> {
            dialog.dismiss();
        });
        dialog.show();
    }


    // 主机选项
    @Click(R.id.rg_mainengine_type1)
    void mainEngine1() {
        // Both engine options are set by hand on each click so exactly one stays checked.
        rg_mainengine_type1.setChecked(true);
        rg_mainengine_type2.setChecked(false);
    }

    @Click(R.id.rg_mainengine_type2)
    void mainEngine2() {
        rg_mainengine_type1.setChecked(false);
        rg_mainengine_type2.setChecked(true);
    }


    //判断是否是驳船
    private boolean isBochuan(String name) {
        // True for exactly five type names. For these the MMSI and call-sign markers are hidden,
        // and the call sign and tv_ship_mmsi requirements in createApply and checkMmsiEmpty, plus
        // the call-sign '0' check, are skipped.
        return "顶推驳船".equals(name) || "拖带驳船-驳船".equals(name) ||
                "拖带驳船—驳船".equals(name) || "自航驳船".equals(name) || "驳船".equals(name);
    }
}
