/*
 * Runs PortApplyActivity with layout activity_arrival_apply and wires its whole form through the
 * AndroidAnnotations notifier. onCreate registers this activity with a per-instance notifier, runs
 * the parent onCreate, restores the previous notifier and sets the layout, which triggers
 * onViewChanged. That method first assigns every view field, then attaches click handlers, the
 * pilot check-box listener and the text watchers, and calls begin last, so begin and every handler
 * find all fields of this layout bound. IntentBuilder_ starts the form from a context or from
 * either kind of fragment.
 */
package com.dorlarix.weihai.activity.agent;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.dorlarix.weihai.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the views of PortApplyActivity, its clicks, the pilot check box and the text watchers (the
 * views that the numeric ids of its @AfterTextChange name, bound here by name), then calls begin().
 */
public final class PortApplyActivity_ extends PortApplyActivity implements HasViews, OnViewChangedListener {
    /**
     * One notifier per activity instance; it only gathers the listener registered by init_ while
     * it is current.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so init_ registers on it, and keeps the old one to restore
        // after the parent onCreate so other screens are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting activity_arrival_apply here fires onViewChanged, so all binding and begin happen
        // after the parent onCreate has returned.
        setContentView(R.layout.activity_arrival_apply);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Plain Activity.findViewById; it returns null for an id missing from the current layout,
        // which the null checks below rely on.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so a later layout change reruns all binding:
        // listeners are attached to the new views and begin runs again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Builders for starting the form; startForResult below chooses how the start is made.
     */
    public static PortApplyActivity_.IntentBuilder_ intent(Context context) {
        return new PortApplyActivity_.IntentBuilder_(context);
    }

