/*
 * Subclass of TipListActivity that ties it to activity_tip_list. onCreate registers the activity
 * on its own notifier, and setContentView inflates the layout and fires onViewChanged. That call
 * looks up seven rows by id, gives each a click listener that calls the TipListActivity method of
 * the same name, and then calls afterViews(). IntentBuilder_ builds the Intent for this subclass
 * from a Context, a platform Fragment or an androidx Fragment, and starts it for a result through
 * whichever one it holds.
 */
package com.dorlarix.weihai.activity.mine;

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
 * Binds each tone row of TipListActivity to the handler of the same name, then calls afterViews().
 */
public final class TipListActivity_ extends TipListActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes onViewChangedNotifier_ current so that init_ registers this activity on it; the
        // previous notifier is kept so it can be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored once super.onCreate returns, so registrations made after this point no longer
        // go to this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the rows have no listeners and afterViews()
        // has not run while super.onCreate executes.
        setContentView(R.layout.activity_tip_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked generic return lets each lookup assign straight to its declared type.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView form notifies once the layout is in place, so a later call rewires
        // every row and runs afterViews() again.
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
     * Static entry point: TipListActivity_.intent(context) returns a builder whose startForResult
     * opens this subclass.
     */
    public static TipListActivity_.IntentBuilder_ intent(Context context) {
        return new TipListActivity_.IntentBuilder_(context);
    }

    public static TipListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new TipListActivity_.IntentBuilder_(fragment);
    }

    public static TipListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new TipListActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Rows are kept in local variables and are not assigned to any field; only their clicks
        // are wired.
        View view_jingyin = hasViews.internalFindViewById(R.id.jingyin);
        View view_xiaohaiteng = hasViews.internalFindViewById(R.id.xiaohaiteng);
        View view_shuipao = hasViews.internalFindViewById(R.id.shuipao);
        View view_jingdiantishiyin = hasViews.internalFindViewById(R.id.jingdiantishiyin);
        View view_dingdong = hasViews.internalFindViewById(R.id.dingdong);
        View view_dongdongdong = hasViews.internalFindViewById(R.id.dongdongdong);
        View view_kaiping = hasViews.internalFindViewById(R.id.kaiping);
        // A row missing from the layout gets no listener, so its handler is never called from a
        // click.
        if (view_jingyin != null) {
            view_jingyin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls through TipListActivity_.this so the handler runs on the activity, not
                    // on the anonymous listener.
                    TipListActivity_.this.jingyin();
                }
            });
        }
        if (view_xiaohaiteng != null) {
            view_xiaohaiteng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TipListActivity_.this.xiaohaiteng();
                }
            });
        }
        if (view_shuipao != null) {
            view_shuipao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TipListActivity_.this.shuipao();
                }
            });
        }
        if (view_jingdiantishiyin != null) {
            view_jingdiantishiyin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TipListActivity_.this.jingdiantishiyin();
                }
            });
        }
        if (view_dingdong != null) {
            view_dingdong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TipListActivity_.this.dingdong();
                }
            });
        }
        if (view_dongdongdong != null) {
            view_dongdongdong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TipListActivity_.this.dongdongdong();
                }
            });
        }
        if (view_kaiping != null) {
            view_kaiping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TipListActivity_.this.kaiping();
                }
            });
        }
        // afterViews() runs after all seven lookups and listener assignments.
        afterViews();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<TipListActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TipListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // fragment.getActivity() supplies the Context the Intent is built against; fragment_
            // keeps the Fragment so the result can go back to it.
            super(fragment.getActivity(), TipListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), TipListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The androidx Fragment is tried first, then the platform Fragment, then the Context
            // itself.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // A non-Activity Context cannot receive a result, so it only starts the screen
                    // and requestCode is dropped.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the builder's context for any follow-up call after the start.
            return new PostActivityStarter(context);
        }
    }
}
