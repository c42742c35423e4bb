/*
 * Subclass of PredictionSelfTugsActivity that binds its views and back-click handler and offers an
 * Intent builder for starting it. onCreate swaps in this activity's view-change notifier while it
 * registers itself as listener, runs the parent onCreate, restores the previous notifier, and then
 * sets the layout. Each setContentView override then notifies the listener. onViewChanged looks up
 * the recycler, hooks the back view to onBack and calls begin, so begin always runs after the
 * layout exists.
 */
package com.dorlarix.weihai.activity.im;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PredictionSelfTugsActivity_
    extends PredictionSelfTugsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier must be in place before init_ registers the listener, or the registration
        // would go to whichever notifier was current. The old notifier is put back afterwards so
        // the swap does not outlast onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged through the override below, which binds
        // the views and runs begin.
        setContentView(R.layout.activity_prediction_self_tugs);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * All three overloads notify after the view tree is set, so any way of setting content leads
     * to view binding and a call to begin. Setting content a second time runs begin again.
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

    public static PredictionSelfTugsActivity_ .IntentBuilder_ intent(Context context) {
        return new PredictionSelfTugsActivity_ .IntentBuilder_(context);
    }

    public static PredictionSelfTugsActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new PredictionSelfTugsActivity_ .IntentBuilder_(fragment);
    }

    public static PredictionSelfTugsActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new PredictionSelfTugsActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks the id. The back view is checked for null
        // before a listener is attached; the recycler is not checked.
        recycler = (RecyclerView) hasViews.internalFindViewById(R.id.recycler);
        View view_personaldata_back = hasViews.internalFindViewById(R.id.personaldata_back);
        if (view_personaldata_back!= null) {
            view_personaldata_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PredictionSelfTugsActivity_.this.onBack();
                }

            }
            );
        }
        begin();
    }

    /**
     * Builds the Intent for this activity and starts it from a Context, a platform Fragment or an
     * androidx Fragment.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PredictionSelfTugsActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PredictionSelfTugsActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PredictionSelfTugsActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PredictionSelfTugsActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The start goes through the androidx fragment first, then the platform fragment, then
            // an Activity context. A context that is not an Activity can only start the activity
            // plainly, so the request code is ignored and no result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