    /**
     * Starts from fragment.getActivity(), so the fragment must be attached; the result is then
     * delivered to the fragment, not its activity.
     */
    public static PortApplyActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new PortApplyActivity_.IntentBuilder_(fragment);
    }

    /**
     * The same for an androidx Fragment; startForResult calls it without launch options.
     */
    public static PortApplyActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new PortApplyActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All view fields are assigned first, before any listener is attached or begin runs, so
        // handlers and begin see every field from this layout; an id absent from the layout leaves
        // its field null.
        tv_ship_mmsi = hasViews.internalFindViewById(R.id.tv_ship_mmsi);
        advice_txt = hasViews.internalFindViewById(R.id.advice_txt);
        // tv_side, hong_tv_side and side are three different views; only tv_side gets a click and
        // a text watcher.
        tv_side = hasViews.internalFindViewById(R.id.tv_side);
        hong_tv_side = hasViews.internalFindViewById(R.id.hong_tv_side);
        et_tug_content = hasViews.internalFindViewById(R.id.et_tug_content);
        tv_start_port = hasViews.internalFindViewById(R.id.tv_start_port);
        tv_field = hasViews.internalFindViewById(R.id.tv_field);
        side = hasViews.internalFindViewById(R.id.side);
        tv_berth = hasViews.internalFindViewById(R.id.tv_berth);
        tv_channel = hasViews.internalFindViewById(R.id.tv_channel);
        tv_plan = hasViews.internalFindViewById(R.id.tv_plan);
        tv_ship_national = hasViews.internalFindViewById(R.id.tv_ship_national);
        tv_ship_type = hasViews.internalFindViewById(R.id.tv_ship_type);
        // star_berth gets the onStartBerth click and a text watcher below; star_berth_under_line
        // is a separate view with neither.
        star_berth = hasViews.internalFindViewById(R.id.star_berth);
        tv_job_time = hasViews.internalFindViewById(R.id.tv_job_time);
        tv_aim_port = hasViews.internalFindViewById(R.id.tv_aim_port);
        tv_trade = hasViews.internalFindViewById(R.id.tv_trade);
        tv_need_pilot_result = hasViews.internalFindViewById(R.id.tv_need_pilot_result);
        portapply_jobtype = hasViews.internalFindViewById(R.id.portapply_jobtype);
        tv_load_type = hasViews.internalFindViewById(R.id.tv_load_type);
        tv_info = hasViews.internalFindViewById(R.id.tv_info);
        tv_name_english = hasViews.internalFindViewById(R.id.tv_name_english);
        tv_expand_ship = hasViews.internalFindViewById(R.id.tv_expand_ship);
        tv_portapply = hasViews.internalFindViewById(R.id.tv_portapply);
        tv_introduction = hasViews.internalFindViewById(R.id.tv_introduction);
        tv_ship_mmsi_delete = hasViews.internalFindViewById(R.id.tv_ship_mmsi_delete);
        tv_arrive_time = hasViews.internalFindViewById(R.id.tv_arrive_time);
        tv_build_time = hasViews.internalFindViewById(R.id.tv_build_time);
        load_condition = hasViews.internalFindViewById(R.id.load_condition);
        btn_cert_image_del = hasViews.internalFindViewById(R.id.btn_cert_image_del);
        // submit's click calls createApply; remarks_count gets no listener here.
        submit = hasViews.internalFindViewById(R.id.submit);
        remarks_count = hasViews.internalFindViewById(R.id.remarks_count);
        tv_text_info = hasViews.internalFindViewById(R.id.tv_text_info);
        // web is both a kept field and a click target; its click calls webView further down.
        web = hasViews.internalFindViewById(R.id.web);
        // The *_under_line views, here and from tv_side_under_line on, are bound as fields only;
        // nothing in this class attaches a listener to them.
        star_berth_under_line = hasViews.internalFindViewById(R.id.star_berth_under_line);
        seat_view = hasViews.internalFindViewById(R.id.seat_view);
        ll_starttime_view = hasViews.internalFindViewById(R.id.ll_starttime_view);
        ll_builddate_view = hasViews.internalFindViewById(R.id.ll_builddate_view);
        ll_daoche_view = hasViews.internalFindViewById(R.id.ll_daoche_view);
        tv_side_under_line = hasViews.internalFindViewById(R.id.tv_side_under_line);
        tv_start_port_under_line = hasViews.internalFindViewById(R.id.tv_start_port_under_line);
        tv_portapply_under_line = hasViews.internalFindViewById(R.id.tv_portapply_under_line);
        tv_ship_national_under_line = hasViews.internalFindViewById(R.id.tv_ship_national_under_line);
        tv_ship_mmsi_under_line = hasViews.internalFindViewById(R.id.tv_ship_mmsi_under_line);
        tv_aim_port_under_line = hasViews.internalFindViewById(R.id.tv_aim_port_under_line);
        tv_ship_callnumber_under_line = hasViews.internalFindViewById(R.id.tv_ship_callnumber_under_line);
        et_tug_content_under_line = hasViews.internalFindViewById(R.id.et_tug_content_under_line);
        tv_ship_ename_under_line = hasViews.internalFindViewById(R.id.tv_ship_ename_under_line);
        tv_berth_under_line = hasViews.internalFindViewById(R.id.tv_berth_under_line);
        tv_load_type_under_line = hasViews.internalFindViewById(R.id.tv_load_type_under_line);
        tv_field_under_line = hasViews.internalFindViewById(R.id.tv_field_under_line);
        tv_ship_cname_under_line = hasViews.internalFindViewById(R.id.tv_ship_cname_under_line);
        tv_ship_speed_under_line = hasViews.internalFindViewById(R.id.tv_ship_speed_under_line);
        tv_job_time_under_line = hasViews.internalFindViewById(R.id.tv_job_time_under_line);
        tv_ship_gross_under_line = hasViews.internalFindViewById(R.id.tv_ship_gross_under_line);
        tv_ship_loadton_under_line = hasViews.internalFindViewById(R.id.tv_ship_loadton_under_line);
        tv_ship_length_under_line = hasViews.internalFindViewById(R.id.tv_ship_length_under_line);
        tv_arrive_weight_under_line = hasViews.internalFindViewById(R.id.tv_arrive_weight_under_line);
        tv_arrive_front_draught_under_line = hasViews.internalFindViewById(R.id.tv_arrive_front_draught_under_line);
        tv_arrive_back_draught_under_line = hasViews.internalFindViewById(R.id.tv_arrive_back_draught_under_line);
        tv_ship_owner_under_line = hasViews.internalFindViewById(R.id.tv_ship_owner_under_line);
        tv_ship_net_under_line = hasViews.internalFindViewById(R.id.tv_ship_net_under_line);
        tv_ship_type_under_line = hasViews.internalFindViewById(R.id.tv_ship_type_under_line);
        tv_arrive_time_under_line = hasViews.internalFindViewById(R.id.tv_arrive_time_under_line);
        et_ship_mmsi_under_line = hasViews.internalFindViewById(R.id.et_ship_mmsi_under_line);
        tv_ship_width_under_line = hasViews.internalFindViewById(R.id.tv_ship_width_under_line);
        tv_ship_power_under_line = hasViews.internalFindViewById(R.id.tv_ship_power_under_line);
        tv_caption_name_under_line = hasViews.internalFindViewById(R.id.tv_caption_name_under_line);
        load_condition_under_line = hasViews.internalFindViewById(R.id.load_condition_under_line);
        scroll_view = hasViews.internalFindViewById(R.id.scroll_view);
        // chk_need_pilot is kept as a field and also gets a checked-change listener below.
        chk_need_pilot = hasViews.internalFindViewById(R.id.chk_need_pilot);
        // The radio buttons here and the radio groups from rg_trade on are bound as fields only;
        // no listener in this class watches their checked state.
        rb_trade_type1 = hasViews.internalFindViewById(R.id.rb_trade_type1);
        rb_trade_type2 = hasViews.internalFindViewById(R.id.rb_trade_type2);
        rb_job_type1 = hasViews.internalFindViewById(R.id.rb_job_type1);
        rb_job_type3 = hasViews.internalFindViewById(R.id.rb_job_type3);
        rb_trade_type3 = hasViews.internalFindViewById(R.id.rb_trade_type3);
        rb_trade_type4 = hasViews.internalFindViewById(R.id.rb_trade_type4);
        rg_danger_type1 = hasViews.internalFindViewById(R.id.rg_danger_type1);
        rg_danger_type2 = hasViews.internalFindViewById(R.id.rg_danger_type2);
        rg_language_type1 = hasViews.internalFindViewById(R.id.rg_language_type1);
        rg_language_type2 = hasViews.internalFindViewById(R.id.rg_language_type2);
        // From here to ll_tug_item the views are fields only, except ll_channel and ll_tug_item,
        // which get click handlers below.
        ll_load_condition = hasViews.internalFindViewById(R.id.ll_load_condition);
        ll_builddate = hasViews.internalFindViewById(R.id.ll_builddate);
        ll_daoche = hasViews.internalFindViewById(R.id.ll_daoche);
        layout_ex = hasViews.internalFindViewById(R.id.layout_ex);
        lin_ship_info = hasViews.internalFindViewById(R.id.lin_ship_info);
        personaldata_back = hasViews.internalFindViewById(R.id.personaldata_back);
        ll_channel = hasViews.internalFindViewById(R.id.ll_channel);
        ll_starttime = hasViews.internalFindViewById(R.id.ll_starttime);
        ll_domestic = hasViews.internalFindViewById(R.id.ll_domestic);
        rl_domestic = hasViews.internalFindViewById(R.id.rl_domestic);
        rl_chapter = hasViews.internalFindViewById(R.id.rl_chapter);
        lin_ship_image = hasViews.internalFindViewById(R.id.lin_ship_image);
        lin_caption_detail = hasViews.internalFindViewById(R.id.lin_caption_detail);
        ll_tug_item = hasViews.internalFindViewById(R.id.ll_tug_item);
        // Two separate lists, mRecyclerView and recycler_uploadImg; neither gets an adapter or
        // listener in this class.
        mRecyclerView = hasViews.internalFindViewById(R.id.mRecyclerView);
        recycler_uploadImg = hasViews.internalFindViewById(R.id.recycler_uploadImg);
        remarks = hasViews.internalFindViewById(R.id.remarks);
        // Most of the ship-detail views from here to tv_ship_power also get a text watcher below;
        // arrival_apply_ship_info_imo, tv_ship_remark and tv_ship_owner do not. The watchers look
        // their views up again by id rather than reading these fields.
        arrival_apply_ship_info_imo = hasViews.internalFindViewById(R.id.arrival_apply_ship_info_imo);
        tv_start_stop = hasViews.internalFindViewById(R.id.tv_start_stop);
        tv_astern_power = hasViews.internalFindViewById(R.id.tv_astern_power);
        tv_ship_length = hasViews.internalFindViewById(R.id.tv_ship_length);
        tv_ship_remark = hasViews.internalFindViewById(R.id.tv_ship_remark);
        tv_ship_speed = hasViews.internalFindViewById(R.id.tv_ship_speed);
        tv_arrive_weight = hasViews.internalFindViewById(R.id.tv_arrive_weight);
        tv_arrive_front_draught = hasViews.internalFindViewById(R.id.tv_arrive_front_draught);
        tv_ship_gross = hasViews.internalFindViewById(R.id.tv_ship_gross);
        tv_ship_net = hasViews.internalFindViewById(R.id.tv_ship_net);
        tv_arrive_back_draught = hasViews.internalFindViewById(R.id.tv_arrive_back_draught);
        tv_ship_width = hasViews.internalFindViewById(R.id.tv_ship_width);
        tv_ship_cname = hasViews.internalFindViewById(R.id.tv_ship_cname);
        tv_ship_callnumber = hasViews.internalFindViewById(R.id.tv_ship_callnumber);
        tv_ship_ename = hasViews.internalFindViewById(R.id.tv_ship_ename);
        et_ship_mmsi = hasViews.internalFindViewById(R.id.et_ship_mmsi);
        tv_ship_owner = hasViews.internalFindViewById(R.id.tv_ship_owner);
        tv_caption_name = hasViews.internalFindViewById(R.id.tv_caption_name);
        tv_ship_loadton = hasViews.internalFindViewById(R.id.tv_ship_loadton);
        tv_ship_power = hasViews.internalFindViewById(R.id.tv_ship_power);
        rl_domestic_show = hasViews.internalFindViewById(R.id.rl_domestic_show);
        rg_trade = hasViews.internalFindViewById(R.id.rg_trade);
        rg_danger = hasViews.internalFindViewById(R.id.rg_danger);
        rg_language = hasViews.internalFindViewById(R.id.rg_language);
        rg_trade_type = hasViews.internalFindViewById(R.id.rg_trade_type);
        rg_job_type = hasViews.internalFindViewById(R.id.rg_job_type);
        // Three groups of three views follow: ship_chapter, change_chapter and delete; apply_book,
        // change_apply_book and delete_apply_book; ship_domestic, change_domestic and
        // delete_domestic. Each view gets its own click below.
        ship_domestic = hasViews.internalFindViewById(R.id.ship_domestic);
        change_domestic = hasViews.internalFindViewById(R.id.change_domestic);
        delete_domestic = hasViews.internalFindViewById(R.id.delete_domestic);
        // image_side, jobtype_arrow and img_right are fields only; they get no click here.
        image_side = hasViews.internalFindViewById(R.id.image_side);
        apply_book = hasViews.internalFindViewById(R.id.apply_book);
        change_apply_book = hasViews.internalFindViewById(R.id.change_apply_book);
        delete_apply_book = hasViews.internalFindViewById(R.id.delete_apply_book);
        jobtype_arrow = hasViews.internalFindViewById(R.id.jobtype_arrow);
        img_right = hasViews.internalFindViewById(R.id.img_right);
        ship_chapter = hasViews.internalFindViewById(R.id.ship_chapter);
        change_chapter = hasViews.internalFindViewById(R.id.change_chapter);
        delete = hasViews.internalFindViewById(R.id.delete);
        // These seven views are looked up only to attach clicks and are not kept as fields;
        // tv_start_time and tv_leave_time are reached this way only.
        View view_img_back = hasViews.internalFindViewById(R.id.img_back);
        View view_img_load_type_dropdown = hasViews.internalFindViewById(R.id.img_load_type_dropdown);
        View view_img_ship_type_dropdown = hasViews.internalFindViewById(R.id.img_ship_type_dropdown);
        View view_img_enterprise = hasViews.internalFindViewById(R.id.img_enterprise);
        View view_tv_start_time = hasViews.internalFindViewById(R.id.tv_start_time);
        View view_tv_leave_time = hasViews.internalFindViewById(R.id.tv_leave_time);
        View view_img_arrive_time = hasViews.internalFindViewById(R.id.img_arrive_time);
        // Every click is attached behind a null check, so a layout lacking one of these ids loses
        // that action instead of crashing.
        if (view_img_back != null) {
            view_img_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.onBack();
                }
            });
        }
        if (web != null) {
            web.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.webView();
                }
            });
        }
        if (tv_expand_ship != null) {
            tv_expand_ship.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.clickExpand();
                }
            });
        }
        // The load type has two entry points: this dropdown icon and the tv_load_type text itself
        // both call showLoadType.
        if (view_img_load_type_dropdown != null) {
            view_img_load_type_dropdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.showLoadType();
                }
            });
        }
        // tv_load_type also has a text watcher, so a tap calls showLoadType and any later change
        // to its text reaches checkTextEmpty.
        if (tv_load_type != null) {
            tv_load_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.showLoadType();
                }
            });
        }
        // As with load type, the dropdown icon and tv_ship_type both call showShipType.
        if (view_img_ship_type_dropdown != null) {
            view_img_ship_type_dropdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.showShipType();
                }
            });
        }
        // tv_ship_type also has a text watcher below, so any change to its text, typed or set by
        // code, reaches checkTextEmpty.
        if (tv_ship_type != null) {
            tv_ship_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.showShipType();
                }
            });
        }
        // img_enterprise has no field; this click calling showEnterprise is its only binding.
        if (view_img_enterprise != null) {
            view_img_enterprise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.showEnterprise();
                }
            });
        }
        // tv_start_time and tv_leave_time have no fields; selectStartTime and selectLeaveTime are
        // their only bindings here, with no text watcher.
        if (view_tv_start_time != null) {
            view_tv_start_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.selectStartTime();
                }
            });
        }
        if (view_tv_leave_time != null) {
            view_tv_leave_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.selectLeaveTime();
                }
            });
        }
        // The arrival time also has two click entries, this icon and tv_arrive_time, both calling
        // selectArriveTime; only the text view is watched.
        if (view_img_arrive_time != null) {
            view_img_arrive_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.selectArriveTime();
                }
            });
        }
        if (tv_arrive_time != null) {
            tv_arrive_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.selectArriveTime();
                }
            });
        }
        // tv_job_time calls selectCertTime, not a method named after job time; it is also watched
        // below.
        if (tv_job_time != null) {
            tv_job_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.selectCertTime();
                }
            });
        }
        // tv_build_time calls selectBuildTime and is also watched by checkTextEmpty.
        if (tv_build_time != null) {
            tv_build_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.selectBuildTime();
                }
            });
        }
        // First action of each group: ship_chapter calls uploadCertImage, apply_book calls
        // uploadApplyBook and ship_domestic calls uploadImage.
        if (ship_chapter != null) {
            ship_chapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.uploadCertImage();
                }
            });
        }
        if (apply_book != null) {
            apply_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.uploadApplyBook();
                }
            });
        }
        if (ship_domestic != null) {
            ship_domestic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.uploadImage();
                }
            });
        }
        // Second action: the change_ views call openCertImg, openApplyBook and openImg for the
        // chapter, apply-book and domestic groups in that order.
        if (change_chapter != null) {
            change_chapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.openCertImg();
                }
            });
        }
        if (change_apply_book != null) {
            change_apply_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.openApplyBook();
                }
            });
        }
        if (change_domestic != null) {
            change_domestic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.openImg();
                }
            });
        }
        // tv_ship_mmsi_delete calls deleteShipMMSI; et_ship_mmsi, not tv_ship_mmsi, carries the
        // mmsi watchers below.
        if (tv_ship_mmsi_delete != null) {
            tv_ship_mmsi_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.deleteShipMMSI();
                }
            });
        }
        // submit is the only binding in this class that reaches createApply.
        if (submit != null) {
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.createApply();
                }
            });
        }
        // portapply_jobtype, tv_side and load_condition each call their own method here and are
        // also watched by checkTextEmpty below.
        if (portapply_jobtype != null) {
            portapply_jobtype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.getSelectJobType();
                }
            });
        }
        if (tv_side != null) {
            tv_side.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.getSideType();
                }
            });
        }
        if (load_condition != null) {
            load_condition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.setLoad_Condition();
                }
            });
        }
        // tv_start_port calls searchPortApply and tv_ship_national searchNationality, while
        // tv_aim_port calls getAimPort; all three are watched as well.
        if (tv_start_port != null) {
            tv_start_port.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.searchPortApply();
                }
            });
        }
        if (tv_ship_national != null) {
            tv_ship_national.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.searchNationality();
                }
            });
        }
        if (tv_aim_port != null) {
            tv_aim_port.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.getAimPort();
                }
            });
        }
        // star_berth and tv_berth split the berth choice into onStartBerth and onEndBerth; both
        // are watched below as well.
        if (star_berth != null) {
            star_berth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.onStartBerth();
                }
            });
        }
        if (tv_berth != null) {
            tv_berth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.onEndBerth();
                }
            });
        }
        // Two of the ll_ fields get clicks: ll_channel calls onSelectChannel and ll_tug_item calls
        // skipTug.
        if (ll_channel != null) {
            ll_channel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.onSelectChannel();
                }
            });
        }
        // tv_field calls onFieldCheck and is watched below too.
        if (tv_field != null) {
            tv_field.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.onFieldCheck();
                }
            });
        }
        // Third action of each group: delete, delete_apply_book and delete_domestic call
        // onDeleteImage, onDeleteApplyBook and onDeleteDomesticImage.
        if (delete != null) {
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.onDeleteImage();
                }
            });
        }
        if (delete_apply_book != null) {
            delete_apply_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.onDeleteApplyBook();
                }
            });
        }
        if (delete_domestic != null) {
            delete_domestic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.onDeleteDomesticImage();
                }
            });
        }
        if (ll_tug_item != null) {
            ll_tug_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PortApplyActivity_.this.skipTug();
                }
            });
        }
        // The listener ignores isChecked and the button, so checkNeedPilot is handed no state and
        // reads the box itself; it runs on every change, including a setChecked made from code.
        if (chk_need_pilot != null) {
            chk_need_pilot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    PortApplyActivity_.this.checkNeedPilot();
                }
            });
        }
        {
            // Each watcher block below finds its view again by id and captures it, so
            // checkTextEmpty learns which view changed; only afterTextChanged acts, once the edit
            // is applied.
            TextView view = hasViews.internalFindViewById(R.id.et_ship_mmsi);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Runs for any text change, typed or set by code, including changes made
                        // while begin runs, since the watchers are attached before begin.
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_ship_cname);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            // et_tug_content is watched, while the tug row ll_tug_item only gets the skipTug
            // click.
            TextView view = hasViews.internalFindViewById(R.id.et_tug_content);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            // load_condition is both clicked and watched; the two listeners are independent, and a
            // click reaches checkTextEmpty only if its text actually changes.
            TextView view = hasViews.internalFindViewById(R.id.load_condition);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            // portapply_jobtype is watched as well as clicked for getSelectJobType.
            TextView view = hasViews.internalFindViewById(R.id.portapply_jobtype);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            // star_berth and tv_berth each pass themselves, so checkTextEmpty is told which of the
            // two changed.
            TextView view = hasViews.internalFindViewById(R.id.star_berth);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_aim_port);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            // The back and front draught fields are watched in separate blocks, so each passes its
            // own view to checkTextEmpty.
            TextView view = hasViews.internalFindViewById(R.id.tv_arrive_back_draught);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_arrive_front_draught);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            // tv_arrive_time is watched; the arrival-time icon only has a click.
            TextView view = hasViews.internalFindViewById(R.id.tv_arrive_time);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            // checkTextEmpty receives the Editable after the change, not a parsed number, for the
            // numeric fields as for the others.
            TextView view = hasViews.internalFindViewById(R.id.tv_arrive_weight);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            // tv_astern_power and tv_start_stop are watched although neither gets a click here.
            TextView view = hasViews.internalFindViewById(R.id.tv_astern_power);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_berth);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_build_time);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            // tv_caption_name is watched, while tv_ship_owner, bound beside it, has no watcher.
            TextView view = hasViews.internalFindViewById(R.id.tv_caption_name);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_field);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_job_time);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_load_type);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            // Each ship-detail watcher passes its own view, so one checkTextEmpty serves every
            // field.
            TextView view = hasViews.internalFindViewById(R.id.tv_ship_callnumber);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            // The English and Chinese ship names, tv_ship_ename and tv_ship_cname, are watched in
            // separate blocks with their own views.
            TextView view = hasViews.internalFindViewById(R.id.tv_ship_ename);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_ship_gross);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_ship_length);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_ship_loadton);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_ship_national);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_ship_net);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_ship_power);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_ship_speed);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_ship_type);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_ship_width);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            TextView view = hasViews.internalFindViewById(R.id.tv_side);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            // tv_start_port's watcher is separate from its searchPortApply click; each fires on
            // its own event.
            TextView view = hasViews.internalFindViewById(R.id.tv_start_port);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            // Last checkTextEmpty watcher; the two after it call other methods.
            TextView view = hasViews.internalFindViewById(R.id.tv_start_stop);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.checkTextEmpty(view, s);
                    }
                });
            }
        }
        {
            // et_ship_mmsi's second watcher: TextView calls watchers in the order they were added,
            // so checkTextEmpty runs before changeMmsi on each edit. changeMmsi is passed neither
            // the view nor the text.
            TextView view = hasViews.internalFindViewById(R.id.et_ship_mmsi);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.changeMmsi();
                    }
                });
            }
        }
        {
            // remarks calls setRemarksCount after each change, with no arguments; remarks_count
            // was bound above.
            TextView view = hasViews.internalFindViewById(R.id.remarks);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PortApplyActivity_.this.setRemarksCount();
                    }
                });
            }
        }
        // Called last, once every field and listener is in place, so text set during begin already
        // reaches the watchers.
        begin();
    }

    /**
     * Starts PortApplyActivity_ rather than the parent class, so the binding above runs for each
     * start.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<PortApplyActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        /**
         * The context overload; an Activity context gets a result through ActivityCompat, any
         * other context a plain start.
         */
        public IntentBuilder_(Context context) {
            super(context, PortApplyActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PortApplyActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PortApplyActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starter order: support fragment without launch options, then platform fragment, then
            // activity context, else a plain start where requestCode is unused.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }
    }
}
