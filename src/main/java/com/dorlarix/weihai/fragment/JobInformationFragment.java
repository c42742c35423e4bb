/*
 * Shows one job's details and, when from is 0, lets the user change the start time, the start and
 * destination sites and three draft values, sending each change to the server. setArg reads the
 * JobDetailBean from the arguments and fills the views found by initView, so it needs onCreateView
 * to have run first. Edits enter through onDateSet, the draft editor actions or onActivityResult,
 * and all of them end in submitJobInfo, which keeps the new value on a non-null response and
 * otherwise puts the old text back. checkDraft tests the max draft against sites looked up by the
 * recursive findSiteData in siteDataList, which getPortData fills asynchronously, and clears any
 * site that fails.
 */
package com.dorlarix.weihai.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.dorlarix.weihai.R;
import com.dorlarix.weihai.activity.AddressSelectActivity_;
import com.dorlarix.weihai.activity.fee.FeeInterfaceService;
import com.dorlarix.weihai.activity.scheduling.ScheduleManagementDetailsImpl;
import com.dorlarix.weihai.adapter.scheduling.JobDetailListAdapter;
import com.dorlarix.weihai.base.BaseFragment;
import com.dorlarix.weihai.base.HttpUrl;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.bean.AddressSelectBean;
import com.dorlarix.weihai.bean.JobDetailBean;
import com.dorlarix.weihai.bean.JobExtendParamsBean;
import com.dorlarix.weihai.bean.PortApplyDialogBean;
import com.dorlarix.weihai.dialog.JobCancelDialog;
import com.dorlarix.weihai.dialog.SubmitJobInfoDialog;
import com.dorlarix.weihai.httpinterface.CallHandler;
import com.dorlarix.weihai.httpinterface.Response;
import com.dorlarix.weihai.httpinterface.ScheduleDetailsJobInfoRequest;
import com.dorlarix.weihai.utils.BigDecimalUtils;
import com.dorlarix.weihai.utils.MoneyInputFilter;
import com.dorlarix.weihai.utils.SoftInputUtil;
import com.dorlarix.weihai.utils.TimeUtil;
import com.dorlarix.weihai.utils.ToastUtils;
import com.dorlarix.weihai.utils.XDateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;

/**
 *作业信息
 */

public class JobInformationFragment extends BaseFragment implements View.OnClickListener, OnDateSetListener {
	/**
	 * This fragment's port's site tree. getPortData fills it asynchronously, and until that
	 * response arrives findSiteData returns null for every id.
	 */
	private List<PortApplyDialogBean> siteDataList = new ArrayList<>();
	/**
	 * Display-only views found by initView; setArg writes "无" into most of them when the job has
	 * no value.
	 */
	private TextView work_info_dataTime, work_info_agent, work_info_type,
			work_info_cargoName, work_info_cargoWeight, work_info_outWorker,
			work_info_channel, work_info_lastPort, work_info_aimPort, work_info_need_plan,
			work_info_arrivalTime, work_info_trade_type,
			work_info_remark, work_info_cargo_txt, work_info_side_txt,
			work_info_shipmaster, work_info_cargo, work_info_language, work_info_side, work_info_domestic_empty;
	/**
	 * Package-private so that SiteResultCallback can set the site names directly.
	 */
	TextView port_start, port_destination;
	/**
	 * Limited to two decimals in onCreateView; the user can edit them only when from is 0.
	 */
	private EditText work_info_front_draft, work_info_back_draft, work_info_max_draft;
	/**
	 * portId selects the site tree and the address screen's port; jobId goes into every request,
	 * and an empty jobId blocks every edit with a toast.
	 */
	private String portId, jobId;
	/**
	 * 0 makes the time, sites and drafts editable; any other value leaves them read-only.
	 */
	private int from;
	private ScrollView work_info_scroll;
	private LinearLayout work_info_extendParams, work_info_extendParams_left, work_info_extendParams_right;
	/**
	 * Maps a position in the certificate URL list to that URL's index in imgList, for non-PDF
	 * entries only; e.g. ["a.jpg", "b.pdf", "c.png"] gives {0→0, 2→1}.
	 */
	@SuppressLint("UseSparseArrays")
	private Map<Integer, Integer> map = new HashMap<Integer, Integer>();
	/**
	 * The certificate URLs that are not PDFs, in list order.
	 */
	private ArrayList<String> imgList = new ArrayList<String>();
	private RecyclerView job_info_rv;
	/**
	 * jobData is the last accepted start time in submission form, and onDateSet compares against
	 * it. dataTime is the shown time saved before a change, so that a failed change can restore
	 * it. frontDraft, backDraft and maxDraft are the last accepted draft texts. fDraft, bDraft and
	 * mDraft are the texts read at the latest send action and become the accepted values on
	 * success.
	 */
	private String jobData, dataTime, frontDraft, backDraft, maxDraft, fDraft, bDraft, mDraft;
	/**
	 * Null until setArg runs; package-private because SiteResultCallback reads and updates it.
	 */
	JobDetailBean bean;
	private ScheduleDetailsJobInfoRequest request;
	/**
	 * The last site chosen on the address screen; submitJobInfo reads it on success for index 1 or
	 * 2.
	 */
	private AddressSelectBean addressbean;

