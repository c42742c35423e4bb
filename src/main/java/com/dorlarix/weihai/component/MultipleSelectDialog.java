/*
 * Modal dialog that shows a model's options in a three-column grid through MultipleOptionAdapter
 * and reports the choice as comma-joined strings. The caller sets button texts and listeners and
 * then shows the dialog. onCreate runs on that first show, builds the adapter and applies the
 * texts. The confirm listener reads getSelectValue and getSelectLabel, which use the adapter and
 * so work only after onCreate.
 */
package com.dorlarix.weihai.component;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;

import java.util.Collections;
import java.util.List;

public class MultipleSelectDialog extends Dialog {
    private AppCompatActivity context;

    private CustomerComponentModel model;

    private Button yes, no;//确定和取消按钮
    private TextView tv_title;
    private RecyclerView multipleOptions;
    private MultipleOptionAdapter mAdapter;
    private String yesStr, noStr;
    private MultipleSelectDialog.onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    private MultipleSelectDialog.onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器

    public MultipleSelectDialog(@NonNull AppCompatActivity context, @StyleRes int themeResId, CustomerComponentModel model) {
        super(context, themeResId);
        this.context = context;
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_multiple_select);

        //按空白处不能取消
        setCanceledOnTouchOutside(false);
        // 返回键不能取消dialog
        setCancelable(false);

        //初始化界面控件
        initView();
        //初始化界面数据
        initData();
    }

    private void initView() {
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        multipleOptions = (RecyclerView) findViewById(R.id.multipleOptions);
        tv_title = (TextView) findViewById(R.id.tv_title);

        mAdapter = new MultipleOptionAdapter(context, model);
        multipleOptions.setLayoutManager(new GridLayoutManager(context, 3));
        multipleOptions.setAdapter(mAdapter);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button does not dismiss the dialog by itself; the listener decides,
                // as MultipleComponent's does by calling dismiss().
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesOnclick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel always closes the dialog, whether or not a listener is set.
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
                dismiss();
            }
        });
    }

    private void initData() {
        tv_title.setText(model.getTitle());
        // Button texts are applied only here, during onCreate, so the setters must run before the
        // first show for their text to appear. A null text keeps the layout's own.
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }

    }


    /**
     * 设置取消按钮的显示内容和监听
     */
    public void setNoOnclickListener(String str, MultipleSelectDialog.onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        // Listeners are read at click time, so they can be replaced while the dialog is showing.
        this.noOnclickListener = onNoOnclickListener;
    }

    /**
     * 设置确定按钮的显示内容和监听
     */
    public void setYesOnclickListener(String str, MultipleSelectDialog.onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }


    public interface onNoOnclickListener {
        public void onNoClick();
    }

    public interface onYesOnclickListener {
        public void onYesOnclick();
    }

    /**
     * Sorts the values as strings and joins them with commas: values 9 and 10 give "10,9", and no
     * selection gives "". Values and labels are sorted separately, so picking B:1 and A:2 gives
     * "1,2" and "A,B", and the first value does not belong to the first label.
     */
    public String getSelectValue() {
        String selectValue = "";
        List<String> values = mAdapter.getSelectValue();
        if (values != null && values.size() != 0) {
            Collections.sort(values);
            StringBuilder builder = new StringBuilder();
            for (String str : values) {
                builder.append(",");
                builder.append(str);
            }
            selectValue = builder.substring(1);
        }
        return selectValue;
    }

    public String getSelectLabel() {
        String selectLabel = "";
        List<String> labels = mAdapter.getSelectLabel();
        if (labels != null && labels.size() != 0) {
            // Sorting here reorders the adapter's selection list in place, because getSelectLabel
            // returns that list directly.
            Collections.sort(labels);
            StringBuilder builder = new StringBuilder();
            for (String str : labels) {
                builder.append(",");
                builder.append(str);
            }
            selectLabel = builder.substring(1);
        }
        return selectLabel;
    }
}
