/*
 * Subclass of ScheduleManagementHistoryActivity that binds its view fields, wires the two button
 * clicks and offers intent builders for starting it. onCreate registers this activity as a
 * listener on its own view-change notifier. Setting the layout then fires onViewChanged, which
 * looks up every view by id, attaches the click listeners and finally calls begin(). Callers start
 * the screen through intent(...) from a context, a platform fragment or a support fragment.
 */
package com.dorlarix.weihai.activity.scheduling;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorlarix.weihai.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScheduleManagementHistoryActivity_
    extends ScheduleManagementHistoryActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so the registration in
        // init_ lands on this activity's own notifier. The previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, which fires onViewChanged and so begin(), after super.onCreate
        // has run.
        setContentView(R.layout.activity_schedule_management_history);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView overload notifies after the view is set, so every call rebinds the
        // fields and runs begin() again.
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

    public static ScheduleManagementHistoryActivity_.IntentBuilder_ intent(Context context) {
        return new ScheduleManagementHistoryActivity_.IntentBuilder_(context);
    }

    public static ScheduleManagementHistoryActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ScheduleManagementHistoryActivity_.IntentBuilder_(fragment);
    }

    public static ScheduleManagementHistoryActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ScheduleManagementHistoryActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null. The two buttons are checked for
        // null before wiring, but begin() uses its views without checks.
        detail_vp = hasViews.internalFindViewById(R.id.detail_vp);
        tab_sliding = hasViews.internalFindViewById(R.id.tab_sliding);
        work_chat = hasViews.internalFindViewById(R.id.work_chat);
        tv_message_count = hasViews.internalFindViewById(R.id.tv_message_count);
        history_content = hasViews.internalFindViewById(R.id.history_content);
        history_content_bottom = hasViews.internalFindViewById(R.id.history_content_bottom);
        form_contact = hasViews.internalFindViewById(R.id.form_contact);
        form_accept = hasViews.internalFindViewById(R.id.form_accept);
        form_accepted = hasViews.internalFindViewById(R.id.form_accepted);
        if (form_contact!= null) {
            form_contact.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ScheduleManagementHistoryActivity_.this.contact();
                }

            }
            );
        }
        if (form_accept!= null) {
            form_accept.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ScheduleManagementHistoryActivity_.this.accept();
                }

            }
            );
        }
        // begin() runs only after every field above has been assigned.
        begin();
    }

    /**
     * Keeps the fragment that launches the screen, so a result goes back to that fragment rather
     * than to its activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ScheduleManagementHistoryActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ScheduleManagementHistoryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context is taken from fragment.getActivity(), so the fragment must be attached
            // when the builder is created.
            super(fragment.getActivity(), ScheduleManagementHistoryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ScheduleManagementHistoryActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch path is chosen in this order: support fragment, then platform fragment,
            // then an Activity context. Any other context starts the screen without a result, so
            // requestCode is dropped. For example, an Activity context with requestCode 5 goes
            // through ActivityCompat. The support-fragment path passes no options.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
