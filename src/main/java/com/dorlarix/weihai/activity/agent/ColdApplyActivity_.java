/*
 * Subclass that does the view binding for ColdApplyActivity: it finds the annotated views,
 * attaches click listeners for back, cancel and submit, and then calls begin. Its own notifier is
 * installed during onCreate so init_ registers on it, and each setContentView overload fires it,
 * so every content change reruns onViewChanged and begin. The static intent methods hand out an
 * IntentBuilder_ that launches this subclass from a Context, a platform Fragment or a support
 * Fragment.
 */
package com.dorlarix.weihai.activity.agent;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.dorlarix.weihai.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ColdApplyActivity_
    extends ColdApplyActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped only around init_ and super.onCreate, so the registration
        // goes to this activity's notifier and the old one comes back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set last, after super.onCreate has applied the translucent window flags; this call is
        // what triggers onViewChanged and begin.
        setContentView(R.layout.activity_cold_apply);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup hook the notifier's listener uses to find views on this activity.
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

    public static ColdApplyActivity_.IntentBuilder_ intent(Context context) {
        return new ColdApplyActivity_.IntentBuilder_(context);
    }

    public static ColdApplyActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ColdApplyActivity_.IntentBuilder_(fragment);
    }

    public static ColdApplyActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new ColdApplyActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_title = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tv_ship_name = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_name));
        tv_ship_type = ((TextView) hasViews.internalFindViewById(R.id.tv_ship_type));
        tv_time = ((TextView) hasViews.internalFindViewById(R.id.tv_time));
        et_reason = ((EditText) hasViews.internalFindViewById(R.id.et_reason));
        // Clickable views are looked up as plain View because only setOnClickListener is needed on
        // them.
        View view_img_back = hasViews.internalFindViewById(R.id.img_back);
        View view_tv_cancel = hasViews.internalFindViewById(R.id.tv_cancel);
        View view_tv_submit = hasViews.internalFindViewById(R.id.tv_submit);
        // Each listener is attached only if its id exists in the current layout; a missing one
        // leaves that action unwired.
        if (view_img_back!= null) {
            view_img_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBack();
                }

            }
            );
        }
        if (view_tv_cancel!= null) {
            view_tv_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onCancel();
                }

            }
            );
        }
        if (view_tv_submit!= null) {
            view_tv_submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onSubmit();
                }

            }
            );
        }
        // begin runs last because it writes into the fields assigned just above.
        begin();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ColdApplyActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, ColdApplyActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Uses the fragment's activity as context, so the fragment must already be attached.
            super(fragment.getActivity(), ColdApplyActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ColdApplyActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference: support fragment, platform fragment, Activity context; the
            // result is delivered to whichever object started it, and only the support path omits
            // lastOptions.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot take a result, so the request code is
                        // dropped and a plain start is used.
                        this.context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Returned on the builder's context for any follow-up after the launch.
            return new PostActivityStarter(this.context);
        }

    }

}
