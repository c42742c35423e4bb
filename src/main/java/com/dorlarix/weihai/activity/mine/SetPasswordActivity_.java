/*
 * Extends SetPasswordActivity so that its views are bound and its clicks are wired once a layout
 * is set, and offers a builder that starts it from a Context, a platform Fragment or an androidx
 * Fragment. onCreate makes this instance's notifier the current one while init_ registers the
 * activity and the superclass runs its onCreate, then restores the earlier notifier and sets
 * activity_set_pwd. Each setContentView overload defers to the platform and then notifies
 * listeners, which calls onViewChanged. That method looks up views into the inherited fields,
 * hooks clicks to the superclass methods and ends by calling begin.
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

public final class SetPasswordActivity_ extends SetPasswordActivity implements HasViews, OnViewChangedListener {
    /**
     * Notifier owned by this instance; the listeners registered while it is current are the ones
     * told when content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap comes before init_ so that registerOnViewChangedListener attaches this activity
        // to its own notifier rather than to whichever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back so that registrations made elsewhere later do not land on
        // this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting content after super.onCreate triggers onViewChanged, so field lookups and begin
        // run only once the superclass onCreate has finished.
        setContentView(R.layout.activity_set_pwd);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets notifier listeners look up views through this activity's own hierarchy.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the platform has attached the layout so lookups see the new views;
        // calling setContentView again rebinds every field and runs begin again.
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

    public static SetPasswordActivity_.IntentBuilder_ intent(Context context) {
        return new SetPasswordActivity_.IntentBuilder_(context);
    }

    public static SetPasswordActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SetPasswordActivity_.IntentBuilder_(fragment);
    }

    public static SetPasswordActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new SetPasswordActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the layout lacks that id, and the field is then left null.
        tv_verify = hasViews.internalFindViewById(R.id.tv_verify);
        tv_new_password = hasViews.internalFindViewById(R.id.tv_new_password);
        tv_password_confirm = hasViews.internalFindViewById(R.id.tv_password_confirm);
        tv_left_second = hasViews.internalFindViewById(R.id.tv_left_second);
        bt_get_code = hasViews.internalFindViewById(R.id.bt_get_code);
        lin_get_code = hasViews.internalFindViewById(R.id.lin_get_code);
        lin_password_show_one = hasViews.internalFindViewById(R.id.lin_password_show_one);
        lin_password_show_two = hasViews.internalFindViewById(R.id.lin_password_show_two);
        img_show_password_one = hasViews.internalFindViewById(R.id.img_show_password_one);
        img_show_password_two = hasViews.internalFindViewById(R.id.img_show_password_two);
        lin_left_second = hasViews.internalFindViewById(R.id.lin_left_second);
        // tv_change is kept only as a local because it is needed just to attach its click handler.
        View view_tv_change = hasViews.internalFindViewById(R.id.tv_change);
        // Listeners go only on views that exist, so a missing id leaves that action with no
        // handler instead of failing.
        if (bt_get_code != null) {
            bt_get_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPasswordActivity_.this.getPhoneCode();
                }
            });
        }
        if (view_tv_change != null) {
            view_tv_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPasswordActivity_.this.changePassword();
                }
            });
        }
        if (lin_password_show_one != null) {
            lin_password_show_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPasswordActivity_.this.showOrHidePasswordOne();
                }
            });
        }
        if (lin_password_show_two != null) {
            lin_password_show_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPasswordActivity_.this.showOrHidePasswordTwo();
                }
            });
        }
        // begin runs last, after every field and listener is in place.
        begin();
    }

    /**
     * Carries the target class and whichever caller built it; startForResult chooses how to launch
     * from what was stored.
     */
    public static class IntentBuilder_
            extends ActivityIntentBuilder<SetPasswordActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SetPasswordActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity supplies the context, and the fragment itself is kept so it
            // can be the one that starts the screen for a result.
            super(fragment.getActivity(), SetPasswordActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SetPasswordActivity_.class);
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
                        // requestCode is not used here and the screen is simply started.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
