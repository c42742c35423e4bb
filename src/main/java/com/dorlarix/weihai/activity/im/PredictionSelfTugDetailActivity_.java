/*
 * Binds the layout of PredictionSelfTugDetailActivity to its superclass fields and forwards user
 * input to superclass methods. onCreate installs this instance's OnViewChangedNotifier while init_
 * registers the activity as its listener, runs super.onCreate, restores the previous notifier, and
 * then sets the content view. Each setContentView override fires the notifier, which calls
 * onViewChanged. onViewChanged looks up each view by id, stores it in a superclass field, attaches
 * click listeners and text watchers that call superclass handlers, and ends by calling begin().
 * The nested IntentBuilder_ builds an Intent for this class and launches it from a Context, a
 * support fragment or a platform fragment.
 */
package com.dorlarix.weihai.activity.im;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PredictionSelfTugDetailActivity_ extends PredictionSelfTugDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier holding the listener registered in init_; every setContentView
     * overload fires it, so each change of content re-runs onViewChanged on this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier and returns the previous one; it has
        // to run before init_ so that registerOnViewChangedListener adds this activity to
        // onViewChangedNotifier_ rather than to whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier after super.onCreate leaves the static slot as it was
        // before this activity was created. The layout is set only afterwards, so unless
        // super.onCreate calls setContentView itself, the view fields are still unassigned while
        // it runs.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call goes through the override below, which triggers onViewChanged, so all views
        // are bound and begin() has run before onCreate returns.
        setContentView(R.layout.activity_prediction_self_tug_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Plain Activity lookup; the generic return type lets onViewChanged assign results to
        // plain View fields without a cast, and the result is null when the id is absent from the
        // current layout.
        return findViewById(id);
    }

    /**
     * savedInstanceState is unused; the only work is registering this activity with the notifier
     * that is current at the time, which is onViewChangedNotifier_ only inside the window onCreate
     * sets up.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Each overload sets the content first and notifies second, because onViewChanged looks views
     * up in the new content. Calling any of them again re-runs the whole binding, attaching fresh
     * listeners to the new views and calling begin() once more.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
     * Starting point for launching this activity from any Context; the returned builder's
     * startForResult launches through the context itself and uses the request code only when that
     * context is an Activity.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    /**
     * For use from an androidx fragment, so that startForResult launches through the fragment and
     * the result comes back to it; the fragment must be attached, since the builder takes its
     * context from getActivity().
     */
    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    /**
     * Same as the androidx variant for a platform android.app.Fragment, which startForResult uses
     * only when no support fragment was given.
     */
    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    /**
     * Called by the notifier after each setContentView. Any lookup may return null when the layout
     * lacks that id, and a cast throws ClassCastException if the view with that id has a different
     * class. The listener and watcher blocks below check for null, but the field assignments store
     * whatever the lookup returned.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigns views to fields declared in the superclass; these assignments all finish before
        // any listener here is attached, so a handler that reads a field sees the bound view.
        tv_expand_ship = ((TextView) hasViews.internalFindViewById(R.id.tv_expand_ship));
        tv_shipseal = ((TextView) hasViews.internalFindViewById(R.id.tv_shipseal));
        ll_right = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_right));
        frame_shipseal = ((FrameLayout) hasViews.internalFindViewById(R.id.frame_shipseal));
        lin_ship_info = ((LinearLayout) hasViews.internalFindViewById(R.id.lin_ship_info));
        et_ship_mmsi = ((EditText) hasViews.internalFindViewById(R.id.et_ship_mmsi));
        personaldata_back = ((LinearLayout) hasViews.internalFindViewById(R.id.personaldata_back));
        tv_ship_cname = ((EditText) hasViews.internalFindViewById(R.id.tv_ship_cname));
        tv_ship_ename = ((EditText) hasViews.internalFindViewById(R.id.tv_ship_ename));
        tv_ship_owner = ((EditText) hasViews.internalFindViewById(R.id.tv_ship_owner));
        tv_ship_callnumber = ((EditText) hasViews.internalFindViewById(R.id.tv_ship_callnumber));
        arrival_apply_ship_info_imo = ((EditText) hasViews.internalFindViewById(R.id.arrival_apply_ship_info_imo));
        tv_ship_national = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_national));
        tv_ship_type = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_type));
        tv_ship_mmsi_red = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_mmsi_red));
        tv_ship_call_number_red = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_call_number_red));
        tv_ship_length = ((EditText) hasViews.internalFindViewById(R.id.tv_ship_length));
        tv_ship_width = ((EditText) hasViews.internalFindViewById(R.id.tv_ship_width));
        tv_ship_gross = ((EditText) hasViews.internalFindViewById(R.id.tv_ship_gross));
        tv_ship_net = ((EditText) hasViews.internalFindViewById(R.id.tv_ship_net));
        tv_ship_loadton = ((EditText) hasViews.internalFindViewById(R.id.tv_ship_loadton));
        tv_ship_speed = ((EditText) hasViews.internalFindViewById(R.id.tv_ship_speed));
        tv_ship_remark = ((EditText) hasViews.internalFindViewById(R.id.tv_ship_remark));
        scroll_view = ((ScrollView) hasViews.internalFindViewById(R.id.scroll_view));
        rg_danger_type1 = ((RadioButton) hasViews.internalFindViewById(R.id.rg_danger_type1));
        rg_danger_type2 = ((RadioButton) hasViews.internalFindViewById(R.id.rg_danger_type2));
        rg_mainengine_type1 = ((RadioButton) hasViews.internalFindViewById(R.id.rg_mainengine_type1));
        rg_mainengine_type2 = ((RadioButton) hasViews.internalFindViewById(R.id.rg_mainengine_type2));
        tv_mainengine = ((EditText) hasViews.internalFindViewById(R.id.tv_mainengine));
        remarks = ((EditText) hasViews.internalFindViewById(R.id.remarks));
        image_side = ((ImageView) hasViews.internalFindViewById(R.id.image_side));
        img_right = ((ImageView) hasViews.internalFindViewById(R.id.img_right));
        lin_ship_image = ((LinearLayout) hasViews.internalFindViewById(R.id.lin_ship_image));
        lin_mainengine = ((LinearLayout) hasViews.internalFindViewById(R.id.lin_mainengine));
        tv_ship_mmsi = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_mmsi));
        tv_ship_mmsi_delete = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_mmsi_delete));
        advice_txt = ((TextView) hasViews.internalFindViewById(R.id.advice_txt));
        tv_name_english = ((TextView) hasViews.internalFindViewById(R.id.tv_name_english));
        btn_cert_image_del = ((TextView) hasViews.internalFindViewById(R.id.btn_cert_image_del));
        side = ((TextView) hasViews.internalFindViewById(R.id.side));
        tv_plan = ((TextView) hasViews.internalFindViewById(R.id.tv_plan));
        hong_tv_side = ((TextView) hasViews.internalFindViewById(R.id.hong_tv_side));
        star_berth = ((TextView) hasViews.internalFindViewById(R.id.star_berth));
        remarks_count = ((TextView) hasViews.internalFindViewById(R.id.remarks_count));
        web = ((TextView) hasViews.internalFindViewById(R.id.web));
        tv_trade = ((TextView) hasViews.internalFindViewById(R.id.tv_trade));
        tv_info = ((TextView) hasViews.internalFindViewById(R.id.tv_info));
        tv_text_info = ((TextView) hasViews.internalFindViewById(R.id.tv_text_info));
        tv_build_time = ((TextView) hasViews.internalFindViewById(R.id.tv_build_time));
        tv_astern_power = ((EditText) hasViews.internalFindViewById(R.id.tv_astern_power));
        tv_start_stop = ((EditText) hasViews.internalFindViewById(R.id.tv_start_stop));
        recycler_uploadImg = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_uploadImg));
        ll_builddate = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_builddate));
        // Cast-free assignment: the generic internalFindViewById infers the field's declared type,
        // as with the views paired with ll_builddate, ll_daoche and ll_starttime.
        ll_builddate_view = hasViews.internalFindViewById(R.id.ll_builddate_view);
        ll_daoche = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_daoche));
        ll_daoche_view = hasViews.internalFindViewById(R.id.ll_daoche_view);
        ll_starttime = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_starttime));
        ll_starttime_view = hasViews.internalFindViewById(R.id.ll_starttime_view);
        submit = ((TextView) hasViews.internalFindViewById(R.id.submit));
        // The *_under_line views are bound the same cast-free way; this class only stores them and
        // attaches nothing to them.
        et_ship_mmsi_under_line = hasViews.internalFindViewById(R.id.et_ship_mmsi_under_line);
        tv_ship_mmsi_under_line = hasViews.internalFindViewById(R.id.tv_ship_mmsi_under_line);
        tv_ship_cname_under_line = hasViews.internalFindViewById(R.id.tv_ship_cname_under_line);
        tv_ship_ename_under_line = hasViews.internalFindViewById(R.id.tv_ship_ename_under_line);
        tv_ship_callnumber_under_line = hasViews.internalFindViewById(R.id.tv_ship_callnumber_under_line);
        tv_ship_national_under_line = hasViews.internalFindViewById(R.id.tv_ship_national_under_line);
        tv_ship_owner_under_line = hasViews.internalFindViewById(R.id.tv_ship_owner_under_line);
        tv_ship_length_under_line = hasViews.internalFindViewById(R.id.tv_ship_length_under_line);
        tv_ship_width_under_line = hasViews.internalFindViewById(R.id.tv_ship_width_under_line);
        tv_ship_gross_under_line = hasViews.internalFindViewById(R.id.tv_ship_gross_under_line);
        tv_ship_net_under_line = hasViews.internalFindViewById(R.id.tv_ship_net_under_line);
        tv_ship_loadton_under_line = hasViews.internalFindViewById(R.id.tv_ship_loadton_under_line);
        tv_ship_type_under_line = hasViews.internalFindViewById(R.id.tv_ship_type_under_line);
        tv_ship_speed_under_line = hasViews.internalFindViewById(R.id.tv_ship_speed_under_line);
        // Both radio groups are stored but get no listener here. The main-engine choice reacts
        // through the click listeners on rg_mainengine_type1 and rg_mainengine_type2, while
        // rg_danger_type1 and rg_danger_type2 get none.
        rg_danger = ((RadioGroup) hasViews.internalFindViewById(R.id.rg_danger));
        rg_trade = ((RadioGroup) hasViews.internalFindViewById(R.id.rg_trade));
        // The back icon and the ship-type dropdown icon are held only in locals, because they are
        // needed just to attach click listeners and no field receives them.
        final View view_img_back = hasViews.internalFindViewById(R.id.img_back);
        final View view_img_ship_type_dropdown = hasViews.internalFindViewById(R.id.img_ship_type_dropdown);
        // Each listener is attached only when the lookup found the view, so a layout without that
        // id loses the action instead of throwing.
        if (view_img_back!= null) {
            view_img_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PredictionSelfTugDetailActivity_.this.onBack();
                }

            }
            );
        }
        // web is the field assigned above, so this block depends on that earlier assignment;
        // tapping it runs webView().
        if (web!= null) {
            web.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PredictionSelfTugDetailActivity_.this.webView();
                }

            }
            );
        }
        // The listener sits on the same object the field holds, so tv_expand_ship is both the
        // bound reference and the tap target for clickExpand(); reassigning the field later would
        // not move the listener.
        if (tv_expand_ship!= null) {
            tv_expand_ship.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PredictionSelfTugDetailActivity_.this.clickExpand();
                }

            }
            );
        }
        // The dropdown icon and the tv_ship_type text both run showShipType(), giving two tap
        // targets for one action.
        if (view_img_ship_type_dropdown!= null) {
            view_img_ship_type_dropdown.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PredictionSelfTugDetailActivity_.this.showShipType();
                }

            }
            );
        }
        // Same handler as the dropdown icon; tv_ship_type also gets a text watcher below, so text
        // written into it after showShipType() is checked by checkTextEmpty as well.
        if (tv_ship_type!= null) {
            tv_ship_type.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PredictionSelfTugDetailActivity_.this.showShipType();
                }

            }
            );
        }
        if (tv_ship_mmsi_delete!= null) {
            tv_ship_mmsi_delete.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PredictionSelfTugDetailActivity_.this.deleteShipMMSI();
                }

            }
            );
        }
        // ll_right is a container, so its whole area is the tap target for clickRight().
        if (ll_right!= null) {
            ll_right.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PredictionSelfTugDetailActivity_.this.clickRight();
                }

            }
            );
        }
        // tv_ship_national both runs searchNationality() on tap and, further down, has a text
        // watcher, so any value later written into it also passes through checkTextEmpty.
        if (tv_ship_national!= null) {
            tv_ship_national.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // searchNationality is called exactly as the superclass names it.
                    PredictionSelfTugDetailActivity_.this.searchNationality();
                }

            }
            );
        }
        // Click listeners, not a checked-change listener on a group, drive the main-engine choice:
        // mainEngine1() runs on every tap, even when the tapped button was already checked.
        if (rg_mainengine_type1!= null) {
            rg_mainengine_type1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PredictionSelfTugDetailActivity_.this.mainEngine1();
                }

            }
            );
        }
        // Second half of the pair; mainEngine2() is called the same way on each tap, whatever the
        // previous selection was.
        if (rg_mainengine_type2!= null) {
            rg_mainengine_type2.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PredictionSelfTugDetailActivity_.this.mainEngine2();
                }

            }
            );
        }
        // The view is looked up again into a final local that shadows the field of the same name,
        // because the anonymous TextWatcher can only capture final or effectively final locals;
        // typing it as TextView covers the EditText held in the field.
        final TextView tv_ship_cname = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_cname));
        if (tv_ship_cname!= null) {
            // afterTextChanged runs after every change, including text set from code and not only
            // typing, so checkTextEmpty also runs when the form is filled programmatically; the
            // other two callbacks do nothing.
            tv_ship_cname.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_ship_cname, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        // Lookup repeated for the watcher's final local, as with tv_ship_cname above; the field
        // tv_ship_type and this local refer to the same view.
        final TextView tv_ship_type = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_type));
        if (tv_ship_type!= null) {
            tv_ship_type.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_ship_type, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        // tv_arrive_time, like several ids below, is not stored in any field here; it is looked up
        // only to attach a watcher, which is skipped when the current layout lacks that id.
        final TextView tv_arrive_time = ((TextView) hasViews.internalFindViewById(R.id.tv_arrive_time));
        if (tv_arrive_time!= null) {
            tv_arrive_time.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_arrive_time, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        // Each watcher passes its own view as the first argument, so checkTextEmpty can tell which
        // input changed from that argument alone, while s carries that input's full text after the
        // edit.
        final TextView tv_load_type = ((TextView) hasViews.internalFindViewById(R.id.tv_load_type));
        if (tv_load_type!= null) {
            tv_load_type.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_load_type, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView tv_berth = ((TextView) hasViews.internalFindViewById(R.id.tv_berth));
        if (tv_berth!= null) {
            tv_berth.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_berth, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView tv_start_port = ((TextView) hasViews.internalFindViewById(R.id.tv_start_port));
        if (tv_start_port!= null) {
            tv_start_port.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_start_port, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView tv_aim_port = ((TextView) hasViews.internalFindViewById(R.id.tv_aim_port));
        if (tv_aim_port!= null) {
            tv_aim_port.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_aim_port, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView portapply_jobtype = ((TextView) hasViews.internalFindViewById(R.id.portapply_jobtype));
        if (portapply_jobtype!= null) {
            portapply_jobtype.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(portapply_jobtype, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView tv_job_time = ((TextView) hasViews.internalFindViewById(R.id.tv_job_time));
        if (tv_job_time!= null) {
            tv_job_time.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_job_time, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        // star_berth is also stored in a field above; the local copy exists only for the watcher
        // to capture, and both refer to the same view.
        final TextView star_berth = ((TextView) hasViews.internalFindViewById(R.id.star_berth));
        if (star_berth!= null) {
            star_berth.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(star_berth, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        // tv_side is a different id from side, which is bound to a field above and gets no
        // watcher.
        final TextView tv_side = ((TextView) hasViews.internalFindViewById(R.id.tv_side));
        if (tv_side!= null) {
            tv_side.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_side, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView tv_ship_ename = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_ename));
        if (tv_ship_ename!= null) {
            tv_ship_ename.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_ship_ename, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView tv_ship_national = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_national));
        if (tv_ship_national!= null) {
            tv_ship_national.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_ship_national, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView tv_build_time = ((TextView) hasViews.internalFindViewById(R.id.tv_build_time));
        if (tv_build_time!= null) {
            tv_build_time.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_build_time, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        // The field tv_astern_power holds this view as an EditText; here it is read as a TextView,
        // which every EditText is, so both names refer to the same object.
        final TextView tv_astern_power = ((TextView) hasViews.internalFindViewById(R.id.tv_astern_power));
        if (tv_astern_power!= null) {
            tv_astern_power.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_astern_power, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView tv_start_stop = ((TextView) hasViews.internalFindViewById(R.id.tv_start_stop));
        if (tv_start_stop!= null) {
            tv_start_stop.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_start_stop, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        // Two calls run in order on each change of et_ship_mmsi: checkTextEmpty first, then
        // changeMmsi(), so changeMmsi runs after whatever checkTextEmpty did for this input.
        final TextView et_ship_mmsi = ((TextView) hasViews.internalFindViewById(R.id.et_ship_mmsi));
        if (et_ship_mmsi!= null) {
            et_ship_mmsi.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(et_ship_mmsi, s);
                    PredictionSelfTugDetailActivity_.this.changeMmsi();
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView tv_ship_length = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_length));
        if (tv_ship_length!= null) {
            tv_ship_length.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_ship_length, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView tv_ship_width = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_width));
        if (tv_ship_width!= null) {
            tv_ship_width.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_ship_width, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView tv_ship_gross = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_gross));
        if (tv_ship_gross!= null) {
            tv_ship_gross.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_ship_gross, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView tv_ship_net = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_net));
        if (tv_ship_net!= null) {
            tv_ship_net.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_ship_net, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView tv_ship_loadton = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_loadton));
        if (tv_ship_loadton!= null) {
            tv_ship_loadton.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_ship_loadton, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView tv_ship_speed = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_speed));
        if (tv_ship_speed!= null) {
            tv_ship_speed.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_ship_speed, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        // The arrival draught and weight ids, like tv_arrive_time, are not assigned to any field
        // here; when the layout lacks them the lookups return null and no watcher is added.
        final TextView tv_arrive_front_draught = ((TextView) hasViews.internalFindViewById(R.id.tv_arrive_front_draught));
        if (tv_arrive_front_draught!= null) {
            tv_arrive_front_draught.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_arrive_front_draught, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView tv_arrive_back_draught = ((TextView) hasViews.internalFindViewById(R.id.tv_arrive_back_draught));
        if (tv_arrive_back_draught!= null) {
            tv_arrive_back_draught.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_arrive_back_draught, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView tv_arrive_weight = ((TextView) hasViews.internalFindViewById(R.id.tv_arrive_weight));
        if (tv_arrive_weight!= null) {
            tv_arrive_weight.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_arrive_weight, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView load_condition = ((TextView) hasViews.internalFindViewById(R.id.load_condition));
        if (load_condition!= null) {
            load_condition.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(load_condition, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        final TextView tv_field = ((TextView) hasViews.internalFindViewById(R.id.tv_field));
        if (tv_field!= null) {
            tv_field.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkTextEmpty(tv_field, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        // The call-number input and tv_ship_mmsi use checkMmsiEmpty instead of checkTextEmpty, so
        // their empty-state handling follows that method rather than the one shared by the inputs
        // above.
        final TextView tv_ship_callnumber = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_callnumber));
        if (tv_ship_callnumber!= null) {
            tv_ship_callnumber.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkMmsiEmpty(tv_ship_callnumber, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        // tv_ship_mmsi is a TextView distinct from the et_ship_mmsi input above; both are watched,
        // each through a different check.
        final TextView tv_ship_mmsi = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_mmsi));
        if (tv_ship_mmsi!= null) {
            tv_ship_mmsi.addTextChangedListener(new TextWatcher(){
                public void afterTextChanged(Editable s) {
                    PredictionSelfTugDetailActivity_.this.checkMmsiEmpty(tv_ship_mmsi, s);
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            }
            );
        }
        // begin() runs last, after every field is assigned and every listener attached, so
        // superclass startup logic can read the views and any text it sets already reaches the
        // watchers.
        begin();
    }

    /**
     * Builder for an Intent that targets PredictionSelfTugDetailActivity_; the
     * ActivityIntentBuilder base holds the context and intent, and this class records which
     * fragment, if any, should launch it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, by the matching constructor; both stay null
         * after the Context constructor, which sends startForResult to the context branches.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            // Uses the class literal of this subclass, not the superclass, so the launched
            // activity gets the binding done in onCreate and onViewChanged.
            super(context, PredictionSelfTugDetailActivity_.class);
        }

        /**
         * The context is the fragment's host activity, so the fragment has to be attached when
         * this runs.
         */
        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PredictionSelfTugDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Same as above for a platform fragment, keeping the reference in fragment_ so
         * startForResult can launch through it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PredictionSelfTugDetailActivity_.class);
            fragment_ = fragment;
        }

        /**
         * Launches in a fixed order of preference: support fragment, platform fragment, Activity
         * context, then any other context. The fragment paths deliver the result to that
         * fragment's onActivityResult. For example, intent(someActivity).startForResult(5) skips
         * both fragment checks and reaches ActivityCompat with request code 5.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                // This branch passes only the intent and request code; the lastOptions bundle is
                // not handed to this call.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                // Reached only when no support fragment was given; this call passes lastOptions
                // along with the request code.
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // Without a fragment, an Activity context can start for a result directly, and
                    // ActivityCompat passes the options bundle on.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // For a context that is not an Activity, startActivity takes no request
                        // code, so requestCode is ignored and no result comes back.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // A new PostActivityStarter wraps the builder's context for calls made after
            // launching, and is returned whichever branch ran.
            return new PostActivityStarter(context);
        }

    }

}
