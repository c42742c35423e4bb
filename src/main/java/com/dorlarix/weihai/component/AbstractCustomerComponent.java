/*
 * Binds one form field's model to the title and required-marker views that every field layout
 * shares, and leaves the input view to subclasses. A subclass constructor calls init() to look up
 * the views. Each bind then calls setData(), which stores the model that the subclass listeners
 * later read and write. The adapter calls selectInput() to flag or clear a validation error, and
 * getValue() reports what the subclass shows.
 */
package com.dorlarix.weihai.component;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlarix.weihai.R;

public abstract class AbstractCustomerComponent {
    protected AppCompatActivity context;
    protected View mView;

    // 必填
    protected TextView tv_need;
    protected TextView tv_title;
    private LinearLayout normal_container;

    protected CustomerComponentModel model;

    public AbstractCustomerComponent(AppCompatActivity context, View view) {
        this.context = context;
        this.mView = view;
    }

    protected void init() {
        tv_need = mView.findViewById(R.id.tv_need);
        tv_title = mView.findViewById(R.id.tv_title);
        normal_container = mView.findViewById(R.id.normal_container);
    }


    protected void setData(CustomerComponentModel model) {
        this.model = model;
        String title = this.model.getName();
        // A title longer than four characters, such as "Vessel" (6), makes the title container
        // wrap its content in both directions; "Name" (4) leaves the inflated layout as it is.
        if (!TextUtils.isEmpty(title) && title.length()>4){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            normal_container.setLayoutParams(params);
        }
        tv_title.setText(title);

        if (model.isNeed()) tv_need.setVisibility(View.VISIBLE);
        else tv_need.setVisibility(View.INVISIBLE);

        // The first bind gives the model its default; a later bind keeps the value entered since,
        // and the components show the model's value.
        if (model.getValue() == null) {
            model.setValue(model.getDefaultValue());
        }
    }

    /**
     * 校验不通过执行选中
     */
    public void selectInput(boolean isError){

    }

    public abstract String getValue();
}
