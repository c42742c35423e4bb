/*
 * Subclass that does the view binding for AgentChargeDetailActivity: it looks up the annotated
 * views, wires the back button to onBack and then calls begin. onCreate registers this object on
 * its own notifier, and every setContentView overload fires that notifier, so each content change
 * rebinds the fields and reruns begin. The static intent methods return an IntentBuilder_ that
 * launches this subclass from a Context, a platform Fragment or a support Fragment.
 */
package com.dorlarix.weihai.activity.agent;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AgentChargeDetailActivity_
    extends AgentChargeDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so the registration in init_ lands on it, and restores
        // the previous one after super.onCreate so other classes are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called last, so binding and begin happen after super.onCreate has finished; this call is
        // what triggers onViewChanged.
        setContentView(R.layout.activity_agent_chargedetail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier's listener look views up through HasViews on this activity.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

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

    public static AgentChargeDetailActivity_.IntentBuilder_ intent(Context context) {
        return new AgentChargeDetailActivity_.IntentBuilder_(context);
    }

    public static AgentChargeDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AgentChargeDetailActivity_.IntentBuilder_(fragment);
    }

    public static AgentChargeDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new AgentChargeDetailActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are reassigned on each notification; an id absent from the layout leaves its
        // field null.
        personaldata_back = ((LinearLayout) hasViews.internalFindViewById(R.id.personaldata_back));
        tv_title = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        ton_nomber = ((TextView) hasViews.internalFindViewById(R.id.ton_nomber));
        total_money = ((TextView) hasViews.internalFindViewById(R.id.total_money));
        job_money = ((TextView) hasViews.internalFindViewById(R.id.job_money));
        tv_info = ((TextView) hasViews.internalFindViewById(R.id.tv_info));
        money_list = ((RecyclerView) hasViews.internalFindViewById(R.id.money_list));
        // The click listener is only attached when the back view exists in the current layout.
        if (personaldata_back!= null) {
            personaldata_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBack();
                }

            }
                    );
        }
        // begin runs after every field is assigned, since it writes into those views.
        begin();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AgentChargeDetailActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, AgentChargeDetailActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The launch context is the fragment's activity, so the fragment must already be
            // attached.
            super(fragment.getActivity(), AgentChargeDetailActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AgentChargeDetailActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the support fragment, then the platform fragment, then an Activity context,
            // so the result goes back to whichever object started it; the support path does not
            // pass lastOptions.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so this falls back to a
                        // plain start and the request code is dropped.
                        this.context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(this.context);
        }

    }

}