	/**
	 * The system needs a no-argument constructor to rebuild the fragment; onCreate then restores
	 * the fields from the saved state.
	 */
	public JobInformationFragment() {
	}

	/**
	 * Starts loading the port's site tree at once, so the tree may be ready before the view
	 * exists.
	 */
	public JobInformationFragment(String portId, String jobId, int from) {
		this.portId = portId;
		this.jobId = jobId;
		this.from = from;
		getPortData(portId);
	}

	/** A fragment rebuilt by the system gets back its port, job and mode, and loads the sites again. */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			portId = savedInstanceState.getString("portId");
			jobId = savedInstanceState.getString("jobId");
			from = savedInstanceState.getInt("from");
			getPortData(portId);
		}
	}

	/**
	 * Saves the three values that onCreate reads back on re-creation.
	 */
	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("portId", portId);
		outState.putString("jobId", jobId);
		outState.putInt("from", from);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_job_information, container, false);
		initView(view);
		// All three draft fields share one filter instance, which limits input to two decimal
		// places.
		MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
		moneyInputFilter.setDecimalLength(2);
		InputFilter[] mContentFilter = new InputFilter[]{moneyInputFilter};
		work_info_front_draft.setFilters(mContentFilter);
		work_info_back_draft.setFilters(mContentFilter);
		work_info_max_draft.setFilters(mContentFilter);
		// In edit mode the time and site labels take clicks, and each draft field gets a send
		// action tagged 0 (front), 1 (back) or 2 (max).
		if (from == 0) {
			port_start.setOnClickListener(this);
			port_destination.setOnClickListener(this);
			work_info_dataTime.setOnClickListener(this);
			setDraftAction(work_info_front_draft, 0);
			setDraftAction(work_info_back_draft, 1);
			setDraftAction(work_info_max_draft, 2);
		} else {
			// In read-only mode the backgrounds are removed and the draft fields cannot take
			// focus, so they look and behave like plain labels.
			work_info_dataTime.setBackground(null);
			port_start.setBackground(null);
			port_destination.setBackground(null);
			work_info_front_draft.setBackground(null);
			work_info_back_draft.setBackground(null);
			work_info_max_draft.setBackground(null);
			work_info_front_draft.setFocusable(false);
			work_info_front_draft.setFocusableInTouchMode(false);
			work_info_back_draft.setFocusable(false);
			work_info_back_draft.setFocusableInTouchMode(false);
			work_info_max_draft.setFocusable(false);
			work_info_max_draft.setFocusableInTouchMode(false);
		}
		return view;
	}

	private void initView(View view) {
		port_start = view.findViewById(R.id.port_start);
		port_destination = view.findViewById(R.id.port_destination);
		work_info_dataTime = view.findViewById(R.id.work_info_dataTime);
		work_info_type = view.findViewById(R.id.work_info_type);
		work_info_front_draft = view.findViewById(R.id.work_info_front_draft);
		work_info_max_draft = view.findViewById(R.id.work_info_max_draft);
		work_info_back_draft = view.findViewById(R.id.work_info_back_draft);
		work_info_trade_type = view.findViewById(R.id.work_info_trade_type);
		work_info_need_plan = view.findViewById(R.id.work_info_need_plan);
		work_info_channel = view.findViewById(R.id.work_info_channel);
		work_info_side = view.findViewById(R.id.work_info_side);
		work_info_cargoName = view.findViewById(R.id.work_info_cargoName);
		work_info_cargoWeight = view.findViewById(R.id.work_info_cargoWeight);
		work_info_outWorker = view.findViewById(R.id.work_info_outWorker);
		work_info_agent = view.findViewById(R.id.work_info_agent);
		work_info_domestic_empty = view.findViewById(R.id.work_info_domestic_empty);
		job_info_rv = view.findViewById(R.id.job_info_rv);
		work_info_extendParams = view.findViewById(R.id.work_info_extendParams);
		work_info_remark = view.findViewById(R.id.work_info_remark);
		work_info_shipmaster = view.findViewById(R.id.work_info_shipmaster);
		work_info_language = view.findViewById(R.id.work_info_language);
		work_info_lastPort = view.findViewById(R.id.work_info_lastPort);
		work_info_aimPort = view.findViewById(R.id.work_info_aimPort);
		work_info_arrivalTime = view.findViewById(R.id.work_info_arrivalTime);
		work_info_side_txt = view.findViewById(R.id.work_info_side_txt);
		work_info_cargo = view.findViewById(R.id.work_info_cargo);
		work_info_cargo_txt = view.findViewById(R.id.work_info_cargo_txt);
		work_info_extendParams_left = view.findViewById(R.id.work_info_extendParams_left);
		work_info_extendParams_right = view.findViewById(R.id.work_info_extendParams_right);
		work_info_scroll = view.findViewById(R.id.work_info_scroll);
		// When the max draft field loses focus, checkDraft runs and may clear either site. Only
		// the focus callback of this listener is registered here.
		DraftActionListener draftActionListener = new DraftActionListener();
		work_info_max_draft.setOnFocusChangeListener(draftActionListener);
	}

	public void setArg() {
		// Needs arguments holding a parcelable under "arg"; a null value falls through to the
		// all-placeholder branch.
		bean = getArguments().getParcelable("arg");
		if (bean != null) {
			int type = bean.getType();
			// Job types 1 and 3 show the cargo and side fields. Other types hide the cargo fields
			// and leave the side fields as the layout sets them.
			if (type == 1 || type == 3) {
				work_info_side_txt.setVisibility(View.VISIBLE);
				work_info_cargo.setVisibility(View.VISIBLE);
				work_info_cargo_txt.setVisibility(View.VISIBLE);
				work_info_cargoWeight.setVisibility(View.VISIBLE);
				work_info_cargoName.setVisibility(View.VISIBLE);
				work_info_side.setVisibility(View.VISIBLE);
			} else {
				work_info_cargo.setVisibility(View.GONE);
				work_info_cargo_txt.setVisibility(View.GONE);
				work_info_cargoWeight.setVisibility(View.GONE);
				work_info_cargoName.setVisibility(View.GONE);
			}
			jobData = bean.getJobTime();
			if (!TextUtils.isEmpty(jobData)) {
				work_info_dataTime.setText(timeParse(jobData));
			} else {
				work_info_dataTime.setText("无");
			}
			String jobType = bean.getJobType();
			if (TextUtils.isEmpty(jobType)) {
				work_info_type.setText("无");
			} else {
				work_info_type.setText(jobType);
			}
			final String startSite = bean.getStartSiteName();
			String aimSite = bean.getAimSiteName();
			if (TextUtils.isEmpty(startSite)) {
				port_start.setText("无");
			} else {
				port_start.setText(startSite);
				// Names longer than six characters drop to 16sp so that they fit.
				if (startSite.length() > 6) {
					port_start.setTextSize(16);
				}
			}
			if (TextUtils.isEmpty(aimSite)) {
				port_destination.setText("无");
			} else {
				port_destination.setText(aimSite);
				if (aimSite.length() > 6) {
					port_destination.setTextSize(16);
				}
			}

			// Draft numbers are turned into text through BigDecimalUtils.stripTrailingZeros before
			// display.
			String frontDraft = BigDecimalUtils.stripTrailingZeros(String.valueOf(bean.getFrontDraft()));
			String backDraft = BigDecimalUtils.stripTrailingZeros(String.valueOf(bean.getBackDraft()));
			String maxDraft = BigDecimalUtils.stripTrailingZeros(String.valueOf(bean.getMaxDraft()));
			if (TextUtils.isEmpty(frontDraft)) {
				work_info_front_draft.setText("无");
			} else {
				work_info_front_draft.setText(frontDraft);
			}
			if (TextUtils.isEmpty(backDraft)) {
				work_info_back_draft.setText("无");
			} else {
				work_info_back_draft.setText(backDraft);
			}
			if (TextUtils.isEmpty(maxDraft)) {
				work_info_max_draft.setText("无");
			} else {
				work_info_max_draft.setText(maxDraft);
			}
			// The shown texts, including any "无" placeholder, become the baseline. A send action
			// compares typed text against it, so re-sending an unchanged value makes no request.
			this.frontDraft = work_info_front_draft.getText().toString().trim();
			this.backDraft = work_info_back_draft.getText().toString().trim();
			this.maxDraft = work_info_max_draft.getText().toString().trim();

			String tradeType = bean.getTradeType();
			if (TextUtils.isEmpty(tradeType)) {
				work_info_trade_type.setText("无");
			} else {
				work_info_trade_type.setText(tradeType);
			}
			String needPlan = bean.getNeedPlan();
			if (TextUtils.isEmpty(needPlan)) {
				work_info_need_plan.setText("无");
			} else {
				work_info_need_plan.setText(needPlan);
			}
			String channel = bean.getChannel();
			if (TextUtils.isEmpty(channel)) {
				// An empty channel shows "未选择" in the muted color; a set channel uses the normal
				// text color.
				work_info_channel.setTextColor(getResources().getColor(R.color.color_A9B5C3));
				work_info_channel.setText("未选择");
			} else {
				work_info_channel.setTextColor(getResources().getColor(R.color.color_text_dialog_text));
				work_info_channel.setText(channel);
			}
			String side = bean.getSide();
			if (TextUtils.isEmpty(side)) {
				work_info_side.setText("无");
			} else {
				work_info_side.setText(side);
			}
			String cargoName = bean.getCargoName();
			String cargoWeight = BigDecimalUtils.stripTrailingZeros(String.valueOf(bean.getCargoWeight()));
			if (TextUtils.isEmpty(cargoName)) {
				work_info_cargoName.setText("无");
			} else {
				work_info_cargoName.setText(cargoName);
			}
			if (TextUtils.isEmpty(cargoWeight)) {
				work_info_cargoWeight.setText("无");
			} else {
				work_info_cargoWeight.setText(cargoWeight);
			}
			String outWorker = bean.getOutWorker();
			if (TextUtils.isEmpty(outWorker)) {
				work_info_outWorker.setText("无");
			} else {
				work_info_outWorker.setText(outWorker);
			}
			String agentName = bean.getAgentName();
			if (TextUtils.isEmpty(agentName)) {
				work_info_agent.setText("无");
			} else {
				work_info_agent.setText(agentName);
			}
			List<String> domesticCertificate = bean.getDomesticCertificate();
			// With at least one certificate the horizontal list is shown; otherwise the empty
			// label is shown.
			if (domesticCertificate != null && domesticCertificate.size() > 0) {
				job_info_rv.setVisibility(View.VISIBLE);
				work_info_domestic_empty.setVisibility(View.GONE);
				for (int i = 0; i < domesticCertificate.size(); i++) {
					String url = domesticCertificate.get(i);
					if (!url.endsWith(".pdf")) {
						imgList.add(url);
						map.put(i, imgList.size() - 1);
					}
				}
				setShipParticularView(domesticCertificate);
			} else {
				work_info_domestic_empty.setVisibility(View.VISIBLE);
				job_info_rv.setVisibility(View.GONE);
			}
			List<JobExtendParamsBean> extendParams = bean.getExtendParams();
			// Parameters fill two columns: even indexes go to the left, odd to the right, each as
			// a grey title above a bold value. The first item in each column (index 0 or 1) has no
			// top margin. For five parameters the left column gets 0, 2 and 4, and the right gets
			// 1 and 3.
			if (extendParams != null && extendParams.size() > 0) {
				work_info_extendParams.setVisibility(View.VISIBLE);
				int valueSize = extendParams.size();
				for (int i = 0; i < valueSize; i++) {
					JobExtendParamsBean jobExtendParamsBean = extendParams.get(i);
					LinearLayout.LayoutParams leftlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					LinearLayout.LayoutParams rightlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					TextView textView1 = new TextView(getActivity());
					textView1.setText(jobExtendParamsBean.getTitle());
					textView1.setTextSize(14);
					textView1.setTextColor(getResources().getColor(R.color.color_A9B5C3));
					textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					TextView textView2 = new TextView(getActivity());
					textView2.setLayoutParams(rightlp);
					if (TextUtils.isEmpty(jobExtendParamsBean.getDefaultValue())) {
						textView2.setText("无");
					} else {
						textView2.setText(jobExtendParamsBean.getDefaultValue());
					}
					textView2.setTextSize(18);
					textView2.setTextColor(getResources().getColor(R.color.color_text_dialog_text));
					textView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					if (i % 2 == 0) {
						if (i == 0) {
							textView1.setLayoutParams(leftlp);
						} else {
							leftlp.setMargins(0, (int) getResources().getDimension(R.dimen.layout_top_10), 0, 0);
							textView1.setLayoutParams(leftlp);
						}
						work_info_extendParams_left.addView(textView1);
						work_info_extendParams_left.addView(textView2);
					} else {
						if (i == 1) {
							textView1.setLayoutParams(leftlp);
						} else {
							leftlp.setMargins(0, (int) getResources().getDimension(R.dimen.layout_top_10), 0, 0);
							textView1.setLayoutParams(leftlp);
						}
						work_info_extendParams_right.addView(textView1);
						work_info_extendParams_right.addView(textView2);
					}
				}
			} else {
				work_info_extendParams.setVisibility(View.GONE);
			}
			String remark = bean.getRemark();
			if (TextUtils.isEmpty(remark)) {
				work_info_remark.setText("无");
			} else {
				work_info_remark.setText(remark);
			}
			String shipmaster = bean.getShipmaster();
			if (TextUtils.isEmpty(shipmaster)) {
				work_info_shipmaster.setText("无");
			} else {
				work_info_shipmaster.setText(shipmaster);
			}
			String language = bean.getLanguage();
			if (TextUtils.isEmpty(language)) {
				work_info_language.setText("无");
			} else {
				work_info_language.setText(language);
			}
			String lastPort = bean.getLastPort();
			if (TextUtils.isEmpty(lastPort)) {
				work_info_lastPort.setText("无");
			} else {
				work_info_lastPort.setText(lastPort);
			}
			String aimPort = bean.getAimPort();
			if (TextUtils.isEmpty(aimPort)) {
				work_info_aimPort.setText("无");
			} else {
				work_info_aimPort.setText(aimPort);
			}
			String arrivalTime = bean.getArrivalTime();
			if (!TextUtils.isEmpty(arrivalTime)) {
				work_info_arrivalTime.setText(timeParse(arrivalTime));
			} else {
				work_info_arrivalTime.setText("无");
			}
		} else {
			// Without a bean, every field shows the placeholder and both optional sections are
			// hidden.
			work_info_dataTime.setText("无");
			work_info_type.setText("无");
			port_start.setText("无");
			port_destination.setText("无");
			work_info_front_draft.setText("无");
			work_info_back_draft.setText("无");
			work_info_trade_type.setText("无");
			work_info_need_plan.setText("无");
			work_info_channel.setTextColor(getResources().getColor(R.color.color_A9B5C3));
			work_info_channel.setText("未选择");
			work_info_side.setText("无");
			work_info_cargoName.setText("无");
			work_info_cargoWeight.setText("无");
			work_info_outWorker.setText("无");
			work_info_agent.setText("无");
			work_info_domestic_empty.setVisibility(View.VISIBLE);
			job_info_rv.setVisibility(View.GONE);
			work_info_extendParams.setVisibility(View.GONE);
			work_info_remark.setText("无");
			work_info_shipmaster.setText("无");
			work_info_language.setText("无");
			work_info_lastPort.setText("无");
			work_info_aimPort.setText("无");
			work_info_arrivalTime.setText("无");
		}
	}

	/**
	 * Does nothing until onCreateView has set the scroll view.
	 */
	public void setScrollTop() {
		if (work_info_scroll != null) {
			work_info_scroll.scrollTo(0, 0);
		}
	}

	/**
	 * Converts the server string to milliseconds, then formats it as month/day and time for
	 * display.
	 */
	private String timeParse(String time) {
		long dateTime = XDateUtils.string2Millis(time);
		return TimeUtil.format(dateTime, "MM/dd HH:mm");
	}

	private void setShipParticularView(List<String> urlList) {
		// Lays the certificates out horizontally. The adapter gets the full URL list together with
		// map and imgList, which setArg filled just before.
		job_info_rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		JobDetailListAdapter shipParticularAdapter = new JobDetailListAdapter(getActivity(), urlList, map, imgList);
		job_info_rv.setAdapter(shipParticularAdapter);
		job_info_rv.addItemDecoration(new SpacesItemDecoration());
	}

	/**
	 * Leaves a 20px gap to the left of every item except the first.
	 */
	private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
		@Override
		public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
				@NonNull RecyclerView.State state) {
			if (parent.getChildAdapterPosition(view) == 0) {
				outRect.left = 0;
			} else {
				outRect.left = 20;
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Clicks arrive here only in edit mode (from is 0).
		switch (view.getId()) {
		/* 选择开工时间 */
		case R.id.work_info_dataTime:
			if (TextUtils.isEmpty(jobId)) {
				ToastUtils.showShortToast("作业信息为空");
				return;
			}
			showTimePicker();
			break;
		/* 选择起始泊位 */
		case R.id.port_start:
			// With an empty portId the start-site click does nothing, while the destination click
			// shows a toast.
			if (!TextUtils.isEmpty(portId)) {
				if (TextUtils.isEmpty(jobId)) {
					ToastUtils.showShortToast("作业信息为空");
					return;
				}
				// The address screen receives the max draft text and the current choice as JSON:
				// type "0" for start, "1" for destination. Both use request code 126, which
				// onActivityResult handles. bean must already be set by setArg.
				Intent intent = new Intent(getActivity(), AddressSelectActivity_.class);
				AddressSelectBean addressSelectBean = new AddressSelectBean();
				addressSelectBean.setAimportId(portId);
				addressSelectBean.setType("0");
				addressSelectBean.setTitle(bean.getStartPath());
				addressSelectBean.setPoint(port_start.getText().toString());
				intent.putExtra("draftMax", work_info_max_draft.getText().toString());
				intent.putExtra("address", new Gson().toJson(addressSelectBean));
				startActivityForResult(intent, 126);
			}
			break;
		/* 选择结束泊位 */
		case R.id.port_destination:
			if (!TextUtils.isEmpty(portId)) {
				if (TextUtils.isEmpty(jobId)) {
					ToastUtils.showShortToast("作业信息为空");
					return;
				}
				Intent intent = new Intent(getActivity(), AddressSelectActivity_.class);
				AddressSelectBean addressSelectBean = new AddressSelectBean();
				addressSelectBean.setAimportId(portId);
				addressSelectBean.setType("1");
				addressSelectBean.setTitle(bean.getAimPath());
				addressSelectBean.setPoint(port_destination.getText().toString());
				intent.putExtra("draftMax", work_info_max_draft.getText().toString());
				intent.putExtra("address", new Gson().toJson(addressSelectBean));
				startActivityForResult(intent, 126);
			} else {
				ToastUtils.showLongToast("该港口没有泊位");
			}
			break;
		}
	}

	private void showTimePicker() {
		// The picker opens at the current job time, or at the present moment if the job has none.
		long time = System.currentTimeMillis();
		if (!TextUtils.isEmpty(jobData)) {
			time = XDateUtils.string2Millis(jobData);
		}
		TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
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
				.setWheelItemTextSize(12)
				.build();
		mDialogAll.show(getFragmentManager(), "all");
	}

	@Override
	public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
		// The picked time is formatted twice: short for the label and full for the request, where
		// it is compared with jobData.
		final String text = TimeUtil.format(millseconds, "MM/dd HH:mm");
		// Keeps the shown text so that a failed submission (index 0) can restore it.
		dataTime = work_info_dataTime.getText().toString().trim();
		final String submitTxt = TimeUtil.format(millseconds, "yyyy-MM-dd HH:mm:ss");
		// Only a different time asks for confirmation. On yes the label changes at once, and
		// submitJobInfo confirms or reverts it and dismisses the dialog.
		if (!submitTxt.equals(jobData)) {
			final SubmitJobInfoDialog dialog = new SubmitJobInfoDialog(getActivity(), R.style.MyDialog);
			dialog.show();
			dialog.setYesOnclickListener(new JobCancelDialog.onYesOnclickListener() {
				@Override
				public void onYesOnclick() {
					ScheduleDetailsJobInfoRequest request = new ScheduleDetailsJobInfoRequest();
					request.setJobTime(submitTxt);
					work_info_dataTime.setText(text);
					request.setJobId(jobId);
					submitJobInfo(request, 0, dialog);
				}
			});
		}
	}

	/**
	 * index 为 0 时是更新开工时间
	 * index 为 1 时是更新起始泊位
	 * index 为 2 时是更新目的泊位
	 * index 为 3 时是更新前吃水
	 * index 为 4 时是更新后吃水
	 * index 为 5 时是更新最大吃水
	 */
	final void submitJobInfo(final ScheduleDetailsJobInfoRequest request, final int index, final SubmitJobInfoDialog dialog) {
		// A non-null response is taken as success and makes the new value the accepted one; a null
		// response restores the earlier text. Index -1, sent by SiteResultCallback, matches no
		// case, so only the dialog handling runs.
		ScheduleManagementDetailsImpl.submitJobInfo(request, new CallHandler<Boolean>() {
			@Override
			public void onSuccess(Response<Boolean> response) {
				if (response != null) {
					switch (index) {
					case 0:
						jobData = request.getJobTime();
						break;
					case 1:
						// Site changes take the id, name and path from addressbean, which
						// onActivityResult set before sending.
						bean.setStartSite(addressbean.getSiteId());
						bean.setStartSiteName(addressbean.getPoint());
						bean.setStartPath(addressbean.getTitle());
						port_start.setText(addressbean.getPoint());
						if (addressbean.getPoint().length() > 6) {
							port_start.setTextSize(16);
						}
						break;
					case 2:
						bean.setAimSite(addressbean.getSiteId());
						bean.setAimSiteName(addressbean.getPoint());
						bean.setAimPath(addressbean.getTitle());
						port_destination.setText(addressbean.getPoint());
						if (addressbean.getPoint().length() > 6) {
							port_destination.setTextSize(16);
						}
						break;
					case 3:
						frontDraft = fDraft;
						// The accepted draft is shown again through stripTrailingZeros, so the
						// field shows the same format setArg uses.
						work_info_front_draft.setText(BigDecimalUtils.stripTrailingZeros(frontDraft));
						break;
					case 4:
						backDraft = bDraft;
						work_info_back_draft.setText(BigDecimalUtils.stripTrailingZeros(backDraft));
						break;
					case 5:
						maxDraft = mDraft;
						work_info_max_draft.setText(BigDecimalUtils.stripTrailingZeros(maxDraft));
						break;
					default:
						break;
					}
				} else {
					// The sites fall back to the bean's names, which onActivityResult left
					// unchanged when it sent the request.
					switch (index) {
					case 0:
						work_info_dataTime.setText(dataTime);
						break;
					case 1:
						port_start.setText(bean.getStartSiteName());
						if (bean.getStartSiteName().length() > 6) {
							port_start.setTextSize(16);
						}
						break;
					case 2:
						port_destination.setText(bean.getAimSiteName());
						if (bean.getAimSiteName().length() > 6) {
							port_destination.setTextSize(16);
						}
						break;
					case 3:
						work_info_front_draft.setText(frontDraft);
						break;
					case 4:
						work_info_back_draft.setText(backDraft);
						break;
					case 5:
						work_info_max_draft.setText(maxDraft);
						break;
					default:
						break;
					}
				}
				// Only the start-time change passes a dialog; the other callers pass null.
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
	}

	/**
	 * The from parameter hides the field here: 0 is front, 1 is back and 2 is max draft.
	 */
	private void setDraftAction(EditText editText, final int from) {
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				// Only the IME send action is handled; other actions return false and keep their
				// default behaviour.
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					if (TextUtils.isEmpty(jobId)) {
						ToastUtils.showShortToast("作业信息为空");
					} else {
						ScheduleDetailsJobInfoRequest request = new ScheduleDetailsJobInfoRequest();
						// All three texts are read every time, so fDraft and bDraft are current
						// when a later site change sends them.
						fDraft = work_info_front_draft.getText().toString().trim();
						bDraft = work_info_back_draft.getText().toString().trim();
						mDraft = work_info_max_draft.getText().toString().trim();
						if (draftOf(editText.getText().toString().trim()) == null) {
							// An empty field, or its placeholder, is no draft to send.
							ToastUtils.showShortToast("请输入吃水");
						} else if (from == 0) {
							// The comparison is on text, so "5" against an accepted "5.0" counts
							// as a change and is sent.
							if (!fDraft.equals(frontDraft)) {
								request.setJobId(jobId);
								request.setFrontDraft(Double.valueOf(fDraft));
								submitJobInfo(request, 3, null);
							}
						} else if (from == 1) {
							if (!bDraft.equals(backDraft)) {
								request.setJobId(jobId);
								request.setBackDraft(Double.valueOf(bDraft));
								submitJobInfo(request, 4, null);
							}
						} else if (from == 2) {
							// Before the max draft is sent, both sites must accept it. If either
							// fails, checkDraft clears it and nothing is sent.
							boolean isCancel = checkDraft();
							if (isCancel) {
								ToastUtils.showLongToast("作业起始目的地不满足水深要求，请重新选择作业起始地或目的地！");
							} else {
								if (!mDraft.equals(maxDraft)) {
									request.setJobId(jobId);
									request.setMaxDraft(Double.valueOf(mDraft));
									submitJobInfo(request, 5, null);
								}
							}
						}
					}
					// The keyboard is hidden and the action consumed whichever branch ran.
					hideKeyboard(textView);
					return true;
				}
				return false;
			}
		});
	}

	/** A typed draft as a number, or null for an empty field or a placeholder such as "无". */
	private static Double draftOf(String text) {
		// Empty or non-numeric text throws NumberFormatException and gives null. Callers pass
		// non-null text, since a null would throw NullPointerException instead.
		try {
			return Double.valueOf(text);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Throws if the fragment is detached, because of requireNonNull. Asking port_start for focus
	 * draws it away from the draft field.
	 */
	private void hideKeyboard(View v) {
		SoftInputUtil.hideSoftInput(Objects.requireNonNull(getActivity()), v);
		port_start.requestFocus();
	}

	/**
	 * Runs checkDraft when the field loses focus, or on the enter or send action; its editor
	 * handler always consumes the action.
	 */
	private class DraftActionListener implements View.OnFocusChangeListener, TextView.OnEditorActionListener {

		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			if (!hasFocus)
				checkDraft();
		}

		@Override
		public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEND) {
				checkDraft();
			}
			return true;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the address screen's request code with a result is handled; a missing "address"
		// extra decodes to null and is ignored.
		if (data != null && requestCode == 126) {
			addressbean = new Gson().fromJson(data.getStringExtra("address"), AddressSelectBean.class);
			if (addressbean != null) {
				ScheduleDetailsJobInfoRequest request = new ScheduleDetailsJobInfoRequest();
				request.setJobId(jobId);
				// If the other end has no site yet, the choice is stored only locally. Otherwise
				// both sites are sent together, along with any drafts typed earlier. fDraft and
				// bDraft stay null until a draft has been sent once, and a placeholder is sent as
				// no draft.
				if ("0".equals(addressbean.getType())) {
					request.setStartSite(addressbean.getSiteId());
					if (TextUtils.isEmpty(bean.getAimSite())) {
						bean.setStartSite(addressbean.getSiteId());
						bean.setStartSiteName(addressbean.getPoint());
						bean.setStartPath(addressbean.getTitle());
						port_start.setText(addressbean.getPoint());
					} else {
						request.setAimSite(bean.getAimSite());
						if (fDraft != null) {
							request.setFrontDraft(draftOf(fDraft));
						}
						if (bDraft != null) {
							request.setBackDraft(draftOf(bDraft));
						}
						submitJobInfo(request, 1, null);
					}
					checkJobSite(1);
				} else {
					request.setAimSite(addressbean.getSiteId());
					if (TextUtils.isEmpty(bean.getStartSite())) {
						bean.setAimSite(addressbean.getSiteId());
						bean.setAimSiteName(addressbean.getPoint());
						bean.setAimPath(addressbean.getTitle());
						port_destination.setText(addressbean.getPoint());
					} else {
						request.setStartSite(bean.getStartSite());
						if (fDraft != null) {
							request.setFrontDraft(draftOf(fDraft));
						}
						if (bDraft != null) {
							request.setBackDraft(draftOf(bDraft));
						}
						submitJobInfo(request, 2, null);
					}
					checkJobSite(2);
				}
			}
		}
	}

	private boolean checkDraft() {
		// Text that does not parse, such as "无", leaves the draft at 0 for the check.
		float draft = 0f;
		try {
			draft = Float.parseFloat(work_info_max_draft.getText().toString());
		} catch (Exception ignored) {
		}
		boolean isCancel = false;
		// A site is cleared in the bean and on screen when it cannot be found, for example before
		// getPortData has answered or when its id is empty, or when canUseByDraft rejects the
		// draft. The result is true if either site was cleared; with only the destination
		// rejected, the start stays and true is returned.
		PortApplyDialogBean.ChildrenBean bean1 = findSiteData(bean.getStartSite());
		if (bean1 == null || !bean1.canUseByDraft(draft)) {
			isCancel = true;
			bean.setStartPath("");
			bean.setStartSite("");
			bean.setStartSiteName("");
			port_start.setText("");
		}
		PortApplyDialogBean.ChildrenBean bean2 = findSiteData(bean.getAimSite());
		if (bean2 == null || !bean2.canUseByDraft(draft)) {
			isCancel = true;
			bean.setAimPath("");
			bean.setAimSite("");
			bean.setAimSiteName("");
			port_destination.setText("");
		}
		checkJobSite(0);
		return isCancel;
	}

	private void checkJobSite(int i) {
	}

	/**
	 * Depth-first search that starts in each port entry's children, so the top-level entries' own
	 * values are never compared. Returns the first match or null. Package-private for
	 * SiteResultCallback.
	 */
	final PortApplyDialogBean.ChildrenBean findSiteData(String siteId) {
		PortApplyDialogBean.ChildrenBean dialogBean = null;
		for (PortApplyDialogBean dialogBean1 : siteDataList) {
			if (dialogBean1.getChildren() != null) {
				dialogBean = findSiteData(dialogBean1.getChildren(), siteId);
			}
			if (dialogBean != null) {
				break;
			}
		}
		return dialogBean;
	}

	/**
	 * Checks each node's value before its children; a null siteId matches nothing, and each node
	 * needs a non-null value.
	 */
	private PortApplyDialogBean.ChildrenBean findSiteData(List<PortApplyDialogBean.ChildrenBean> list, String siteId) {
		PortApplyDialogBean.ChildrenBean dialogBean = null;
		for (PortApplyDialogBean.ChildrenBean bean : list) {
			if (bean.getValue().equals(siteId)) {
				dialogBean = bean;
			} else if (bean.getChildren() != null) {
				dialogBean = findSiteData(bean.getChildren(), siteId);
			}
			if (dialogBean != null) {
				break;
			}
		}
		return dialogBean;
	}

	public void getPortData(String portid) {
		// Builds the service from the shared Retrofit instance and sends the cached token with the
		// port id.
		FeeInterfaceService feeInterfaceService = HttpUrl.getRetrofit(HttpUrl.getBaseUrl()).create(FeeInterfaceService.class);
		feeInterfaceService.getSiteList(portid, UserCacheManager.getToken()).enqueue(new Callback<List<PortApplyDialogBean>>() {
			@Override
			public void onResponse(Call<List<PortApplyDialogBean>> call, retrofit2.Response<List<PortApplyDialogBean>> response) {
				// The list is replaced only when a body arrives; on failure the old list stays and
				// a toast is shown.
				if (response.isSuccessful() && response.body() != null) {
					siteDataList.clear();
					siteDataList.addAll(response.body());
				}
			}

			@Override
			public void onFailure(Call<List<PortApplyDialogBean>> call, Throwable t) {
				ToastUtils.showLongToast("获取数据失败");
			}
		});
	}
}
