/*
 * Runs OpenDocActivity with layout activity_port, binding web_view through the AndroidAnnotations
 * notifier before calling begin. onCreate registers this activity with a per-instance notifier,
 * runs the parent onCreate, restores the previous notifier and sets the layout, and that
 * notification reaches onViewChanged. IntentBuilder_ starts the screen; OpenDocActivity appends
 * the intent's "type" extra to its page URL, so the caller puts it on the builder's intent.
 */
package com.dorlarix.weihai.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.dorlarix.weihai.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the views of OpenDocActivity, then calls begin().
 */
public final class OpenDocActivity_ extends OpenDocActivity implements HasViews, OnViewChangedListener {
    /**
     * Receives listeners only while it is the current notifier, which is during init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Made current so init_ registers here; the previous notifier returns after the parent
        // onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The same layout the class annotation names; setting it fires onViewChanged.
        setContentView(R.layout.activity_port);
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
        super.setContentView(layoutResID);
        // Every overload notifies after setting content, so web_view is rebound and begin runs
        // again if the layout changes.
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
     * Builder entry for an activity or other context; a non-activity context starts the screen
     * without a result.
     */
    public static OpenDocActivity_.IntentBuilder_ intent(Context context) {
        return new OpenDocActivity_.IntentBuilder_(context);
    }

    public static OpenDocActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new OpenDocActivity_.IntentBuilder_(fragment);
    }

    public static OpenDocActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new OpenDocActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // web_view is assigned before begin runs; a layout without that id leaves it null.
        web_view = hasViews.internalFindViewById(R.id.web_view);
        begin();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<OpenDocActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, OpenDocActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), OpenDocActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), OpenDocActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starter order: support fragment without launch options, then platform fragment, then
            // activity context, else a plain start that drops requestCode.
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
