/*
 * Subclass of SearchPortApplyActivity that is the class the intent builder launches. It finds the
 * annotated views, attaches the click and text-change handlers, then calls begin. onCreate
 * registers the activity on its own OnViewChangedNotifier and then sets the layout, whose
 * setContentView fires onViewChanged, so the fields are bound before begin reads them.
 * IntentBuilder_ builds the launching intent from a Context or either kind of Fragment and starts
 * it for a result.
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
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.dorlarix.weihai.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchPortApplyActivity_ extends SearchPortApplyActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this activity's own while init_ runs, so
        // registerOnViewChangedListener attaches this activity to onViewChangedNotifier_. The
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged through the override below, which binds
        // the views and runs begin.
        setContentView(R.layout.activity_searchportapply);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's expected view type. findViewById returns null for an id
        // absent from the layout, which the null checks below allow for.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so any layout change rebinds the fields and calls
        // begin again.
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

    public static SearchPortApplyActivity_.IntentBuilder_ intent(Context context) {
        return new SearchPortApplyActivity_.IntentBuilder_(context);
    }

    public static SearchPortApplyActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new SearchPortApplyActivity_.IntentBuilder_(fragment);
    }

    public static SearchPortApplyActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new SearchPortApplyActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by the id that matches its name.
        img_back = hasViews.internalFindViewById(R.id.img_back);
        search_portapply = hasViews.internalFindViewById(R.id.search_portapply);
        search_portapply_rv = hasViews.internalFindViewById(R.id.search_portapply_rv);
        swipe_ly = hasViews.internalFindViewById(R.id.swipe_ly);
        delete_image = hasViews.internalFindViewById(R.id.delete_image);
        {
            if (img_back != null) {
                img_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SearchPortApplyActivity_.this.getBack();
                    }
                });
            }
        }
        {
            if (delete_image != null) {
                delete_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SearchPortApplyActivity_.this.onDeleteText();
                    }
                });
            }
        }
        {
            // The watcher is attached to the search field, found again by id, and forwards only
            // onTextChanged. searchName therefore runs on every edit, including the setText("")
            // done by onDeleteText.
            TextView view = hasViews.internalFindViewById(R.id.search_portapply);
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        SearchPortApplyActivity_.this.searchName(view, s);
                    }
                });
            }
        }
        // begin runs last, once every field and listener is in place.
        begin();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<SearchPortApplyActivity_.IntentBuilder_> {

        /**
         * At most one of the two fragment fields is set, by whichever constructor was used. Both
         * stay null for the Context constructor.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SearchPortApplyActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment's host activity is used as the context, and the fragment is kept for
            // startForResult.
            super(fragment.getActivity(), SearchPortApplyActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SearchPortApplyActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
