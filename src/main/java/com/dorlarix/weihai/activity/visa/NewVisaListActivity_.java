/*
 * Subclass of NewVisaListActivity that binds its views, wires the back click and offers an intent
 * builder for starting the screen. onCreate registers the activity with its own notifier, then
 * setContentView inflates the layout and fires that notifier. The notifier calls onViewChanged,
 * which looks up each view by id, attaches the back listener and calls begin last, so begin always
 * sees the fields filled.
 */
package com.dorlarix.weihai.activity.visa;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlarix.weihai.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewVisaListActivity_
    extends NewVisaListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per activity instance; each setContentView overload fires it after inflating.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier around init_ and super.onCreate so the registration in
        // init_ goes to it, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; the override below then calls notifyViewChanged,
        // which reaches onViewChanged.
        setContentView(R.layout.activity_visa_list_new);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups go through the activity's own view hierarchy.
        return this.findViewById(id);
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

    public static NewVisaListActivity_.IntentBuilder_ intent(Context context) {
        return new NewVisaListActivity_.IntentBuilder_(context);
    }

    public static NewVisaListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new NewVisaListActivity_.IntentBuilder_(fragment);
    }

    public static NewVisaListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new NewVisaListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field is left null when its id is absent from the inflated layout.
        ll_visa_list_back = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_visa_list_back));
        rv_visa_list = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_visa_list));
        sr_visa_list = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.sr_visa_list));
        et_visa_list_search = ((EditText) hasViews.internalFindViewById(R.id.et_visa_list_search));
        iv_clean_icon = ((ImageView) hasViews.internalFindViewById(R.id.iv_clean_icon));
        iv_nothing_icon = ((ImageView) hasViews.internalFindViewById(R.id.iv_nothing_icon));
        // The back click is wired only if the view exists; begin is still called either way.
        if (ll_visa_list_back!= null) {
            ll_visa_list_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBack();
                }

            }
            );
        }
        // Called after every field is assigned, so the listeners set up in begin find their views.
        begin();
    }

    /**
     * Holds at most one fragment, of either kind, and startForResult picks the launcher from
     * whichever is set.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<NewVisaListActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NewVisaListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context for the intent.
            super(fragment.getActivity(), NewVisaListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), NewVisaListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an activity
            // context; a support fragment launch passes no options, and a context that is not an
            // activity starts the screen without a request code, so no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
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
