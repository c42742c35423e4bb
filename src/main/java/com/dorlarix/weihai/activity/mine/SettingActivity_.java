/*
 * Extends SettingActivity to bind img_check and to wire seven click targets once a layout is set,
 * and offers a builder that starts it from a Context, a platform Fragment or an androidx Fragment.
 * onCreate makes this instance's notifier current while init_ registers the activity and the
 * superclass runs its onCreate, then restores the earlier notifier and sets activity_setting. Each
 * setContentView overload defers to the platform and then notifies listeners, which calls
 * onViewChanged. That method ends with begin, so the push-flag check in SettingActivity runs only
 * after img_check is found.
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

public final class SettingActivity_ extends SettingActivity implements HasViews, OnViewChangedListener {
    /**
     * Notifier owned by this instance; the activity is registered on it during onCreate and told
     * through it whenever content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping before init_ makes the registration in init_ attach this activity to its own
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so that later registrations elsewhere are not tied to this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting content after super.onCreate means onViewChanged, and so begin, run only after
        // the superclass onCreate has returned.
        setContentView(R.layout.activity_setting);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier's listeners look up views in this activity's hierarchy.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the platform has attached the layout; calling any overload again
        // rebinds img_check and runs begin again.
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

    public static SettingActivity_.IntentBuilder_ intent(Context context) {
        return new SettingActivity_.IntentBuilder_(context);
    }

    public static SettingActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SettingActivity_.IntentBuilder_(fragment);
    }

    public static SettingActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new SettingActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // img_check stays null if the layout lacks the id, and begin then fails when it sets the
        // icon.
        img_check = hasViews.internalFindViewById(R.id.img_check);
        // The clickable rows are kept as locals because they are needed only to attach their
        // handlers.
        View view_lin_change_password = hasViews.internalFindViewById(R.id.lin_change_password);
        View view_lin_set_password = hasViews.internalFindViewById(R.id.lin_set_password);
        View view_lin_change_phone = hasViews.internalFindViewById(R.id.lin_change_phone);
        View view_lin_tip = hasViews.internalFindViewById(R.id.lin_tip);
        View view_ll_clean_cache = hasViews.internalFindViewById(R.id.ll_clean_cache);
        View view_lin_ignore = hasViews.internalFindViewById(R.id.lin_ignore);
        View view_tv_logout = hasViews.internalFindViewById(R.id.tv_logout);
        // Each handler is attached only when its view exists, so a missing id leaves that action
        // with no handler.
        if (view_lin_change_password != null) {
            view_lin_change_password.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_.this.changePassword();
                }
            });
        }
        if (view_lin_set_password != null) {
            view_lin_set_password.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_.this.setPassword();
                }
            });
        }
        if (view_lin_change_phone != null) {
            view_lin_change_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_.this.changePhone();
                }
            });
        }
        if (view_lin_tip != null) {
            view_lin_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_.this.changeTip();
                }
            });
        }
        if (view_ll_clean_cache != null) {
            view_ll_clean_cache.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_.this.cleanCache();
                }
            });
        }
        if (view_lin_ignore != null) {
            view_lin_ignore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_.this.ignoreNotify();
                }
            });
        }
        if (view_tv_logout != null) {
            view_tv_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingActivity_.this.logout();
                }
            });
        }
        // begin comes last, once img_check and every listener are in place.
        begin();
    }

    /**
     * Holds the target class and whichever caller built it; startForResult chooses how to launch
     * from what was stored.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<SettingActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SettingActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Takes its context from the fragment's activity and keeps the fragment so that it can
            // start the screen for a result.
            super(fragment.getActivity(), SettingActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SettingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of choice: androidx fragment, then platform fragment, then an Activity
            // context, and otherwise a plain start. The androidx call passes only the intent and
            // requestCode.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is not used and the screen is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
