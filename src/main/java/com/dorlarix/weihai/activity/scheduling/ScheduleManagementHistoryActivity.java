/*
 * Shows one scheduled job as three swipeable tabs (schedule, job and vessel) under a sliding tab
 * strip, titled with the ship name from the launching intent. begin() runs once the views are
 * bound. It reads the intent extras, creates or reuses the three tab fragments, starts the detail
 * request, and installs the pager adapter without waiting for the reply. When the reply arrives it
 * fills the fragments' arguments, stores the job type and contact phone, and picks which accept
 * button is visible. The bottom bar's buttons then use that stored state: one dials the phone and
 * the other confirms the job through IMJobServiceImpl.
 */
package com.dorlarix.weihai.activity.scheduling;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorlarix.weihai.R;
import com.dorlarix.weihai.base.BaseActivity;
import com.dorlarix.weihai.bean.ScheduleDetailBean;
import com.dorlarix.weihai.dialog.JobCancelDialog;
import com.dorlarix.weihai.dialog.VisaFormSubmitDialog;
import com.dorlarix.weihai.fragment.JobInformationFragment;
import com.dorlarix.weihai.fragment.SchedulingInfoFragment;
import com.dorlarix.weihai.fragment.ShipInformationFragment;
import com.dorlarix.weihai.httpinterface.CallHandler;
import com.dorlarix.weihai.httpinterface.Response;
import com.dorlarix.weihai.httpinterface.im.IMJobServiceImpl;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_schedule_management_history)
public class ScheduleManagementHistoryActivity extends BaseActivity {
    @ViewById
    ViewPager detail_vp;
    @ViewById
    SlidingTabLayout tab_sliding;
    @ViewById
    FrameLayout work_chat;
    @ViewById
    TextView tv_message_count;
    @ViewById
    LinearLayout history_content;
    @ViewById
    LinearLayout history_content_bottom;
    @ViewById
    Button form_contact;
    @ViewById
    Button form_accept;
    @ViewById
    Button form_accepted;
    private SchedulingInfoFragment schedulingInfoFragment;
    private ShipInformationFragment shipInformationFragment;
    private JobInformationFragment jobInformationFragment;
    /**
     * Tab titles are indexed by pager position, so their order must match the order in which
     * begin() adds the fragments.
     */
    private String[] titles = {"排班信息", "作业信息", "船舶信息"};
    private ArrayList<Fragment> fragments;
    /**
     * predictionId comes from the intent, while type and phoneNumber are set only by the detail
     * reply and stay null until it arrives.
     */
    private String predictionId;
    private String type;
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    /**
     * Runs after the view fields are bound and reads the extras jobId, from, predictionId, chnName
     * and portId.
     */
    @AfterViews
    void begin() {
        Intent intent = this.getIntent();
        String jobId = intent.getStringExtra("jobId");
        String comeFrom = intent.getStringExtra("from");
        predictionId = intent.getStringExtra("predictionId");
        String shipName = intent.getStringExtra("chnName");
        setTitle(shipName);
        setBack();
        // Only from equal to "1" shows the contact and accept bar; null or any other value hides
        // it.
        if ("1".equals(comeFrom)) {
            history_content_bottom.setVisibility(View.VISIBLE);
        } else {
            history_content_bottom.setVisibility(View.GONE);
        }
        // The list and the fragments are reused if already set, and the list is cleared so that a
        // repeat call does not add the tabs twice.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (schedulingInfoFragment == null) {
            schedulingInfoFragment = new SchedulingInfoFragment();
        }
        if (shipInformationFragment == null) {
            shipInformationFragment = new ShipInformationFragment();
        }
        if (jobInformationFragment == null) {
            // The job tab is built with the port id, the job id and the constant 1, while the
            // other two tabs take no constructor arguments.
            jobInformationFragment = new JobInformationFragment(intent.getStringExtra("portId"), jobId, 1);
        }
        //网络请求
        ScheduleManagementDetailsImpl.getDetailInfo(jobId, new CallHandler<ScheduleDetailBean>() {
            @Override
            public void onSuccess(Response<ScheduleDetailBean> response) {
                // A null response means the request failed. The tabs then keep whatever arguments
                // they already had. A reply after the screen is gone finds no tabs and is dropped.
                if (response != null && !isDestroyed()) {
                    ScheduleDetailBean data = response.getResult();
                    if (data != null) {
                        type = String.valueOf(data.getJobDetail().getType());
                        phoneNumber = data.getPhone();
                        // A receiveFlag of 0 shows the accept button. Any other value, for example
                        // 1, shows the accepted state instead.
                        if (data.getReceiveFlag() == 0) {
                            form_accept.setVisibility(View.VISIBLE);
                            form_accepted.setVisibility(View.GONE);
                        } else {
                            form_accepted.setVisibility(View.VISIBLE);
                            form_accept.setVisibility(View.GONE);
                        }

                        // Each tab gets its part of the detail under the key "arg", and setArg()
                        // is then called on that tab.
                        Bundle jobArgs = new Bundle();
                        jobArgs.putParcelable("arg", data.getJobDetail());
                        jobInformationFragment.setArguments(jobArgs);
                        jobInformationFragment.setArg();

                        Bundle vesselArgs = new Bundle();
                        vesselArgs.putParcelable("arg", data.getShip());
                        shipInformationFragment.setArguments(vesselArgs);
                        shipInformationFragment.setArg();

                        Bundle scheduleArgs = new Bundle();
                        scheduleArgs.putParcelable("arg", data.getDispatchBean());
                        schedulingInfoFragment.setArguments(scheduleArgs);
                        schedulingInfoFragment.setArg();
                    }

                }
            }
        });
        // These lines run before the request can answer. The order schedule, job, vessel pairs
        // positions 0, 1 and 2 with titles[0], titles[1] and titles[2].
        fragments.add(schedulingInfoFragment);
        fragments.add(jobInformationFragment);
        fragments.add(shipInformationFragment);
        detail_vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // With three pages, a limit of 3 keeps every tab's fragment in place instead of destroying
        // the ones off screen.
        detail_vp.setOffscreenPageLimit(3);
        tab_sliding.setViewPager(detail_vp);
        detail_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires on every scroll frame, not only on a page change, and calls setScrollTop
                // on all three tabs each time.
                jobInformationFragment.setScrollTop();
                shipInformationFragment.setScrollTop();
                schedulingInfoFragment.setScrollTop();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Click(R.id.form_contact)
    public void contact() {
        // Opens the dialer filled in with the phone number from the detail reply; it does not
        // place the call itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Opens a confirm dialog. On yes, it confirms this prediction using the type stored from the
     * detail reply.
     */
    @Click(R.id.form_accept)
    public void accept() {
        VisaFormSubmitDialog jobCancelDialog = new VisaFormSubmitDialog(this, R.style.MyDialog);
        jobCancelDialog.show();
        jobCancelDialog.setYesOnclickListener("确定", new JobCancelDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick() {
                IMJobServiceImpl.confirmJob(predictionId, type, new CallHandler<Boolean>() {
                    @Override
                    public void onSuccess(Response<Boolean> response) {
                        // A non-null reply marks the job as accepted, and null restores the accept
                        // button. The dialog closes in both cases.
                        if (response != null) {
                            form_accepted.setVisibility(View.VISIBLE);
                            form_accept.setVisibility(View.GONE);
                        } else {
                            form_accept.setVisibility(View.VISIBLE);
                            form_accepted.setVisibility(View.GONE);
                        }
                        jobCancelDialog.dismiss();
                    }
                });
            }
        });
        jobCancelDialog.setNoOnclickListener("取消", new JobCancelDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                jobCancelDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The fragments and titles are released here, so nothing may use them after destruction.
        schedulingInfoFragment = null;
        shipInformationFragment = null;
        jobInformationFragment = null;
        titles = null;
        super.onDestroy();
    }
}
